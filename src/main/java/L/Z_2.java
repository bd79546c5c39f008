/*
 * Keeps every argument of one ExpandableSection call, so Compose can call it again with the same
 * label, value, options, enabled flag and callback when its scope is invalidated.
 */
package L;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.DiscussionScreens;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of DiscussionScreens.ExpandableSection: composes the selector again with the same arguments.
 */
public final class Z_2 extends Lambda implements Function2 {
    public final String label;
    public final String value;
    public final ArrayList options;
    public final boolean enabled;
    public final Object onSelect;
    public final int changed;
    /**
     * defaults is passed on unchanged, so arguments the first call left to their defaults stay
     * defaulted on each rerun.
     */
    public final int defaults;

    public Z_2(String label, String value, ArrayList options, boolean enabled, Object onSelect, int changed, int defaults) {
        super(2);
        this.label = label;
        this.value = value;
        this.options = options;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags from invoke are ignored; the saved ones gain the lowest bit, so the section
        // recomposes rather than skips.
        DiscussionScreens.ExpandableSection(label, value, options, enabled, (Function1) onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
