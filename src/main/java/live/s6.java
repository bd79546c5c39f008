/*
 * Composable content lambda that draws the captured status string with
 * LiveCardParts.StatusBadgeText, or skips its group when nothing has changed.
 */
package live;

import androidx.compose.runtime.Composer;

import app.broadcast.LiveCardParts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Text of a live status badge (kind 3, the one built).
 */
public final class s6 extends Lambda implements Function2 {
    public final String status;
    public final int kind;

    public s6(String status, int kind) {
        super(2);
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // Masking with 11 keeps Compose's changed bits: for example, 2 & 11 = 2 means unchanged,
        // so a skipping composer keeps the old text, while 3 & 11 = 3 redraws it.
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LiveCardParts.StatusBadgeText(status, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
