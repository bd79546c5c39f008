/*
 * Coroutine body that marks chat messages read. It copies the given ids into a JSON array, PATCHes
 * the inbox read endpoint with them under messageIds, and returns the unread counts parsed from
 * the reply.
 */
package app.session;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MarkMessagesReadCall extends d5.i_2 implements l5.e_2 {
    public final String authToken;
    public final ApiClient api;
    public final List messageIds;

    public MarkMessagesReadCall(List messageIds, ApiClient api, String authToken, b5.d_2 continuation) {
        super(2, continuation);
        this.messageIds = messageIds;
        this.api = api;
        this.authToken = authToken;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        return ((MarkMessagesReadCall) k((b5.d_2) completion, (v5.u_2) scope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object value) {
        // The same id list object is passed to the new instance; it is read only when n runs.
        return new MarkMessagesReadCall(this.messageIds, this.api, this.authToken, continuation);
    }

    @Override
    public final Object n(Object result) {
        try {
            M5.l_2.L(result);
            // The array is built fresh on each run, so a retried call resends the current contents
            // of messageIds.
            JSONArray jsonArray = new JSONArray();
            // At most 100 distinct ids per request.
            Iterator it = Y4.m_2.P0(100, Y4.m_2.y0(this.messageIds)).iterator();
            // Example: 150 ids with 120 distinct values send just 100 ids, so a caller must issue
            // another call for the rest.
            while (it.hasNext()) {
                jsonArray.put(it.next());
            }
            // This uses the same endpoint and reply handling as the kind-based read call,
            // differing only in the body key.
            return this.api.parseUnreadCounts(LibraryHelpersKt.getObjectOrEmpty(this.api.request("PATCH", "/api/native/inbox/read", this.authToken, new JSONObject().put("messageIds", jsonArray)), "unread"));
        } catch (Throwable throwable) {
            // Exceptions leave with their original type through rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
