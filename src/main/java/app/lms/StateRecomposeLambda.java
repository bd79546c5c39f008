/*
 * Recomposes the inbox item dialog for the captured app state and view model whenever Compose
 * restarts that dialog's scope. Both of the dialog's exits build this block with their own kind.
 */
package app.lms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.PlaybackScreens;
import app.session.LearningViewModel;
import app.session.LmsAppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of PlaybackScreens.InboxItemDialog (kinds 24 and 25, its two exits).
 */
public final class StateRecomposeLambda extends Lambda implements Function2 {
    public final int kind;
    public final LmsAppState state;
    public final LearningViewModel viewModel;
    public final int changed;

    public StateRecomposeLambda(LmsAppState state, LearningViewModel viewModel, int changed, int kind) {
        super(2);
        this.state = state;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // With only a default branch, kinds 24 and 25 make the identical call.
        switch (kind) {
            default:
                // The stored changed flags are reused, with the force bit set, instead of the
                // flags passed to invoke.
                PlaybackScreens.InboxItemDialog(state, viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
