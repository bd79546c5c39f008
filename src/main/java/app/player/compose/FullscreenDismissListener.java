/*
 * Ends fullscreen when the player's dialog is dismissed. It clears the shared dialog and exit
 * states, then tells the controller to leave fullscreen and runs the saved exit callback.
 */
package app.player.compose;

import P.Z_2;

import android.content.DialogInterface;

public final class FullscreenDismissListener implements DialogInterface.OnDismissListener {
    public final FullscreenController controller;
    public final Z_2 exitState;
    public final Z_2 dialogState;

    public FullscreenDismissListener(FullscreenController fullscreenController, Z_2 mutableState, Z_2 mutableState2) {
        this.controller = fullscreenController;
        this.exitState = mutableState;
        this.dialogState = mutableState2;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        FullscreenController fullscreenController = this.controller;
        m5.j_2.e(fullscreenController, "$fullscreenController");
        Z_2 mutableState = this.exitState;
        m5.j_2.e(mutableState, "$fullscreenExit$delegate");
        Z_2 mutableState2 = this.dialogState;
        m5.j_2.e(mutableState2, "$fullscreenDialog$delegate");
        // The callback is read before its state is cleared below; reading it afterwards would
        // always give null, so it would never run.
        l5.a_2 exitCallback = (l5.a_2) mutableState.getValue();
        float f = YoutubePlayerUi.defaultHeight;
        mutableState2.setValue(null);
        mutableState.setValue(null);
        fullscreenController.onExitCallback = null;
        fullscreenController.exitFullscreen();
        // The callback runs last, only after the controller has already left fullscreen.
        if (exitCallback != null) {
            exitCallback.a();
        }
    }
}
