package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of InboxComposables.InboxTitle (kind 2, the one built).
 */
public final class TitleRestart extends Lambda implements Function2 {
    public final int kind;
    public final String text;
    public final int changed;

    public TitleRestart(int changed, int kind, String text) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            default:
                InboxComposables.InboxTitle(text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
