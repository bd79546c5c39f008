/*
 * Runs one Compose function per kind, so one class serves as the restart block for several screens
 * and as the button or text content of the block-member, report and terms dialogs. Restart kinds
 * call their screen again with the same state and view model, passing changed | 1 through
 * updateChangedFlags. Dialog kinds check the skip flags first, enable their button only while
 * state.isBusy is false, and send clicks to view-model methods, either through a
 * ReaderActionHandler or an inline lambda. Kinds that no case lists fall to the terms dialog
 * restart.
 */
package app.broadcast;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.moderation.ModerationScreens;
import app.moderation.UgcReportFormKt;
import app.screen.HomeScreenKt;
import app.session.ButtonContentLambda;
import app.session.LearningViewModel;
import app.session.LmsAppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of the moderation, discussion-list and home screens, and the button and text
 * bodies of the three moderation dialogs. kind picks the body; all of them take (Composer, flags).
 */
public final class ModerationLambda extends Lambda implements Function2 {
    /**
     * Read only by the switch in invoke; a value that no case lists, for example 1 or 30, still
     * composes UgcTermsDialog through the default branch.
     */
    public final int kind;
    public final LmsAppState state;
    public final LearningViewModel viewModel;
    /**
     * The caller's changed bits, used only by the restart kinds; the dialog constructors pass 0
     * because their bodies never read it.
     */
    public final int changed;

    /** Restart block: re-runs the screen of this kind with the same arguments. */
    public ModerationLambda(LmsAppState state, LearningViewModel viewModel, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    /** Dialog button body (kinds 17, 18, 21, 22, 26, 27). */
    public ModerationLambda(LearningViewModel viewModel, LmsAppState state, int kind) {
        // The two three-argument constructors are told apart only by the order of viewModel and
        // state, so swapping the arguments at a call site picks the other overload; both store the
        // same fields, so the resulting lambda behaves the same.
        this(state, viewModel, 0, kind);
    }

    /** Dialog text body (kind 23). */
    public ModerationLambda(LmsAppState state, LearningViewModel viewModel, int kind) {
        this(state, viewModel, 0, kind);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // Only the dialog kinds use flags, for their skip check; restart kinds take their flags
        // from the stored changed value instead.
        int flags = ((Number) arg2).intValue();
        LmsAppState state = this.state;
        LearningViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
            case 2:
                // Setting the low bit before updateChangedFlags forces the restarted call to run
                // its body even though no argument differs from the first call.
                DiscussionScreens.DiscussionListContent(state, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 7:
                HomeScreenKt.homeScreen(state, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 8:
            case 9:
                ModerationScreens.ModerationContent(state, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 13:
            case 14:
                HomeScreenKt.accountEditor(state, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                ModerationScreens.BlockedMembersContent(state, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 16:
                ModerationScreens.ModerationDialogs(state, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 17: {
                // Block dialog, confirm: blocks the target member (ReaderActionHandler kind 4).
                if ((flags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The handler carries the method name and JVM signature of the view-model
                    // method to call on click; the button is disabled while a request is running,
                    // so the member cannot be blocked twice at once.
                    ButtonKt.Button(new ReaderActionHandler(0, viewModel, LearningViewModel.class, "blockMember", "blockMember()V", 0, 4),
                            null, !state.isBusy, null, null, null, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-1404316702, true, new ButtonContentLambda(state, 13), composer, 0),
                            composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // Block dialog, dismiss.
                if ((flags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Dismissing is also blocked while busy, so the dialog stays open until the
                    // pending block request finishes.
                    ButtonKt.TextButton(new ReaderActionHandler(0, viewModel, LearningViewModel.class, "dismissBlockMember", "dismissBlockMember()V", 0, 5),
                            null, !state.isBusy, null, null, null, null, null, null, ProfileLambdas.dialogCancelLambda, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 19:
            case 20:
                ModerationScreens.BlockMemberDialog(state, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 21: {
                // Report dialog, confirm: needs a reason.
                if ((flags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The lambda captures the local viewModel, so each click calls submitUgcReport
                    // on the view model given at construction.
                    Function0 submit = () -> {
                        viewModel.submitUgcReport();
                        return Unit.INSTANCE;
                    };
                    // The button is enabled only when nothing is running and a reason has been
                    // picked; with a null reason it stays disabled whatever the details field
                    // holds.
                    ButtonKt.Button(submit, null, !state.isBusy && state.ugcReportReason != null, null, null, null, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-1404316641, true, new ButtonContentLambda(state, 14), composer, 0),
                            composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                // Report dialog, dismiss.
                if ((flags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonKt.TextButton(new ReaderActionHandler(0, viewModel, LearningViewModel.class, "closeUgcReport", "closeUgcReport()V", 0, 8),
                            null, !state.isBusy, null, null, null, null, null, null, ProfileLambdas.cancelLambda, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                // Report dialog, text: the reason choices and the details field.
                if ((flags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The form is built straight from state and the view model, so the chosen
                    // reason it sets is what enables the confirm button of kind 21.
                    UgcReportFormKt.UgcReportForm(state, viewModel, composer, 72);
                }
                return Unit.INSTANCE;
            }
            case 24:
            case 25:
                ModerationScreens.UgcReportDialog(state, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 26: {
                // Terms dialog, confirm.
                if ((flags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function0 accept = () -> {
                        viewModel.acceptUgcTerms();
                        return Unit.INSTANCE;
                    };
                    // Uses an inline lambda like kind 21, while the dismiss buttons use
                    // ReaderActionHandler; in both cases the click reaches a view-model method.
                    ButtonKt.Button(accept, null, !state.isBusy, null, null, null, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-1404316580, true, new ButtonContentLambda(state, 15), composer, 0),
                            composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                // Terms dialog, dismiss.
                if ((flags & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonKt.TextButton(new ReaderActionHandler(0, viewModel, LearningViewModel.class, "dismissUgcTerms", "dismissUgcTerms()V", 0, 11),
                            null, !state.isBusy, null, null, null, null, null, null, ProfileLambdas.termsCancelLambda, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            // Acts as the terms dialog restart block and also catches every unlisted kind.
            default:
                ModerationScreens.UgcTermsDialog(state, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
