/*
 * A composable lambda over one inbox item. It draws either the important message text or the
 * campaign icon, unless the Composer lets it skip.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;

import app.session.InboxItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog slots over one inbox item: kind 0 the campaign dialog's icon, kind 1 the important message
 * dialog's text.
 */
public final class CampaignEventRequest extends Lambda implements Function2 {
    public final InboxItem item;
    public final int kind;

    public CampaignEventRequest(InboxItem item, int kind) {
        super(2);
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // Skips only when flags & 11 equals 2. Flags 2 skip while the Composer is skipping; flags
        // 3, with the force bit set, give 3 and compose.
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (kind == 1) {
            CampaignDialogParts.InboxMessageText(item, composer, 0);
        } else {
            CampaignDialogParts.CampaignDialogIcon(item, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
