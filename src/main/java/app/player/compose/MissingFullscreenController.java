/*
 * Zero-argument function that only throws IllegalStateException. FullscreenControllerLocal uses it
 * as its default, so a missing controller fails at once.
 */
package app.player.compose;

public final class MissingFullscreenController extends m5.k_2 implements l5.a_2 {
   /**
    * Arity 0 matches a(), which takes no arguments.
    */
   public static final MissingFullscreenController INSTANCE = new MissingFullscreenController(0);

   public MissingFullscreenController(int arity) {
      super(arity);
   }

   @Override
   public final Object a() {
      throw new IllegalStateException("FullscreenController is not provided.");
   }
}
