/*
 * A coroutine body that checks a course slug and a live-session ID against strict patterns, then
 * requests the join endpoint built from them. It returns the joinUrl field of the response. k
 * copies the captured values into a fresh instance bound to a new completion, and i uses that copy
 * to run n.
 */
package app.session;

import java.util.regex.Pattern;

public final class LiveSessionJoinUrlLambda extends d5.i_2 implements l5.e_2 {
    public final String slug;
    public final String liveSessionId;
    public final ApiClient repository;
    public final String authToken;

    public LiveSessionJoinUrlLambda(b5.d_2 completion, String slug, String liveSessionId, String authToken, ApiClient apiClient) {
        super(2, completion);
        this.slug = slug;
        this.liveSessionId = liveSessionId;
        this.repository = apiClient;
        this.authToken = authToken;
    }

    @Override
    public final Object i(Object scopeArg, Object completionArg) {
        v5.u_2 scope = (v5.u_2) scopeArg;
        // Each invocation builds a new instance through k, so its state is never shared between
        // runs. It then starts n with X4.o_2.a.
        return ((LiveSessionJoinUrlLambda) k((b5.d_2) completionArg, scope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 completion, Object value) {
        String str = this.slug;
        return new LiveSessionJoinUrlLambda(completion, str, this.liveSessionId, this.authToken, this.repository);
    }

    @Override
    public final Object n(Object result) {
        M5.l_2.L(result);
        // A valid slug is lowercase letters, digits and hyphens, at least two characters long, and
        // does not start or end with a hyphen. For example, "intro-101" passes, while "a" and
        // "-intro" throw.
        Pattern slugRegex = Pattern.compile("^[a-z0-9][a-z0-9-]*[a-z0-9]$");
        m5.j_2.d(slugRegex, "compile(...)");
        String value = this.slug;
        m5.j_2.e(value, "input");
        if (!slugRegex.matcher(value).matches()) {
            throw new IllegalArgumentException("Course slug is invalid.");
        }
        // The ID must be a lowercase hex UUID grouped 8-4-4-4-12, so an uppercase ID is rejected.
        Pattern sessionIdRegex = Pattern.compile("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$");
        m5.j_2.d(sessionIdRegex, "compile(...)");
        String value2 = this.liveSessionId;
        m5.j_2.e(value2, "input");
        if (!sessionIdRegex.matcher(value2).matches()) {
            throw new IllegalArgumentException("Live session ID is invalid.");
        }
        // Both parts are inserted as-is, which relies on the two pattern checks having passed.
        String path = "/api/native/courses/" + value + "/live-sessions/" + value2 + "/join";
        // The GET sends authToken with a null body, and only the joinUrl field of the result is
        // returned.
        return this.repository.request("GET", path, this.authToken, null).optString("joinUrl");
    }
}
