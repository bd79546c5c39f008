/*
 * Resumption frame for registerDeviceSuspend: on resume it stores the incoming result, sets the
 * sign bit of flags and re-enters that function, passing itself as the continuation.
 */
package app.session;

public final class StateContinuation3 extends d5.c_2 {
    public Object result;
    public int flags;
    public final LearningViewModel viewModel;

    public StateContinuation3(LearningViewModel learningViewModel, d5.c_2 continuation) {
        super(continuation);
        this.viewModel = learningViewModel;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return LearningViewModelSuspendKt.registerDeviceSuspend(this.viewModel, null, null, this);
    }
}
