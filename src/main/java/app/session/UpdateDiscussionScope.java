/*
 * Coroutine step that moves a discussion post to a unit and an optional lesson with one PATCH. n
 * builds a JSON body of postId, unitId and lessonId, sends it and returns Unit. invoke runs a copy
 * from k carrying the same token, IDs and client.
 */
package app.session;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateDiscussionScope extends d5.i_2 implements Function2 {
    public final ApiClient api;
    public final String token;
    public final String postId;
    public final String unitId;
    public final String lessonId;

    public UpdateDiscussionScope(Continuation continuation, String token, String postId, String unitId, String lessonId, ApiClient apiClient) {
        super(2, continuation);
        this.api = apiClient;
        this.token = token;
        this.postId = postId;
        this.unitId = unitId;
        this.lessonId = lessonId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((UpdateDiscussionScope) k((Continuation) completion, coroutineScope)).n(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        String unitId = this.unitId;
        String lessonId = this.lessonId;
        ApiClient apiClient = this.api;
        return new UpdateDiscussionScope(completion, this.token, this.postId, unitId, lessonId, apiClient);
    }

    @Override
    public final Object n(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // org.json removes a key put with null, so a null postId or unitId leaves that field
            // out of the body rather than sending JSON null.
            JSONObject put = new JSONObject().put("postId", this.postId).put("unitId", this.unitId);
            Object lessonValue = this.lessonId;
            // A null or blank lessonId is sent as JSON null; other values keep their spacing. "  "
            // becomes null, while " L1 " is sent as " L1 ".
            if (lessonValue == null || (lessonValue = StringsKt.isBlank(this.lessonId) ? null : lessonValue) == null) {
                lessonValue = JSONObject.NULL;
            }
            // The response is not read; the method's result is always Unit.
            this.api.request("PATCH", "/api/native/discussions/scope", this.token, put.put("lessonId", lessonValue));
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // A JSONException from building the body is rethrown unchanged.
            throw throwUnchecked(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
