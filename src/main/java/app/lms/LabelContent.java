/*
 * Restarts the recording video player for the captured url with the caller's stored changed flags.
 * Compose calls this when that player's scope must be recomposed.
 */
package app.lms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.PlaybackScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of PlaybackScreens.RecordingVideoPlayer (kind 4, the one built).
 */
public final class LabelContent extends Lambda implements Function2 {
    public final int kind;
    public final String url;
    public final int changed;

    public LabelContent(int changed, int kind, String url) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // There is no case label, so every kind takes the same call.
        switch (kind) {
            default:
                // The flags argument is not used. changed | 1 sets the force bit so the player
                // composes again instead of skipping.
                PlaybackScreens.RecordingVideoPlayer(url, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
