/*
 * Builds a Compose content lambda that draws a card body inside a ColumnScope from a captured
 * value and flag, and every kind runs the home course body.
 */
package F;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import app.broadcast.LiveCardParts;
import app.session.NativeHomeCourse;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Card content over a value and a flag. Kind 2 (HomeScreenKt.homeCourse) is the home course card; the
 * flag says whether the card opens.
 */
public final class i_2 extends Lambda implements Function3 {
    public final int kind;
    public final Object value;
    public final boolean flag;

    public i_2(int kind, Object value, boolean flag) {
        super(3);
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        int changed = ((Number) arg3).intValue();
        if ((changed & 14) == 0) {
            // When the caller left the scope's bits at 0, the composer is asked whether the scope
            // changed, setting 4 for changed or 2 for the same.
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // E.g. flags 16 with an unchanged scope become 18 and are skipped, while flags 0 become 2,
        // which does not match, so the body draws.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        LiveCardParts.HomeCourseBody((ColumnScope) scope, (NativeHomeCourse) value, flag, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
