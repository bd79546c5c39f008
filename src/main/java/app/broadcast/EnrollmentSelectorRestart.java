/*
 * Captures the post, the enrollment list, the enabled and required switches, the selection
 * callback and the changed flags. On each invoke it reruns EnrollmentSelector with those values
 * and the supplied composer, ignoring its own flags parameter.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.SelectionLambda;
import app.session.DiscussionPost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of DiscussionScreens.EnrollmentSelector.
 */
public final class EnrollmentSelectorRestart extends Lambda implements Function2 {
    public final DiscussionPost post;
    public final List enrollments;
    public final boolean enabled;
    public final boolean required;
    public final SelectionLambda onSelect;
    public final int changed;

    public EnrollmentSelectorRestart(DiscussionPost post, List enrollments, boolean enabled, boolean required, SelectionLambda onSelect, int changed) {
        super(2);
        this.post = post;
        this.enrollments = enrollments;
        this.enabled = enabled;
        this.required = required;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Passing changed | 1 marks the rerun as forced, so the selector composes again instead of
        // skipping.
        DiscussionScreens.EnrollmentSelector(post, enrollments, enabled, required, onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
