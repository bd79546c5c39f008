/*
 * Runs the fullscreen close path when it is told that the player has left fullscreen. It hands the
 * captured controller, player and three holders to FullscreenMedia3Player.closeFullscreen. A true
 * argument does nothing here, so entering fullscreen has to go through FullscreenToggleCallback or
 * OpenFullscreenAction.
 */
package app.player.compose;

import C1.U_2;

import P.Z_2;

import media.FullscreenMedia3Player;

public final class FullscreenChangeCallback implements H2.E_2 {
   public final FullscreenController fullscreenController;
   /**
    * The three Z_2 fields are cast to Compose MutableState, and the player to a Media3 Player, at
    * the call. Each must really be of that type, or the cast throws ClassCastException.
    */
   public final Z_2 fullscreenDialog;
   public final Z_2 fullscreenView;
   public final U_2 player;
   public final Z_2 inlineView;

   public FullscreenChangeCallback(FullscreenController fullscreenController, Z_2 fullscreenDialog, Z_2 fullscreenView, U_2 player, Z_2 inlineView) {
      super();
      this.fullscreenController = fullscreenController;
      this.fullscreenDialog = fullscreenDialog;
      this.fullscreenView = fullscreenView;
      this.player = player;
      this.inlineView = inlineView;
   }

   @Override
   public final void a(boolean isFullscreen) {
      FullscreenController fullscreenController = this.fullscreenController;
      Z_2 fullscreenDialog = this.fullscreenDialog;
      Z_2 fullscreenView = this.fullscreenView;
      U_2 player = this.player;
      Z_2 inlineView = this.inlineView;
      m5.j_2.e(fullscreenController, "$fullscreenController");
      m5.j_2.e(fullscreenDialog, "$fullscreenDialog$delegate");
      m5.j_2.e(fullscreenView, "$fullscreenView$delegate");
      m5.j_2.e(player, "$player");
      m5.j_2.e(inlineView, "$inlineView$delegate");
      // Only the false transition does anything, so a repeated true is ignored.
      if (!isFullscreen) {
         FullscreenMedia3Player.closeFullscreen(fullscreenController, (androidx.compose.runtime.MutableState) fullscreenDialog, (androidx.compose.runtime.MutableState) fullscreenView, (androidx.media3.common.Player) player, (androidx.compose.runtime.MutableState) inlineView);
      }

   }
}
