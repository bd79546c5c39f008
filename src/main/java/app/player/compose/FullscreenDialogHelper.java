/*
 * Opens the player's view in a full-screen Android Dialog when fullscreen is requested. b opens a
 * dialog only when none is showing and the controller agrees to enter fullscreen. The dialog and
 * the exit callback are kept in two shared states that FullscreenDismissListener clears on
 * dismissal. a asks YoutubePlayerUi to dismiss the dialog.
 */
package app.player.compose;

import A0.p0_2;

import P.Z_2;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import k1.S_2;
import k1.T_2;
import k1.U_2;

public final class FullscreenDialogHelper implements S4.b_2 {
    public final FullscreenController controller;
    public final Context context;
    public final Z_2 dialogState;
    public final Z_2 exitState;

    public FullscreenDialogHelper(FullscreenController fullscreenController, Context context, Z_2 mutableState, Z_2 mutableState2) {
        this.controller = fullscreenController;
        this.context = context;
        this.dialogState = mutableState;
        this.exitState = mutableState2;
    }

    @Override // S4.b_2
    public final void a() {
        YoutubePlayerUi.dismissDialog(this.controller, this.dialogState, this.exitState, false);
    }

    @Override // S4.b_2
    public final void b(View view, p0_2 lessonDao) {
        float f = YoutubePlayerUi.defaultHeight;
        Z_2 mutableState = this.dialogState;
        // A dialog already held in dialogState means fullscreen is active, so the request ends at
        // once through lessonDao.a() instead of opening a second dialog.
        if ((Dialog) mutableState.getValue() != null) {
            lessonDao.a();
            return;
        }
        FullscreenController fullscreenController = this.controller;
        Z_2 mutableState2 = this.exitState;
        // A refusal from enterFullscreen also ends the request at once, with no dialog created and
        // neither state changed.
        if (!fullscreenController.enterFullscreen(new app.core.SwitchAction(fullscreenController, mutableState, mutableState2, 1))) {
            lessonDao.a();
            return;
        }
        // The exit callback is stored before the dialog exists, so the dismiss listener can find
        // and run it.
        mutableState2.setValue(lessonDao);
        Dialog dialog = new Dialog(this.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
        dialog.setOnDismissListener(new FullscreenDismissListener(fullscreenController, mutableState2, mutableState));
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            o5.a_2.E(window, false);
            View decorView = window.getDecorView();
            Q0.h_2 decorHandle = new Q0.h_2(decorView);
            int i = Build.VERSION.SDK_INT;
            // The insets helper is chosen by SDK level, with separate variants for 35 and up, 30
            // to 34, 26 to 29, and below 26.
            s4.b_2 insetsController = i >= 35 ? new U_2(window, decorHandle, 1) : i >= 30 ? new S_2(window, decorHandle, 1) : i >= 26 ? new T_2(window, decorHandle, 0) : new S_2(window, decorHandle, 0);
            insetsController.W();
            insetsController.a0();
        }
        // dialogState is set only after the dialog is shown, and from then on the check in b
        // rejects further requests.
        mutableState.setValue(dialog);
    }
}
