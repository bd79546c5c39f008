/*
 * Stores the arguments of one CoursePreviewComposables.showToggleItem call so Compose can run that
 * call again when the scope is invalidated. Compose calls invoke with a composer, and invoke
 * forwards the stored item, expansion state and callbacks. The switch has only a default branch,
 * so every kind performs the same call. The flags argument is ignored; the stored changed mask is
 * used instead.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.CoursePreviewComposables;
import app.core.SwitchLambda;
import app.session.NativeCoursePreviewChapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of CoursePreviewComposables.showToggleItem (kind 3, the one built).
 */
public final class ChapterItemLambda extends Lambda implements Function2 {
    public final int kind;
    public final NativeCoursePreviewChapter item;
    public final boolean expanded;
    public final SwitchLambda onToggle;
    public final Object onMarkComplete;
    public final int changed;

    public ChapterItemLambda(NativeCoursePreviewChapter item, boolean expanded, SwitchLambda onToggle, Object onMarkComplete, int changed, int kind) {
        super(2);
        this.item = item;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.onMarkComplete = onMarkComplete;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            default:
                // onMarkComplete is kept as Object and cast to Function1 only here. changed | 1
                // sets the lowest bit, which Compose treats as forcing the restarted call to
                // recompose.
                CoursePreviewComposables.showToggleItem(item, expanded, onToggle, (Function1) onMarkComplete, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
