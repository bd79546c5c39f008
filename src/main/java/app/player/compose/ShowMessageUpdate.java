/*
 * Captures the eight arguments of one YoutubePlayerUi.showMessage call. When Compose reruns the
 * restart scope, it can then call showMessage again with the same message, callbacks, label,
 * modifier and flags.
 */
package app.player.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda of YoutubePlayerUi.showMessage: recomposes it with the same arguments.
 */
public final class ShowMessageUpdate extends Lambda implements Function2 {
    public final String message;
    public final Object onRetry;
    public final Object onPlayDirect;
    public final Object onUseYoutube;
    public final String useYoutubeLabel;
    public final Object modifier;
    /**
     * Compose's changed bit flags from the first call.
     */
    public final int changed;
    /**
     * Bit mask of parameters left at their defaults, passed back as is so showMessage fills in the
     * same defaults.
     */
    public final int defaults;

    public ShowMessageUpdate(String message, Object onRetry, Object onPlayDirect, Object onUseYoutube, String useYoutubeLabel,
            Object modifier, int changed, int defaults) {
        super(2);
        this.message = message;
        this.onRetry = onRetry;
        this.onPlayDirect = onPlayDirect;
        this.onUseYoutube = onUseYoutube;
        this.useYoutubeLabel = useYoutubeLabel;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changed | 1 sets the force bit; updateChangedFlags adapts the stored flags to a fresh
        // call made with the Composer passed in now.
        YoutubePlayerUi.showMessage(this.message, (l5.a_2) this.onRetry, (l5.a_2) this.onPlayDirect, (l5.a_2) this.onUseYoutube,
                this.useYoutubeLabel, (b0.q_2) this.modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
