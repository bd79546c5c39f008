/*
 * Mutable slot for the current session, which ReleasePlayerAction reads on each run.
 */
package app.player.compose;

public final class PlayerHolder {
    public PlayerSession session;

    public PlayerHolder() {
    }
}
