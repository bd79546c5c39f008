/*
 * Reports an action on a claimed popup with a PATCH to /api/native/inbox/popup-claim. The body
 * carries the surface instance id, foreground session id, claim token and action. Token and action
 * are both checked before the request, so bad input fails with IllegalArgumentException and
 * nothing is sent.
 */
package app.session;

import java.util.regex.Pattern;

import org.json.JSONObject;

public final class UpdatePopupClaimCall extends d5.i_2 implements l5.e_2 {
    public final String token;
    public final String action;
    public final ApiClient client;
    public final String accountId;
    public final PopupClaimIdentity instanceIds;

    public UpdatePopupClaimCall(final String token, final String action, final ApiClient client,
            final String accountId, final PopupClaimIdentity instanceIds, b5.d_2 continuation) {
        super(2, continuation);
        this.token = token;
        this.action = action;
        this.client = client;
        this.accountId = accountId;
        this.instanceIds = instanceIds;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        Object invokeSuspend;
        invokeSuspend = ((UpdatePopupClaimCall) k((b5.d_2) completion, (v5.u_2) scope)).n(X4.o_2.a);
        return invokeSuspend;
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object value) {
        return new UpdatePopupClaimCall(
                this.token,
                this.action,
                this.client,
                this.accountId,
                this.instanceIds,
                continuation);
    }

    @Override
    public final Object n(Object result) {
        try {
            M5.l_2.L(result);
            // The token must be five hex groups of 8-4-4-4-12 digits joined by hyphens, in either
            // case, such as 123e4567-e89b-12d3-a456-426614174000. The pattern is compiled again on
            // every run.
            Pattern pattern = Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");
            if (!pattern.matcher(this.token).matches()) {
                throw new IllegalArgumentException("Popup claim token is invalid.".toString());
            }
            // Only the five listed action names pass, and any other string throws.
            if (!Y4.A_2.T(new String[]{"shown", "release", "dismissed", "opened", "cta_clicked"}).contains(this.action)) {
                throw new IllegalArgumentException("Popup claim action is invalid.".toString());
            }
            JSONObject body =
                    new JSONObject()
                            .put("surfaceInstanceId", this.instanceIds.surfaceInstanceId)
                            .put("foregroundSessionId", this.instanceIds.foregroundSessionId)
                            .put("claimToken", this.token)
                            .put("action", this.action);
            this.client.request(
                    "PATCH", "/api/native/inbox/popup-claim", this.accountId, body);
            // The reply is not read; returning means only that the request finished without
            // throwing.
            return X4.o_2.a;
        } catch (Throwable thrown) {
            // Validation errors and anything thrown by put or request reach the caller unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions such as JSONException pass without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
