/*
 * Captures the four arguments and the changed flags of HomeScreens.portalPullToRefresh so the call
 * can be repeated with a new Composer. invoke ignores its own flags argument and passes the stored
 * flags with the lowest bit set, marking a forced recomposition, after updateChangedFlags adjusts
 * them.
 */
package L;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.channel.bridge.HomeScreens;
import app.core.FocusUpdateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of HomeScreens.portalPullToRefresh: composes it again with the same arguments.
 */
public final class s0_2 extends Lambda implements Function2 {
    public final boolean isRefreshing;
    public final boolean enabled;
    public final FocusUpdateAction onRefresh;
    public final Object content;
    public final int changed;

    public s0_2(boolean isRefreshing, boolean enabled, FocusUpdateAction onRefresh, Object content, int changed) {
        super(2);
        this.isRefreshing = isRefreshing;
        this.enabled = enabled;
        this.onRefresh = onRefresh;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // content is stored as Object and cast back here, so it must be a ComposableLambdaImpl or
        // the call throws ClassCastException.
        HomeScreens.portalPullToRefresh(isRefreshing, enabled, onRefresh, (ComposableLambdaImpl) content, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
