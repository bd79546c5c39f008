package app.broadcast;

import androidx.compose.runtime.Composer;

import app.session.InboxItem;
import app.session.LearningViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Slots of the campaign dialog for one item: kind 0 the confirm button (the item's call to
 * action), kind 1 the close button, kind 2 the title; kind 3 the important message dialog's title.
 */
public final class DownloadOptions extends Lambda implements Function2 {
    public final InboxItem item;
    public final LearningViewModel viewModel;
    public final int kind;

    public DownloadOptions(InboxItem item, LearningViewModel viewModel, int kind) {
        super(2);
        this.item = item;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 0:
                CampaignDialogParts.CampaignDialogButton(item, viewModel, true, composer, 0);
                return Unit.INSTANCE;
            case 1:
                CampaignDialogParts.CampaignDialogButton(item, viewModel, false, composer, 0);
                return Unit.INSTANCE;
            default:
                CampaignDialogParts.CampaignDialogTitle(item, composer, 0);
                return Unit.INSTANCE;
        }
    }
}
