/*
 * Replays LabelValueRow with the captured label, value and changed flags when Compose restarts its
 * scope; invoke ignores its own flags argument.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of LiveScreenKt.LabelValueRow (kind 2, the one built).
 */
public final class K_2 extends Lambda implements Function2 {
    public final int kind;
    public final String label;
    public final String value;
    public final int changed;

    public K_2(int changed, int kind, String label, String value) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The switch has only a default branch, so every kind reaches LabelValueRow with the
        // forced bit added to the flags.
        switch (kind) {
            default:
                LiveScreenKt.LabelValueRow(label, value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
