package app.player.compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

/**
 * onDispose of the YouTube content's DisposableEffect (keyed on the link and the retry counter): the
 * stored player goes away with its view, and a fullscreen dialog still open for it is closed
 * without running its exit action.
 */
public final class FullscreenEffect implements DisposableEffectResult {
    public final Object player;
    public final FullscreenController controller;
    public final Object activeDialog;
    public final Object activeAction;

    public FullscreenEffect(Object player, FullscreenController controller, Object activeDialog, Object activeAction) {
        this.player = player;
        this.controller = controller;
        this.activeDialog = activeDialog;
        this.activeAction = activeAction;
    }

    @Override
    public final void dispose() {
        ((MutableState) this.player).setValue(null);
        YoutubePlayerUi.dismissDialog(this.controller, (P.Z_2) this.activeDialog, (P.Z_2) this.activeAction, false);
    }
}
