/*
 * Moves playback back from the fullscreen PlayerView to the inline one when the fullscreen dialog
 * is dismissed, then leaves fullscreen mode. It empties the dialog holder and swaps the player
 * between the two views. It then resets the inline fullscreen button, empties the fullscreen view
 * holder, drops the controller's exit callback and calls exitFullscreen. It reverses what
 * FullscreenShowListener does.
 */
package app.player.compose;

import C1.U_2;

import P.Z_2;

import android.content.DialogInterface;

import androidx.media3.ui.PlayerView;

public final class FullscreenDismissListener2 implements DialogInterface.OnDismissListener {
   public final FullscreenController fullscreenController;
   public final Z_2 fullscreenDialog;
   public final Z_2 fullscreenView;
   public final U_2 player;
   public final Z_2 inlineView;

   public FullscreenDismissListener2(FullscreenController fullscreenController, Z_2 fullscreenDialog, Z_2 fullscreenView, U_2 player, Z_2 inlineView) {
      super();
      this.fullscreenController = fullscreenController;
      this.fullscreenDialog = fullscreenDialog;
      this.fullscreenView = fullscreenView;
      this.player = player;
      this.inlineView = inlineView;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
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
      // Clearing the dialog first means that a later onShow for this dialog sees a mismatch and
      // does not move the player.
      fullscreenDialog.setValue(null);
      PlayerView fullscreenPlayerView = (PlayerView)fullscreenView.getValue();
      PlayerView inlinePlayerView = (PlayerView)inlineView.getValue();
      int unused = PlayerView.S;
      // If both holders give the same view, or both are null, the player stays where it is.
      // Otherwise the inline view gets the player before the fullscreen view loses it.
      if (fullscreenPlayerView != inlinePlayerView) {
         if (inlinePlayerView != null) {
            inlinePlayerView.setPlayer(player);
         }

         if (fullscreenPlayerView != null) {
            fullscreenPlayerView.setPlayer(null);
         }
      }

      // The holder is read again rather than reusing inlinePlayerView.
      PlayerView currentInlineView = (PlayerView)inlineView.getValue();
      if (currentInlineView != null) {
         currentInlineView.setFullscreenButtonState(false);
      }

      fullscreenView.setValue(null);
      // Cleared here because exitFullscreen itself never touches this field.
      fullscreenController.onExitCallback = null;
      fullscreenController.exitFullscreen();
   }
}
