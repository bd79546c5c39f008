/*
 * Draws an inbox navigation button's body by passing the captured icon, title and unread count to
 * LiveCardParts.NavigationButtonBody.
 */
package blocks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.broadcast.LiveCardParts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Content of an inbox button (InboxComposables.NavigationItem, an IconButton): the icon, titled, with the unread count.
 */
public final class ComposeBlock extends Lambda implements Function2 {
    public final int count;
    /**
     * Held as Object and cast to ImageVector when drawn, so any other type fails with
     * ClassCastException during composition.
     */
    public final Object icon;
    public final String title;

    public ComposeBlock(int count, Object icon, String title) {
        super(2);
        this.count = count;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // Flags 2 give 2 & 11 = 2, letting a skipping composer keep the drawn body; flags 3 give 3
        // and the body is drawn.
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LiveCardParts.NavigationButtonBody((ImageVector) icon, title, count, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
