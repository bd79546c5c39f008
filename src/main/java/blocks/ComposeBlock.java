package blocks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.broadcast.LiveCardParts;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Body of an inbox navigation card (InboxComposables.NavigationItem): icon, title and unread count.
 */
public final class ComposeBlock extends Lambda implements Function3 {
    public final int count;
    public final Object icon;
    public final String title;

    public ComposeBlock(int count, Object icon, String title) {
        super(3);
        this.count = count;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LiveCardParts.NavigationCardBody((ImageVector) icon, title, count, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
