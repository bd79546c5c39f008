/*
 * No-argument action that opens fullscreen. It forwards its captured controller, player, three
 * holders and context to FullscreenMedia3Player.openFullscreen. Unlike FullscreenToggleCallback it
 * has no close path and needs no flag.
 */
package app.player.compose;

import C1.U_2;

import P.Z_2;

import android.content.Context;

import media.FullscreenMedia3Player;

public final class OpenFullscreenAction extends m5.h_2 implements l5.a_2 {
   public final Context context;
   public final FullscreenController fullscreenController;
   public final Z_2 fullscreenDialog;
   public final Z_2 inlineView;
   public final Z_2 fullscreenView;
   public final U_2 player;

   public OpenFullscreenAction(FullscreenController fullscreenController, U_2 player, Z_2 fullscreenDialog, Z_2 inlineView, Z_2 fullscreenView, Context context) {
      // Arity 0 matches a(). The name and signature string given to the superclass do not affect
      // what a() does.
      super(0, m5.i_2.class, "openFullscreen", "FullscreenMedia3Player$openFullscreen(Landroid/content/Context;Lcom/mitarel/lms/nativeapp/ui/player/FullscreenController;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/media3/common/Player;)V", 0);
      this.context = context;
      this.fullscreenController = fullscreenController;
      this.fullscreenDialog = fullscreenDialog;
      this.inlineView = inlineView;
      this.fullscreenView = fullscreenView;
      this.player = player;
   }

   @Override
   public final Object a() {
      Z_2 fullscreenDialog = this.fullscreenDialog;
      Z_2 inlineView = this.inlineView;
      Z_2 fullscreenView = this.fullscreenView;
      Context context = this.context;
      FullscreenMedia3Player.openFullscreen(this.fullscreenController, (androidx.media3.common.Player) this.player, (androidx.compose.runtime.MutableState) fullscreenDialog, (androidx.compose.runtime.MutableState) inlineView, (androidx.compose.runtime.MutableState) fullscreenView, context);
      // The result is always the fixed X4.o_2.a, so it carries nothing back from openFullscreen.
      return X4.o_2.a;
   }
}
