/*
 * Holds one static S0_2 whose default is MissingFullscreenController.INSTANCE, which throws when
 * invoked.
 */
package app.player.compose;

import P.S0_2;

public abstract class FullscreenControllerLocal {
   public static final S0_2 localFullscreenController = new S0_2(MissingFullscreenController.INSTANCE);
}
