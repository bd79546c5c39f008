/*
 * Moves the player from the inline PlayerView to the fullscreen one when a fullscreen dialog is
 * shown. The dialog and both views are captured directly. Only the dialog holder is read at show
 * time, so that a stale dialog's show event is ignored.
 */
package app.player.compose;

import C1.U_2;

import P.Z_2;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.media3.ui.PlayerView;

public final class FullscreenShowListener implements DialogInterface.OnShowListener {
   public final Dialog dialog;
   public final U_2 player;
   public final PlayerView inlineView;
   public final PlayerView fullscreenView;
   public final Z_2 fullscreenDialog;

   public FullscreenShowListener(Dialog dialog, U_2 player, PlayerView inlineView, PlayerView fullscreenView, Z_2 fullscreenDialog) {
      super();
      this.dialog = dialog;
      this.player = player;
      this.inlineView = inlineView;
      this.fullscreenView = fullscreenView;
      this.fullscreenDialog = fullscreenDialog;
   }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
      Dialog dialog = this.dialog;
      U_2 player = this.player;
      PlayerView inlineView = this.inlineView;
      PlayerView fullscreenView = this.fullscreenView;
      Z_2 fullscreenDialog = this.fullscreenDialog;
      m5.j_2.e(player, "$player");
      m5.j_2.e(fullscreenDialog, "$fullscreenDialog$delegate");
      // Move the player only while this dialog is still the current fullscreen dialog.
      if ((Dialog)fullscreenDialog.getValue() == dialog) {
         int unused = PlayerView.S;
         // Identical views are left alone. Otherwise the fullscreen view attaches first and then
         // the inline view, which may be null, is detached. The fullscreen view is not checked for
         // null, so it must be non-null whenever the views differ.
         if (inlineView != fullscreenView) {
            fullscreenView.setPlayer(player);
            if (inlineView != null) {
               inlineView.setPlayer(null);
            }
         }
      }

   }
}
