/*
 * Teardown called through F_2's method a. It clears the holder's session, closes any fullscreen
 * state through FullscreenMedia3Player.closeFullscreen, then detaches the player from the inline
 * PlayerView and empties the inline holder.
 */
package app.player.compose;

import C1.U_2;

import P.F_2;
import P.Z_2;

import androidx.media3.ui.PlayerView;

import media.FullscreenMedia3Player;

public final class FullscreenDisposable implements F_2 {
   public final FullscreenController fullscreenController;
   public final Z_2 fullscreenDialog;
   public final Z_2 fullscreenView;
   public final U_2 player;
   public final Z_2 inlineView;
   public final PlayerHolder holder;

   public FullscreenDisposable(PlayerHolder holder, FullscreenController fullscreenController, Z_2 fullscreenDialog, Z_2 fullscreenView, U_2 player, Z_2 inlineView) {
      super();
      this.holder = holder;
      this.fullscreenController = fullscreenController;
      this.fullscreenDialog = fullscreenDialog;
      this.fullscreenView = fullscreenView;
      this.player = player;
      this.inlineView = inlineView;
   }

   @Override
   public final void a() {
      // The session is dropped before any view work, so it is cleared even if a later step throws.
      this.holder.session = null;
      FullscreenController fullscreenController = this.fullscreenController;
      Z_2 fullscreenDialog = this.fullscreenDialog;
      Z_2 fullscreenView = this.fullscreenView;
      U_2 player = this.player;
      Z_2 inlineView = this.inlineView;
      // closeFullscreen runs before the inline detach, so anything it reattaches to the inline
      // view is detached right after.
      FullscreenMedia3Player.closeFullscreen(fullscreenController, (androidx.compose.runtime.MutableState) fullscreenDialog, (androidx.compose.runtime.MutableState) fullscreenView, (androidx.media3.common.Player) player, (androidx.compose.runtime.MutableState) inlineView);
      PlayerView playerView = (PlayerView)inlineView.getValue();
      if (playerView != null) {
         playerView.setPlayer(null);
      }

      // Emptied only after the detach, since once the holder is null the view can no longer be
      // reached.
      inlineView.setValue(null);
   }
}
