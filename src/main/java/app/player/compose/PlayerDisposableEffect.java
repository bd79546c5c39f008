/*
 * Supplies the cleanup object for a DisposableEffect built around one ExoPlayer. The effect scope
 * argument is only null-checked and is not otherwise used.
 */
package app.player.compose;

import androidx.media3.exoplayer.ExoPlayer;

import app.session.ResourceReleaser;

public final class PlayerDisposableEffect extends m5.Lambda implements l5.Function1 {
    public final int kind;
    public final ExoPlayer player;

    public PlayerDisposableEffect(ExoPlayer player, int kind) {
        super(1);
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                m5.Intrinsics.e((P.DisposableEffectScope) obj, "$this$DisposableEffect");
                // The kind is carried over, so the release callback's kind matches this effect's
                // kind of 0 or 1.
                return new PlayerReleaseCallback(this.player, 0);
            case 1:
                m5.Intrinsics.e((P.DisposableEffectScope) obj, "$this$DisposableEffect");
                return new PlayerReleaseCallback(this.player, 1);
            // Any kind other than 0 or 1 gets a ResourceReleaser instead of a
            // PlayerReleaseCallback.
            default:
                m5.Intrinsics.e((P.DisposableEffectScope) obj, "$this$DisposableEffect");
                // ResourceReleaser is built with a fixed 1 whatever this kind is.
                return new ResourceReleaser(1, this.player);
        }
    }
}
