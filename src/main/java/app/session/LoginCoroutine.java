/*
 * Coroutine body that posts the email and password to the native login endpoint and turns the JSON
 * reply into a session with ApiClient.parseAuthSession. k copies the captured values into a fresh
 * instance, and i runs it.
 */
package app.session;

import org.json.JSONObject;

public final class LoginCoroutine extends d5.i_2 implements l5.e_2 {
    public final ApiClient api;
    public final String email;
    public final String password;

    public LoginCoroutine(b5.d_2 continuation, String email, String password, ApiClient api) {
        super(2, continuation);
        this.email = email;
        this.password = password;
        this.api = api;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        // A new instance is built for every start, so one coroutine object is never resumed twice.
        return ((LoginCoroutine) k((b5.d_2) completion, (v5.u_2) scope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object value) {
        return new LoginCoroutine(continuation, this.email, this.password, this.api);
    }

    @Override
    public final Object n(Object result) {
        try {
            M5.l_2.L(result);
            // No auth token is sent; the body is a JSON object with email and password keys only.
            return this.api.parseAuthSession(this.api.request("POST", "/api/native/auth/login", null, new JSONObject().put("email", this.email).put("password", this.password)));
        } catch (Throwable throwable) {
            // Errors from request, JSON building or parsing leave unchanged, so callers see the
            // original exception type.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
