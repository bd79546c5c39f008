/*
 * Holds the changed flags of the placeholder call and, when Compose restarts that scope, replays
 * it with the new composer. The kind only identifies the instance.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of PlaybackScreens.PreparingPlaybackPlaceholder (kind 25, the one built; the flag
 * is not read by it).
 */
public final class IndexedRecomposeLambda extends Lambda implements Function2 {
    public final int changed;
    public final int kind;
    public final boolean flag;

    public IndexedRecomposeLambda(int changed, int kind, boolean flag) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Here the flags come first and the composer second; the forced bit is set the same way as
        // in the other restart blocks.
        PlaybackScreens.PreparingPlaybackPlaceholder(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
