/*
 * Dispose action that calls R() on the player cast to J1.E_2. Every kind makes that same call, so
 * kind has no effect on behavior.
 */
package app.player.compose;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerReleaseCallback implements P.DisposableEffectResult {
    public final int kind;
    public final ExoPlayer player;

    public PlayerReleaseCallback(ExoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                ((J1.E_2) this.player).R();
                break;
            case 1:
                ((J1.E_2) this.player).R();
                break;
            default:
                ((J1.E_2) this.player).R();
                break;
        }
    }
}
