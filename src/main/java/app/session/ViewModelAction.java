package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The buttons of the important message dialog (ScreenContent variants 1 and 2, ModerationScreens.ModerationContent): kind 21
 * opens the message (its in-app link), kinds 22 and 23 close it. Both act on the message shown, the first important popup.
 * Kind 5 is the confirm button of a lesson file's connection prompt (ScreenContent variant 0): the file is queued on the
 * current connection.
 */
public final class ViewModelAction extends Lambda implements Function0 {
    public final int kind;
    public final LearningViewModel viewModel;

    public ViewModelAction(LearningViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        if (kind == 5) {
            viewModel.respondToDownloadPrompt(true);
        } else {
            viewModel.respondToImportantMessage(kind == 21);
        }
        return Unit.INSTANCE;
    }
}
