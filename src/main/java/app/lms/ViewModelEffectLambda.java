package app.lms;

import androidx.compose.runtime.DisposableEffectResult;

import app.session.LearningViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Effect of the live recording dialog, keyed to the session shown (kind 12, the one built): when
 * the dialog leaves the screen or shows another session, the replay state it loaded is cleared.
 */
public final class ViewModelEffectLambda extends Lambda implements Function1 {
    public final LearningViewModel viewModel;
    public final int kind;

    public ViewModelEffectLambda(LearningViewModel viewModel, int kind) {
        super(1);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        LearningViewModel viewModel = this.viewModel;
        DisposableEffectResult onDispose = viewModel::clearRecordings;
        return onDispose;
    }
}
