package media

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.player.compose.FullscreenController
import app.player.compose.FullscreenControllerLocal
import app.player.compose.PlayerHolder

/**
 * The holder a screen keeps so that its own fullscreen button reaches the player surface below it.
 */
@Composable
fun rememberPlayerHolder(): PlayerHolder = remember { PlayerHolder() }

/**
 * Inline Media3 PlayerView for player. Its fullscreen button, and the holder's session, move the
 * same player into a fullscreen dialog and back (FullscreenMedia3Player); the player itself is
 * owned and released by the caller.
 */
@OptIn(InternalComposeApi::class)
@Composable
fun PlayerSurface(player: ExoPlayer, holder: PlayerHolder, modifier: Modifier) {
    // Read through the composer: the same values as LocalContext.current and the local's current.
    val context = currentComposer.consume(LocalContext) as Context
    val controller = currentComposer.consume(FullscreenControllerLocal.localFullscreenController) as FullscreenController
    val fullscreenDialog = remember { mutableStateOf<Dialog?>(null) }
    val inlineView = remember { mutableStateOf<PlayerView?>(null) }
    val fullscreenView = remember { mutableStateOf<PlayerView?>(null) }
    AndroidView(
        factory = { viewContext ->
            PlayerView(viewContext).also { view ->
                FullscreenMedia3Player.bindInlineView(view, controller, player, fullscreenDialog, inlineView, fullscreenView, context)
            }
        },
        modifier = modifier,
        update = { view ->
            // While the fullscreen view holds the player the inline view stays empty.
            if (fullscreenView.value == null && view.player !== player) {
                view.player = player
            }
        }
    )
    DisposableEffect(player, holder, controller) {
        FullscreenMedia3Player.startSession(holder, controller, player, fullscreenDialog, inlineView, fullscreenView, context)
        object : DisposableEffectResult {
            override fun dispose() {
                FullscreenMedia3Player.endSession(holder, controller, player, fullscreenDialog, inlineView, fullscreenView)
            }
        }
    }
}
