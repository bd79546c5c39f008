/*
 * Reruns one of two inbox composables with the captured state, view model and changed flags when
 * Compose restarts the scope. The kind picks which composable runs, so one class serves both
 * restart points.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.session.LearningViewModel;
import app.session.LmsAppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of the inbox: InboxComposables.InboxContent (3, 4) and InboxComposables.InboxPanel (5, 6).
 */
public final class InboxRestart extends Lambda implements Function2 {
    public final int kind;
    public final Object state;
    public final Object viewModel;
    public final int changed;

    /**
     * The parameter order is state, view model, changed, then kind last, which differs from the
     * field order.
     */
    public InboxRestart(Object state, Object viewModel, int changed, int kind) {
        super(2);
        this.state = state;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Kinds 3 and 4 go to InboxContent; every other kind, not only 5 and 6, falls through to
        // InboxPanel.
        switch (kind) {
            case 3:
            case 4:
                InboxComposables.InboxContent((LmsAppState) state, (LearningViewModel) viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                InboxComposables.InboxPanel((LmsAppState) state, (LearningViewModel) viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
