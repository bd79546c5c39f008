package A3;

import androidx.compose.runtime.Composer;

import app.broadcast.LiveCardParts;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Text bodies of bordered cards: kind 2, the book preview's "Description" card; kinds 8 and 9, a
 * section title card (home and book preview).
 */
public final class M_2 extends Lambda implements Function3 {
    public final String text;
    public final int kind;

    public M_2(String text, int kind) {
        super(3);
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        LiveCardParts.CardText(kind == 2 ? "Description" : null, text, composer, 0);
        return Unit.INSTANCE;
    }
}
