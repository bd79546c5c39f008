/*
 * Routes a fullscreen toggle flag to FullscreenMedia3Player: true opens fullscreen and false
 * closes it. It captures the same controller, player and three holders as
 * FullscreenChangeCallback, plus a Context that only the open path uses. The two calls take their
 * arguments in different orders, so each holder is placed by position to match its target.
 */
package app.player.compose;

import C1.U_2;

import P.Z_2;

import android.content.Context;

import media.FullscreenMedia3Player;

public final class FullscreenToggleCallback implements H2.E_2 {
   public final Context context;
   public final FullscreenController fullscreenController;
   public final Z_2 fullscreenDialog;
   public final Z_2 inlineView;
   public final Z_2 fullscreenView;
   public final U_2 player;

   /**
    * The parameter order, with player second and context last, differs from the field order and
    * matches OpenFullscreenAction.
    */
   public FullscreenToggleCallback(FullscreenController fullscreenController, U_2 player, Z_2 fullscreenDialog, Z_2 inlineView, Z_2 fullscreenView, Context context) {
      super();
      this.context = context;
      this.fullscreenController = fullscreenController;
      this.fullscreenDialog = fullscreenDialog;
      this.inlineView = inlineView;
      this.fullscreenView = fullscreenView;
      this.player = player;
   }

   @Override
   public final void a(boolean isFullscreen) {
      Context context = this.context;
      FullscreenController fullscreenController = this.fullscreenController;
      Z_2 fullscreenDialog = this.fullscreenDialog;
      Z_2 inlineView = this.inlineView;
      Z_2 fullscreenView = this.fullscreenView;
      U_2 player = this.player;
      m5.j_2.e(context, "$context");
      m5.j_2.e(fullscreenController, "$fullscreenController");
      m5.j_2.e(fullscreenDialog, "$fullscreenDialog$delegate");
      m5.j_2.e(inlineView, "$inlineView$delegate");
      m5.j_2.e(fullscreenView, "$fullscreenView$delegate");
      m5.j_2.e(player, "$player");
      // For example, a(true) calls openFullscreen(controller, player, dialog, inline, fullscreen,
      // context), and a(false) calls closeFullscreen(controller, dialog, fullscreen, player,
      // inline).
      if (isFullscreen) {
         FullscreenMedia3Player.openFullscreen(fullscreenController, (androidx.media3.common.Player) player, (androidx.compose.runtime.MutableState) fullscreenDialog, (androidx.compose.runtime.MutableState) inlineView, (androidx.compose.runtime.MutableState) fullscreenView, context);
      } else {
         FullscreenMedia3Player.closeFullscreen(fullscreenController, (androidx.compose.runtime.MutableState) fullscreenDialog, (androidx.compose.runtime.MutableState) fullscreenView, (androidx.media3.common.Player) player, (androidx.compose.runtime.MutableState) inlineView);
      }

   }
}
