/*
 * Draws one of three card bodies inside a Compose content lambda that takes a scope, the composer
 * and flags. The captured value is cast to the type each kind needs.
 */
package B;

import androidx.compose.runtime.Composer;

import app.broadcast.LiveCardParts;
import app.session.ActionItem;
import app.session.InboxKind;
import app.session.LiveSessionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Card and list-item bodies over one value: kind 14, the empty inbox tab (InboxKind); kind 16, a
 * home banner (ActionItem); kind 18, a recording still being processed (LiveSessionItem).
 */
public final class E0_2 extends Lambda implements Function3 {
    public final int kind;
    public final Object value;

    public E0_2(int kind, Object value) {
        super(3);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        // Masked with 81, the flags equal 16 only when the lambda is not forced and nothing
        // changed, and then a skipping composer jumps past the body.
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 14:
                LiveCardParts.InboxEmptyBody((InboxKind) value, composer, 0);
                return Unit.INSTANCE;
            case 16:
                LiveCardParts.HomeBannerBody((ActionItem) value, composer, 0);
                return Unit.INSTANCE;
            // Every kind other than 14 and 16 lands here, so a value that is not a LiveSessionItem
            // throws ClassCastException.
            default:
                LiveCardParts.ProcessingRecordingBody((LiveSessionItem) value, composer, 0);
                return Unit.INSTANCE;
        }
    }
}
