package media;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.MutableState;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import app.player.compose.CloseFullscreenAction;
import app.player.compose.FullscreenChangeCallback;
import app.player.compose.FullscreenController;
import app.player.compose.FullscreenDismissListener2;
import app.player.compose.FullscreenDisposable;
import app.player.compose.FullscreenShowListener;
import app.player.compose.FullscreenToggleCallback;
import app.player.compose.OpenFullscreenAction;
import app.player.compose.PlayerHolder;
import app.player.compose.PlayerSession;

/**
 * Fullscreen for the Media3 player surface (FullscreenMedia3PlayerKt.PlayerSurface): the same player
 * moves between the inline PlayerView and a PlayerView in a fullscreen dialog. The three states
 * hold the dialog, the inline view and the fullscreen view.
 */
public final class FullscreenMedia3Player {
    private FullscreenMedia3Player() {
    }

    /**
     * Puts player into the inline view and lets its fullscreen button open and close fullscreen.
     */
    public static void bindInlineView(PlayerView view, FullscreenController controller, Player player,
            MutableState fullscreenDialog, MutableState inlineView, MutableState fullscreenView, Context context) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setPlayer(player);
        Object toggle = new FullscreenToggleCallback(controller, player, fullscreenDialog, inlineView, fullscreenView, context);
        view.setFullscreenButtonClickListener((PlayerView.FullscreenButtonClickListener) toggle);
        inlineView.setValue(view);
    }

    /**
     * Makes holder's session open fullscreen for this surface.
     */
    public static void startSession(PlayerHolder holder, FullscreenController controller, Player player,
            MutableState fullscreenDialog, MutableState inlineView, MutableState fullscreenView, Context context) {
        holder.session = new PlayerSession(
                new OpenFullscreenAction(controller, player, fullscreenDialog, inlineView, fullscreenView, context));
    }

    /**
     * The surface leaves composition: the session is dropped, fullscreen closed and the inline view
     * let go of the player.
     */
    public static void endSession(PlayerHolder holder, FullscreenController controller, Player player,
            MutableState fullscreenDialog, MutableState inlineView, MutableState fullscreenView) {
        new FullscreenDisposable(holder, controller, fullscreenDialog, fullscreenView, player, inlineView).a();
    }

    /**
     * Shows player in a fullscreen dialog with its own PlayerView. Does nothing when a dialog is
     * already up or the controller does not enter fullscreen.
     */
    public static void openFullscreen(FullscreenController controller, Player player, MutableState fullscreenDialog,
            MutableState inlineView, MutableState fullscreenView, Context context) {
        if (fullscreenDialog.getValue() != null) {
            return;
        }
        // Leaving fullscreen from outside (the activity stopping) closes this dialog too.
        if (!controller.enterFullscreen(new CloseFullscreenAction(controller, fullscreenDialog, fullscreenView, player, inlineView))) {
            return;
        }
        PlayerView view = new PlayerView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Object change = new FullscreenChangeCallback(controller, fullscreenDialog, fullscreenView, player, inlineView);
        view.setFullscreenButtonClickListener((PlayerView.FullscreenButtonClickListener) change);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnShowListener(new FullscreenShowListener(dialog, player, (PlayerView) inlineView.getValue(), view, fullscreenDialog));
        dialog.setOnDismissListener(new FullscreenDismissListener2(controller, fullscreenDialog, fullscreenView, player, inlineView));
        fullscreenView.setValue(view);
        fullscreenDialog.setValue(dialog);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat insets = new WindowInsetsControllerCompat(window, window.getDecorView());
            insets.hide(WindowInsetsCompat.Type.systemBars());
            insets.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    /**
     * Leaves fullscreen. With a dialog up, dismissing it hands the player back to the inline view
     * (FullscreenDismissListener2); without one only the controller is reset.
     */
    public static void closeFullscreen(FullscreenController controller, MutableState fullscreenDialog,
            MutableState fullscreenView, Player player, MutableState inlineView) {
        Dialog dialog = (Dialog) fullscreenDialog.getValue();
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        fullscreenView.setValue(null);
        controller.onExitCallback = null;
        controller.exitFullscreen();
    }
}
