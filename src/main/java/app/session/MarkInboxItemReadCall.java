/*
 * Coroutine body that PATCHes the inbox read endpoint with the auth token and a body naming one
 * inbox kind, then parses the unread counts from the reply. k rebuilds the call from the same api,
 * token and kind.
 */
package app.session;

import org.json.JSONObject;

public final class MarkInboxItemReadCall extends d5.i_2 implements l5.e_2 {
    public final String authToken;
    public final ApiClient api;
    public final InboxKind kind;

    public MarkInboxItemReadCall(ApiClient api, String authToken, InboxKind kind, b5.d_2 continuation) {
        super(2, continuation);
        this.api = api;
        this.authToken = authToken;
        this.kind = kind;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        return ((MarkInboxItemReadCall) k((b5.d_2) completion, (v5.u_2) scope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object value) {
        // Each start gets its own instance carrying the same three captured values.
        return new MarkInboxItemReadCall(this.api, this.authToken, this.kind, continuation);
    }

    @Override
    public final Object n(Object result) {
        // Any exception, including a checked JSONException from building the body, passes through
        // rethrow with its original type.
        try {
            M5.l_2.L(result);
            // kind.key is the wire name sent under "kind". The counts are read from the
            // reply's "unread" object.
            return this.api.parseUnreadCounts(LibraryHelpersKt.getObjectOrEmpty(this.api.request("PATCH", "/api/native/inbox/read", this.authToken, new JSONObject().put("kind", this.kind.key)), "unread"));
        } catch (Throwable throwable) {
            // rethrow throws before returning, so this throw statement only satisfies the
            // compiler.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
