/*
 * A composable card body that forwards its stored toggle callback, expanded state, chapter and
 * lesson callback to CoursePreviewParts.PreviewChapterCard. The scope argument is not read; the
 * third argument carries the changed flags that decide whether the body can be skipped.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;

import app.session.NativeCoursePreviewChapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Body of a course preview chapter card (CoursePreviewComposables.showToggleItem).
 */
public final class ChapterCardContent extends Lambda implements Function3 {
    public final Object onToggle;
    public final boolean expanded;
    public final NativeCoursePreviewChapter item;
    public final Object onOpenLesson;

    public ChapterCardContent(Object onToggle, boolean expanded, NativeCoursePreviewChapter item, Object onOpenLesson) {
        super(3);
        this.onToggle = onToggle;
        this.expanded = expanded;
        this.item = item;
        this.onOpenLesson = onOpenLesson;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        // Skipping needs flags & 81 to equal 16. Flags 16 skip while the Composer is skipping;
        // flags 17, with the force bit set, give 17 and recompose.
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The stored callbacks are cast here, so they must be a Function0 and a Function1.
            CoursePreviewParts.PreviewChapterCard((Function0) onToggle, expanded, item, (Function1) onOpenLesson, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
