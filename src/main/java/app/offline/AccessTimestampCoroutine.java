/*
 * Wraps one call to the owning repository's fileStore.measureCourse for a single course slug as a
 * two-argument suspendable block, and returns the measured value boxed as a Long.
 */
package app.offline;

public final class AccessTimestampCoroutine extends d5.SuspendLambda implements l5.Function2 {
    public final OfflineContentRepository owner;
    public final String courseSlug;

    public AccessTimestampCoroutine(OfflineContentRepository offlineContentRepository, String courseSlug, b5.Continuation continuation) {
        super(2, continuation);
        this.owner = offlineContentRepository;
        this.courseSlug = courseSlug;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        v5.CoroutineScope scope = (v5.CoroutineScope) receiver;
        // Each invoke uses k to build a fresh instance tied to the given completion and runs it at
        // once with Unit, so no state carries over between calls. The scope argument is only cast.
        return ((AccessTimestampCoroutine) k((b5.Continuation) completion, scope)).invokeSuspend(X4.Unit.INSTANCE);
    }

    @Override
    public final b5.Continuation k(b5.Continuation continuation, Object value) {
        return new AccessTimestampCoroutine(this.owner, this.courseSlug, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        M5.ResultKt.throwOnFailure(result);
        return new Long(this.owner.fileStore.measureCourse(this.courseSlug));
    }
}
