package app.player.compose;

import C1.S_2;
import C1.T_2;

import P.Z_2;

/**
 * Player listener that only acts on p and on state changes. It writes the buffering flag and error
 * text states; every other callback is empty.
 */
public final class PlayerStateListener2 implements S_2 {
    public final Z_2 isBuffering;
    public final Z_2 errorMessage;

    @Override
    public final void p(C1.N_2 error) {
        m5.j_2.e(
            error,
            "error"
        );
        this.isBuffering.setValue(
            Boolean.FALSE
        );
        this.errorMessage.setValue(
            "The direct stream could not start. Try YouTube or save it offline."
        );
    }

    @Override
    public final void B(int reason, T_2 oldPosition, T_2 newPosition) {}

    // The other empty callbacks are R8's copies of Player.Listener defaults with parameter types the name map
    // does not name (ambiguous shapes); as defaults they need no override. Kept as comments:
    // @Override
    // public final void C(int value) {}

    // @Override
    // public final void D(X_2 metadata) {}

    // @Override
    // public final void E(boolean value) {}

    // @Override
    // public final void F(C1.I value) {}

    // @Override
    // public final void a(j0_2 value) {}

    // @Override
    // public final void b(int value) {}

    // @Override
    // public final void d(int value) {}

    @Override
    public final void e(C1.F_2 value, int reason) {}

    // @Override
    // public final void g(C1.P_2 value) {}

    // @Override
    // public final void h(Q_2 value) {}

    // @Override
    // public final void i(boolean value) {}

    // @Override
    // public final void j(C1.O_2 value) {}

    @Override
    public final void l(int width, int height) {}

    // @Override
    // public final void m(int value) {}

    // @Override
    // public final void n(f0_2 value) {}

    /**
     * This callback takes the same type as p but is left empty; only p sets the error message.
     */
    @Override
    public final void o(C1.N_2 value) {}

    // @Override
    // public final void q(C1.K_2 value) {}

    // @Override
    // public final void r(boolean value) {}

    @Override
    public final void s() {}

    // @Override
    // public final void t(d0_2 value) {}

    // @Override
    // public final void u(boolean value) {}

    // @Override
    // public final void v(int value, boolean flag) {}

    // @Override
    // public final void x(int value, boolean flag) {}

    @Override
    public final void y(E1.c_2 value) {}

    /**
     * Every state value other than 1 or 2 sets the flag false, so any other transition clears the
     * indicator.
     */
    @Override
    public final void c(int state) {
        // states 1 and 2 both show the loading indicator
        Boolean buffering = state == 2 || state == 1;
        this.isBuffering.setValue(buffering);
    }

    public PlayerStateListener2(
            Z_2 isBuffering,
            Z_2 errorMessage) {
        this.isBuffering = isBuffering;
        this.errorMessage = errorMessage;
    }
}
