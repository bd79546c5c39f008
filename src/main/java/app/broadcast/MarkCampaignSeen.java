package app.broadcast;

import app.session.CampaignKind;
import app.session.ClaimController;
import app.session.InboxItem;
import app.session.LearningViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Effect of the campaign dialog, run once per campaign item shown: opens the CAMPAIGN dialog and
 * reports the "campaign" event for the item (as MarkMessageImportant does for important messages).
 */
public final class MarkCampaignSeen extends SuspendLambda implements Function2 {
    public final LearningViewModel viewModel;
    public final InboxItem item;

    public MarkCampaignSeen(LearningViewModel viewModel, InboxItem item, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MarkCampaignSeen(viewModel, item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MarkCampaignSeen) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.openDialog(CampaignKind.CAMPAIGN);
        ClaimController claimController = viewModel.inAppMessages;
        claimController.onCampaignEvent(item.id, "campaign");
        return Unit.INSTANCE;
    }
}
