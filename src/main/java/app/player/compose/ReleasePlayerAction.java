/*
 * No-argument action that, for every kind, looks up the session held in a PlayerHolder, asks it to
 * enter fullscreen when one is present, and returns Unit. The kind is stored, but it selects
 * identical branches.
 */
package app.player.compose;

public final class ReleasePlayerAction extends m5.a_2 implements l5.Function0 {
    public final int kind;

    /**
     * Arguments reach the superclass in a different order than they are received here: flags moves
     * ahead of owner and receiver.
     */
    public ReleasePlayerAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        // Each branch casts the superclass field l to PlayerHolder, so l must hold one or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0: {
                // The session is read when the action runs, so whatever is held then gets
                // asked to enter fullscreen. A null session makes this a no-op.
                PlayerSession playerSession = ((PlayerHolder) this.l).session;
                if (playerSession != null) {
                    playerSession.enterFullscreen();
                }
                break;
            }
            case 1: {
                PlayerSession playerSession = ((PlayerHolder) this.l).session;
                if (playerSession != null) {
                    playerSession.enterFullscreen();
                }
                break;
            }
            case 2: {
                PlayerSession playerSession = ((PlayerHolder) this.l).session;
                if (playerSession != null) {
                    playerSession.enterFullscreen();
                }
                break;
            }
            default: {
                PlayerSession playerSession = ((PlayerHolder) this.l).session;
                if (playerSession != null) {
                    playerSession.enterFullscreen();
                }
                break;
            }
        }
        return X4.Unit.a;
    }
}
