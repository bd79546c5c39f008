/*
 * Card content lambda that draws a course preview string list through
 * CoursePreviewParts.StringListCard with the captured heading and items; the scope argument is
 * unused and kind is not read when drawing.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import app.broadcast.CoursePreviewParts;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Body of a course preview list card: the heading over the bulleted items (kind 7, the one built).
 */
public final class StringListContent extends Lambda implements Function3 {
    public final String heading;
    public final int kind;
    public final List items;

    public StringListContent(String heading, int kind, List items) {
        super(3);
        this.heading = heading;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        // With flags 16, 16 & 81 is 16, so a skipping composer keeps the last output; flags 17
        // give 17 and the card is drawn again.
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CoursePreviewParts.StringListCard(heading, items, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
