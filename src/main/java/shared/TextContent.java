/*
 * Draws the stored text through the shared card text composable, as the body of a three-argument
 * composable lambda.
 */
package shared;

import androidx.compose.runtime.Composer;

import app.broadcast.LiveCardParts;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Text of the inbox title card (kind 6, the one built).
 */
public final class TextContent extends Lambda implements Function3 {
    public final String text;
    public final int kind;

    public TextContent(String text, int kind) {
        super(3);
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        // Masking with 81 keeps bit 0 and two parameter-state bits. Flags 16 give 16, so an
        // unchanged run may skip; flags 17 give 17, and the text is drawn.
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LiveCardParts.CardText(null, text, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
