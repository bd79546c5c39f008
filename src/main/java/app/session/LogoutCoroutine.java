/*
 * Coroutine body that posts an empty JSON object to the logout endpoint with the given auth token
 * and ignores the reply.
 */
package app.session;

import org.json.JSONObject;

public final class LogoutCoroutine extends d5.i_2 implements l5.e_2 {
    public final String authToken;
    public final ApiClient api;

    public LogoutCoroutine(b5.d_2 continuation, String authToken, ApiClient api) {
        super(2, continuation);
        this.api = api;
        this.authToken = authToken;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        return ((LogoutCoroutine) k((b5.d_2) completion, (v5.u_2) scope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object value) {
        return new LogoutCoroutine(continuation, this.authToken, this.api);
    }

    @Override
    public final Object n(Object result) {
        M5.l_2.L(result);
        // No try block surrounds this call, so any exception from request reaches the caller and
        // the completion value is not returned.
        this.api.request("POST", "/api/native/auth/logout", this.authToken, new JSONObject());
        return X4.o_2.a;
    }
}
