/*
 * Packages a closeFullscreen call as a no-argument function value that can be handed around as a
 * callback. The three MutableState holders are stored rather than their current values, so
 * closeFullscreen sees whatever those states hold at the moment a() runs, not what they held at
 * construction.
 */
package app.player.compose;

import C1.Player;

import P.MutableState;

import media.FullscreenMedia3Player;

/**
 * Zero-argument adapter that forwards to FullscreenMedia3Player.closeFullscreen with the five values
 * captured at construction.
 */
public final class CloseFullscreenAction extends m5.h_2 implements l5.Function0 {
    public final FullscreenController $controller;
    public final MutableState $active$delegate;
    public final MutableState $keepPlaying$delegate;
    public final Player $player;
    public final MutableState $visible$delegate;

    public CloseFullscreenAction(FullscreenController controller, MutableState active, MutableState keepPlaying, Player player, MutableState visible) {
        // The superclass receives arity 0, the target name and its JVM signature. These describe
        // the wrapped call, and a() itself does not use them.
        super(0, m5.i_2.class, "closeFullscreen", "FullscreenMedia3Player$closeFullscreen(Lcom/mitarel/lms/nativeapp/ui/player/FullscreenController;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/media3/common/Player;Landroidx/compose/runtime/MutableState;)V", 0);
        $controller = controller;
        $active$delegate = active;
        $keepPlaying$delegate = keepPlaying;
        $player = player;
        $visible$delegate = visible;
    }

    @Override
    public final Object a() {
        FullscreenMedia3Player.closeFullscreen($controller, (androidx.compose.runtime.MutableState) $active$delegate, (androidx.compose.runtime.MutableState) $keepPlaying$delegate, (androidx.media3.common.Player) $player, (androidx.compose.runtime.MutableState) $visible$delegate);
        return X4.Unit.a;
    }
}
