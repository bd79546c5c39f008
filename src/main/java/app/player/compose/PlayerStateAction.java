/*
 * Applies one action, picked by the index fixed at construction, to a single state holder and
 * returns X4.o_2.a, except for the reads at 4 and 7. Most indexes write a fixed true, false or
 * null; others toggle a Boolean, step a float within bounds, or call the object the state holds.
 */
package app.player.compose;

import P.Z_2;

public final class PlayerStateAction extends m5.k_2 implements l5.a_2 {

  /**
   * Never changes after construction. Indexes without a case, including 5, 6 and 8, reach the
   * default branch and store false.
   */
  public final int index;
  public final Z_2 state;

  public PlayerStateAction(final int index, final Z_2 state) {
    super(0);
    this.index = index;
    this.state = state;
  }

  @Override
  public final Object a() {
    switch(index) {
      case 0:
        // The state holds the player object or null, and a null player makes this a no-op;
        // otherwise b is called with the player's own field a, the command name and an empty
        // argument array.
        final R4.b_2 pv = (R4.b_2) state.getValue();
        if (pv != null) {
          final V4.h_2 yt = (V4.h_2) pv;
          yt.b(yt.a, "toggleFullscreen", new Object[0]);
        }

        return X4.o_2.a;
      case 1:
        state.setValue(false);
        return X4.o_2.a;
      case 2:
        state.setValue(true);
        return X4.o_2.a;
      case 3:
        state.setValue(true);
        return X4.o_2.a;
      case 4:
        // Returns the stored Boolean unchanged; a state holding any other type fails the cast.
        return (Boolean) state.getValue();
      // Kinds 5, 6 and 8 are library state reads R8 merged into this group (types the map does not name, or names for
      // other classes: v.e_2 is LazyListScope here); nothing in the app builds them. Kept as comments:
      // case 5:
      //   return (K.h_2) state.getValue();
      // case 6:
      //   return new v.e_2((l5.c_2) state.getValue());
      case 7:
        return new w.g_2((l5.c_2) state.getValue());
      // case 8:
      //   return (x.t_2) ((l5.a_2) state.getValue()).a();
      case 9:
        state.setValue(true);
        return X4.o_2.a;
      case 10:
        state.setValue(false);
        return X4.o_2.a;
      case 11:
        state.setValue(null);
        return X4.o_2.a;
      case 12:
        {
          // Steps down by 0.25 with a floor of 0.75: 1.0 becomes 0.75, and 0.75 would become 0.5,
          // so it stays at 0.75.
          final float speed = ((Number) state.getValue()).floatValue() - 0.25F;
          state.setValue(speed < 0.75F ? 0.75F : speed);
          return X4.o_2.a;
        }
      case 13:
        {
          // Steps up by 0.25 with a ceiling of 2.5: 2.25 becomes 2.5, and 2.5 would become 2.75,
          // so it stays at 2.5.
          final float speed = ((Number) state.getValue()).floatValue() + 0.25F;
          state.setValue(speed > 2.5F ? 2.5F : speed);
          return X4.o_2.a;
        }
      case 14:
        state.setValue(null);
        return X4.o_2.a;
      case 15:
        // The state must hold a non-null Boolean, or the unboxing throws.
        state.setValue(!((Boolean) state.getValue()).booleanValue());
        return X4.o_2.a;
      case 16:
        state.setValue(true);
        return X4.o_2.a;
      case 17:
        state.setValue(false);
        return X4.o_2.a;
      case 18:
        state.setValue(true);
        return X4.o_2.a;
      case 19:
        state.setValue(false);
        return X4.o_2.a;
      case 20:
        state.setValue(true);
        return X4.o_2.a;
      case 21:
        state.setValue(false);
        return X4.o_2.a;
      case 22:
        state.setValue(true);
        return X4.o_2.a;
      case 23:
        state.setValue(false);
        return X4.o_2.a;
      case 24:
        state.setValue(!((Boolean) state.getValue()).booleanValue());
        return X4.o_2.a;
      case 25:
        state.setValue(false);
        return X4.o_2.a;
      case 26:
        state.setValue(true);
        return X4.o_2.a;
      default:
        state.setValue(false);
        return X4.o_2.a;
    }
  }
}
