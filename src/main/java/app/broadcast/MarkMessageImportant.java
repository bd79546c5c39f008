/*
 * Runs a one-shot action for an inbox item. It opens the IMPORTANT campaign dialog on the view
 * model, then reports an "important" event for the item's id to the view model's inAppMessages
 * controller. i builds a fresh copy through k and runs n on that copy with X4.o_2.a.
 */
package app.broadcast;

import app.session.CampaignKind;
import app.session.ClaimController;
import app.session.InboxItem;
import app.session.LearningViewModel;

public final class MarkMessageImportant extends d5.i_2 implements l5.e_2 {
    public final LearningViewModel viewModel;
    public final InboxItem messageId;

    public MarkMessageImportant(LearningViewModel learningViewModel, InboxItem inboxItem, b5.d_2 continuation) {
        super(2, continuation);
        this.viewModel = learningViewModel;
        this.messageId = inboxItem;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // k ignores its second argument, so obj only has to pass the cast to v5.u_2. The new
        // instance shares viewModel and messageId but carries the given continuation.
        MarkMessageImportant markMessageImportant = (MarkMessageImportant) k((b5.d_2) obj2, (v5.u_2) obj);
        X4.o_2 unit = X4.o_2.a;
        markMessageImportant.n(unit);
        return unit;
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object obj) {
        return new MarkMessageImportant(this.viewModel, this.messageId, continuation);
    }

    @Override
    public final Object n(Object obj) {
        M5.l_2.L(obj);
        CampaignKind campaignKind = CampaignKind.IMPORTANT;
        LearningViewModel learningViewModel = this.viewModel;
        learningViewModel.openDialog(campaignKind);
        String str = this.messageId.id;
        m5.j_2.e(str, "messageId");
        ClaimController claimController = learningViewModel.inAppMessages;
        claimController.getClass();
        claimController.onCampaignEvent(str, "important");
        return X4.o_2.a;
    }
}
