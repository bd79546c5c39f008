/*
 * Restart lambda for LiveScreenKt.BookPreview. When that composable's scope is invalidated, the
 * runtime calls it with a composer, and it reruns BookPreview with the captured state, view model
 * and changed flags. Every kind takes the same default branch.
 */
package live;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.LiveScreenKt;
import app.session.LearningViewModel;
import app.session.LmsAppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of LiveScreenKt.BookPreview (kinds 21, 22 and 23, its three exits).
 */
public final class i_2 extends Lambda implements Function2 {
    public final int kind;
    public final LmsAppState state;
    public final LearningViewModel viewModel;
    public final int changed;

    public i_2(LmsAppState state, LearningViewModel viewModel, int changed, int kind) {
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
                // OR-ing in 1 sets Compose's force bit so the rerun recomposes instead of
                // skipping; the flags argument passed to invoke is not used.
                LiveScreenKt.BookPreview(state, viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
