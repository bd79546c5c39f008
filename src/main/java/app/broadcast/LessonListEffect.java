package app.broadcast;

import app.session.LearningViewModel;
import app.session.LmsAppState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Effect of the live classes list, restarted when the course or its refresh state changes: while
 * the list is shown, the course's live sessions are reloaded once a minute so their states (join
 * opens, live now, recording ready) stay current.
 */
public final class LessonListEffect extends SuspendLambda implements Function2 {
    public static final long REFRESH_INTERVAL_MS = 60_000L;

    public final LmsAppState state;
    public final LearningViewModel viewModel;
    public int label;

    public LessonListEffect(LmsAppState state, LearningViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LessonListEffect(state, viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LessonListEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (state.course == null) {
            return Unit.INSTANCE;
        }
        while (true) {
            if (label == 1) {
                viewModel.refreshLiveSessions();
            }
            label = 1;
            if (DelayKt.delay(REFRESH_INTERVAL_MS, this) == suspended) {
                return suspended;
            }
        }
    }
}
