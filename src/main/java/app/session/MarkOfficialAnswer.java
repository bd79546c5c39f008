/*
 * Coroutine step that sends one PATCH naming a discussion post and a reply as its official answer.
 * invoke copies the step through k with the same token, IDs and client. Then n builds the JSON
 * body, makes the request and returns Unit.
 */
package app.session;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONException;
import org.json.JSONObject;

public final class MarkOfficialAnswer extends d5.i_2 implements Function2 {
    public final ApiClient api;
    public final String token;
    public final String postId;
    public final String replyId;

    public MarkOfficialAnswer(Continuation continuation, String token, String postId, String replyId, ApiClient apiClient) {
        super(2, continuation);
        this.api = apiClient;
        this.token = token;
        this.postId = postId;
        this.replyId = replyId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((MarkOfficialAnswer) k((Continuation) completion, coroutineScope)).n(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        String postId = this.postId;
        String replyId = this.replyId;
        ApiClient apiClient = this.api;
        return new MarkOfficialAnswer(completion, this.token, postId, replyId, apiClient);
    }

    @Override
    public final Object n(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            JSONObject put = new JSONObject().put("postId", this.postId);
            Object replyValue = this.replyId;
            // org.json drops a key put with a null value. An absent replyId is therefore sent as
            // an explicit JSON null, keeping the replyId key in the body. A non-null value goes as
            // the string.
            if (replyValue == null) {
                replyValue = JSONObject.NULL;
            }
            // The object request returns is not read.
            this.api.request("PATCH", "/api/native/discussions/official-answer", this.token, put.put("replyId", replyValue));
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // A JSONException from building the body is rethrown as itself.
            throw throwUnchecked(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
