package app.player.compose;

/**
 * What a PlayerHolder reaches while a player surface is on screen: that surface's own way into
 * fullscreen. The surface sets it when it enters composition and clears it when it leaves.
 */
public final class PlayerSession {
    public final OpenFullscreenAction openFullscreen;

    public PlayerSession(OpenFullscreenAction openFullscreen) {
        this.openFullscreen = openFullscreen;
    }

    public final void enterFullscreen() {
        this.openFullscreen.a();
    }
}
