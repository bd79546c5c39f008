/*
 * Stores the arguments of one PlaybackScreens.LiveRecordingDialog call so Compose can run that
 * call again when its scope is invalidated. On invoke, the saved session, app state, view model
 * and action are passed back together with the composer Compose supplies. Every kind takes the
 * single default branch. The flags argument is not read.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.PlaybackScreens;
import app.broadcast.ResetInputAction;
import app.session.LearningViewModel;
import app.session.LiveSessionItem;
import app.session.LmsAppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of PlaybackScreens.LiveRecordingDialog (kind 3, the one built).
 */
public final class ScreenRecomposeLambda extends Lambda implements Function2 {
    public final int kind;
    public final LiveSessionItem session;
    public final LmsAppState state;
    public final LearningViewModel viewModel;
    public final ResetInputAction accessRecord;
    public final int changed;

    public ScreenRecomposeLambda(LiveSessionItem session, LmsAppState state, LearningViewModel viewModel, ResetInputAction accessRecord, int changed, int kind) {
        super(2);
        this.session = session;
        this.state = state;
        this.viewModel = viewModel;
        this.accessRecord = accessRecord;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            default:
                // changed | 1 sets the lowest changed bit, which makes Compose run the dialog
                // again instead of skipping it as unchanged.
                PlaybackScreens.LiveRecordingDialog(session, state, viewModel, accessRecord, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
