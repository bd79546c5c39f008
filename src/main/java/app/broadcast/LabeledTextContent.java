/*
 * A composable body that shows a heading over text by forwarding both captured strings to
 * CoursePreviewParts.LabeledText; the scope argument is never used.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Body of a course preview text card: the heading over the text (kind 0, the one built).
 */
public final class LabeledTextContent extends Lambda implements Function3 {
    public final int kind;
    public final String heading;
    public final String text;

    public LabeledTextContent(int kind, String heading, String text) {
        super(3);
        this.kind = kind;
        this.heading = heading;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        // When the flags report no change and skipping is allowed, the content composed earlier is
        // kept as it is.
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The kind is not consulted here, so every instance renders the same way.
            CoursePreviewParts.LabeledText(heading, text, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
