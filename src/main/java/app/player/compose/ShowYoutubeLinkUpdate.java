/*
 * Captures the arguments of one showYoutubeLink call so Compose can rerun it from its restart
 * scope with the same link, label, modifier and flags.
 */
package app.player.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda of YoutubePlayerUi.showYoutubeLink. exit only tells which return registered it
 * (0 direct player, 1 message, 2 YouTube content); every one recomposes the whole call.
 */
public final class ShowYoutubeLinkUpdate extends Lambda implements Function2 {
    public final String videoUrl;
    public final String label;
    public final Object modifier;
    /**
     * Compose's changed bit flags from the first call.
     */
    public final int changed;
    /**
     * Bit mask of parameters left at their defaults.
     */
    public final int defaults;
    public final int exit;

    public ShowYoutubeLinkUpdate(String videoUrl, String label, Object modifier, int changed, int defaults, int exit) {
        super(2);
        this.videoUrl = videoUrl;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.exit = exit;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changed | 1 sets the force bit, and updateChangedFlags adapts the stored flags to this
        // new call.
        YoutubePlayerUi.showYoutubeLink(this.videoUrl, this.label, (b0.q_2) this.modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
