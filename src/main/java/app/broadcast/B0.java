/*
 * Captures the selected tab, the two counts, the selection callback and the changed flags of
 * LiveScreenKt.LiveTabRow, so the row can be composed again with a new Composer. invoke ignores
 * its flags argument and passes the stored flags with the lowest bit set to force recomposition.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of LiveScreenKt.LiveTabRow: composes the live/replay tab row again.
 */
public final class B0 extends Lambda implements Function2 {
    public final SectionMode selectedTab;
    public final int liveCount;
    public final int replayCount;
    public final Object onTabSelected;
    public final int changed;

    public B0(SectionMode selectedTab, int liveCount, int replayCount, Object onTabSelected, int changed) {
        super(2);
        this.selectedTab = selectedTab;
        this.liveCount = liveCount;
        this.replayCount = replayCount;
        this.onTabSelected = onTabSelected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // onTabSelected is cast to Function1 here, and a callback of another type throws
        // ClassCastException.
        LiveScreenKt.LiveTabRow(selectedTab, liveCount, replayCount, (Function1) onTabSelected, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
