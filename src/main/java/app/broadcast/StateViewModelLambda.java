package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.session.LearningViewModel;
import app.session.LmsAppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of CoursePreviewComposables.showLessonList (kind 10, the one built).
 */
public final class StateViewModelLambda extends Lambda implements Function2 {
    public final int kind;
    public final LmsAppState state;
    public final LearningViewModel viewModel;
    public final int changed;

    public StateViewModelLambda(LmsAppState state, LearningViewModel viewModel, int changed, int kind) {
        super(2);
        this.state = state;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            default:
                CoursePreviewComposables.showLessonList(state, viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
