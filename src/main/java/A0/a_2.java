/*
 * Wraps two composable calls as one Compose lambda, chosen by kind. Kind 25 reruns the course
 * preview header with its saved flags. Any other kind draws the dropdown option's title, or skips
 * it when Compose allows.
 */
package A0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.broadcast.CoursePreviewComposables;
import app.broadcast.CoursePreviewParts;
import app.session.CourseSummary;
import app.session.NativeCoursePreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 21: label of a course option in the course dropdown. Kind 25: restart block of
 * CoursePreviewComposables.showPreviewHeader.
 */
public final class a_2 extends Lambda implements Function2 {
    public final int kind;
    public final int changed;
    /**
     * Holds a CourseSummary for the option label or a NativeCoursePreview for the restart block,
     * and invoke casts it by kind.
     */
    public final Object value;

    /** Dropdown option label (kind 21, option). */
    public a_2(int kind, Object option) {
        super(2);
        this.kind = kind;
        // The option label keeps no flags because its branch reads the flags passed to invoke
        // instead.
        this.changed = 0;
        this.value = option;
    }

    /** Restart block (changed, kind 25, course). */
    public a_2(int changed, int kind, NativeCoursePreview course) {
        super(2);
        this.kind = kind;
        this.changed = changed;
        this.value = course;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        switch (kind) {
            case 25:
                CoursePreviewComposables.showPreviewHeader((NativeCoursePreview) value, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                // Masked with 11, the flags equal 2 only when nothing is forced or changed; e.g.
                // flags 2 skip on a skipping composer, while flags 3 draw the label.
                if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CoursePreviewParts.OptionLabel(((CourseSummary) value).title, composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
