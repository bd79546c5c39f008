package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of DiscussionScreens.SectionTitle (kind 1, the one built).
 */
public final class StringRestartLambda extends Lambda implements Function2 {
    public final int kind;
    public final String title;
    public final int changed;

    public StringRestartLambda(int changed, int kind, String title) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            default:
                DiscussionScreens.SectionTitle(title, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
