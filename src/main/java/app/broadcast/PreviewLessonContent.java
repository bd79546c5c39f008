package app.broadcast;

import androidx.compose.runtime.Composer;

import app.session.NativeCoursePreview;
import app.session.NativeCoursePreviewLesson;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Item of the free preview lesson page's list (FullscreenCallbackLambda kind 11): kind 1, the one
 * built, is the lesson's details under the player item.
 */
public final class PreviewLessonContent extends Lambda implements Function3 {
    public final NativeCoursePreview course;
    public final NativeCoursePreviewLesson lesson;
    public final int kind;

    public PreviewLessonContent(NativeCoursePreview course, NativeCoursePreviewLesson lesson, int kind) {
        super(3);
        this.course = course;
        this.lesson = lesson;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CoursePreviewParts.PreviewLessonDetails(course, lesson, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
