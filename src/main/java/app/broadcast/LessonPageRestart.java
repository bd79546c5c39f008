/*
 * Replays showFreePreviewLesson with the captured course, lesson, user name and back action when
 * Compose restarts the scope. The kind only tells the capture points apart, because the switch has
 * a single default branch.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.session.NativeCoursePreview;
import app.session.NativeCoursePreviewLesson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of CoursePreviewComposables.showFreePreviewLesson (kinds 0 and 1, its two exits).
 */
public final class LessonPageRestart extends Lambda implements Function2 {
    public final int kind;
    public final NativeCoursePreview course;
    public final NativeCoursePreviewLesson lesson;
    public final String userName;
    /**
     * Stored as Object and cast to Function0 only when the scope reruns, so a value of another
     * type fails with ClassCastException at that point.
     */
    public final Object onBack;
    public final int changed;

    /**
     * The kind comes last in the constructor, after changed.
     */
    public LessonPageRestart(NativeCoursePreview course, NativeCoursePreviewLesson lesson, String userName, Object onBack, int changed, int kind) {
        super(2);
        this.course = course;
        this.lesson = lesson;
        this.userName = userName;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            default:
                CoursePreviewComposables.showFreePreviewLesson(course, lesson, userName, (Function0) onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
