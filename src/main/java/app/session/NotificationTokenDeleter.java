/*
 * Unregisters a notification installation. n checks the installation ID with
 * PopupUiKt.isSafeToken, sends a DELETE with a JSON body holding that ID and returns the unit
 * value. Any throwable, including the IllegalArgumentException for a rejected ID and checked JSON
 * errors, leaves n unchanged through sneakyThrow. i and k copy the captured ID, token and client
 * into a fresh instance before running.
 */
package app.session;

import org.json.JSONObject;

public final class NotificationTokenDeleter extends d5.i_2 implements l5.e_2 {
    public final String $installationId;
    public final ApiClient $client;
    public final String $token;

    public NotificationTokenDeleter(b5.d_2 continuation, String installationId, String token, ApiClient apiClient) {
        super(2, continuation);
        this.$installationId = installationId;
        this.$client = apiClient;
        this.$token = token;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((NotificationTokenDeleter) k((b5.d_2) continuation, (v5.u_2) scope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object value) {
        ApiClient apiClient = this.$client;
        String token = this.$token;
        return new NotificationTokenDeleter(continuation, this.$installationId, token, apiClient);
    }

    @Override
    public final Object n(Object obj) {
        try {
            String installationId = this.$installationId;
            M5.l_2.L(obj);
            // The check runs before the body is built, so a rejected ID never reaches the server.
            if (!PopupUiKt.isSafeToken(installationId)) {
                throw new IllegalArgumentException("Notification installation ID is invalid.");
            }
            JSONObject body = new JSONObject();
            body.put("installationId", installationId);
            // The response is discarded; success only means that no exception was thrown.
            this.$client.request("DELETE", "/api/native/notifications/token", this.$token, body);
            return X4.o_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
