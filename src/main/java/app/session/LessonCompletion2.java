/*
 * Reports one finished lesson to the server as a coroutine step. It posts the course slug and
 * lesson id, sent with the slug, and returns the progress value read from the response. invoke
 * builds a fresh copy through create and runs it immediately, so the captured ids are reused
 * unchanged.
 */
package app.session;

import org.json.JSONObject;
import coroutines.Continuation;
import coroutines.internal.SuspendLambda;
import functions.ComposableFunction2;
import concurrency.Scope;
import results.FailureChecks;
import lang.Unit;

public final class LessonCompletion2 extends SuspendLambda implements ComposableFunction2 {
    public final String courseSlug;
    public final String lessonId;
    public final String slug;
    public final ApiClient client;

    public LessonCompletion2(Continuation continuation, String courseSlug, String lessonId, String slug, ApiClient client) {
        super(2, continuation);
        this.courseSlug = courseSlug;
        this.lessonId = lessonId;
        this.client = client;
        this.slug = slug;
    }

    @Override // functions.ComposableFunction2
    public final Object invoke(Object scope, Object continuation) {
        return ((LessonCompletion2) this.create((Continuation) continuation, (Scope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.internal.SuspendLambda
    public final Continuation create(Continuation continuation, Object value) {
        return new LessonCompletion2(continuation, courseSlug, lessonId, slug, client);
    }

    @Override // coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        try {
            FailureChecks.throwOnFailure(result);
            JSONObject body = new JSONObject().put("courseSlug", courseSlug).put("lessonId", lessonId);
            String slug = this.slug;
            // optIntOrNull gets the response and the progress key, and its result becomes the
            // coroutine's result as is.
            return LibraryHelpersKt.optIntOrNull(client.request("POST", "/api/native/lessons/complete", slug, body), "progress");
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged; rethrowUnchecked never returns, and
            // this throw only tells the compiler that the branch ends.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
