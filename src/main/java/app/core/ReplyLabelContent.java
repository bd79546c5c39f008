/*
 * Emits a text label naming the author of a discussion reply. It skips when Compose reports the
 * inputs unchanged and the composer is skipping.
 */
package app.core;

import androidx.compose.runtime.Composer;

import app.broadcast.LambdaTexts;
import app.session.DiscussionReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Labels over one discussion value. Kind 26 (DiscussionPostCard's reply form) labels the reply
 * field with the author being answered.
 */
public final class ReplyLabelContent extends Lambda implements Function2 {
    public final int kind;
    public final Object value;

    public ReplyLabelContent(int kind, Object value) {
        super(2);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // Mask 11 equal to 2 means no input changed, so the previous label stays on screen.
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // value must be a DiscussionReply, or this cast throws while composing.
        LambdaTexts.LambdaText("Reply to " + ((DiscussionReply) value).author, 0L, composer, 0);
        return Unit.INSTANCE;
    }
}
