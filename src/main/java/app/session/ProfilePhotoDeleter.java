/*
 * Removes the account's profile photo with a DELETE carrying an empty JSON body, then parses the
 * response's profile object into the instructor profile that n returns. i and k run a fresh copy
 * holding the same token and client.
 */
package app.session;

import org.json.JSONObject;

public final class ProfilePhotoDeleter extends d5.i_2 implements l5.e_2 {
    public final ApiClient $client;
    public final String $token;

    public ProfilePhotoDeleter(b5.d_2 continuation, String token, ApiClient apiClient) {
        super(2, continuation);
        this.$client = apiClient;
        this.$token = token;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ProfilePhotoDeleter) k((b5.d_2) continuation, (v5.u_2) scope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object value) {
        ApiClient apiClient = this.$client;
        return new ProfilePhotoDeleter(continuation, this.$token, apiClient);
    }

    @Override
    public final Object n(Object obj) {
        M5.l_2.L(obj);
        JSONObject body = new JSONObject();
        ApiClient apiClient = this.$client;
        // A missing profile key is read as an empty object, so the parser gets an empty JSONObject
        // rather than null.
        return apiClient.parseInstructorProfile(LibraryHelpersKt.getObjectOrEmpty(apiClient.request("DELETE", "/api/native/account/profile/photo", this.$token, body), "profile"));
    }
}
