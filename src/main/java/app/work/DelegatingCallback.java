/*
 * Forwards each a() call to the l5.a_2 action held in state, reading state's value at the moment
 * of the call.
 */
package app.work;

import P.Z_2;

import b.t_2;

public final class DelegatingCallback extends t_2 {
  public final Z_2 state;

  public DelegatingCallback(Z_2 handler) {
    super(true);
    this.state = handler;
  }

  @Override
  public final void a() {
    ((l5.a_2) state.getValue()).a();
  }
}
