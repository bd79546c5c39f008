package app.player.compose;

import androidx.compose.runtime.Composer;

import app.broadcast.LambdaTexts;
import app.broadcast.LiveCardParts;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Bodies over one text: kind 3, a discussion section title card; kinds 4 and 5, the labels of the
 * two filter menu buttons (with the menu marker).
 */
public final class IndexedStringLambda extends Lambda implements Function3 {
    public final String text;
    public final int kind;

    public IndexedStringLambda(String text, int kind) {
        super(3);
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (kind == 3) {
            LiveCardParts.CardText(null, text, composer, 0);
        } else {
            LambdaTexts.LambdaText(text + " ▾", 0L, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
