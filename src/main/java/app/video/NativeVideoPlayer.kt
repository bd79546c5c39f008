/*
 * Builds one ExoPlayer per stream address and shows it in a 16:9 black box with the viewer's
 * watermark in the top-right corner. The player reads media through
 * HeaderInjectingDataSourceFactory wrapped around a plain HTTP source. It is released when the
 * address changes or the composable leaves the screen.
 */
@file:JvmName("NativeVideoPlayer")

package app.video

import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.player.compose.HeaderInjectingDataSourceFactory
import media.PlayerSurface
import media.rememberPlayerHolder

/**
 * In-app player for a protected course-preview stream: a 16:9 ExoPlayer surface (with the app's
 * fullscreen support) and the viewer's name and email drawn over the picture as a watermark.
 */
@OptIn(UnstableApi::class)
@Composable
fun show(url: String, userName: String, userEmail: String, modifier: Modifier) {
    val context = LocalContext.current
    // Keyed on url: recompositions reuse the same player, and a new url builds a fresh one while
    // the effect below releases the old one.
    val player = remember(url) {
        val http = DefaultHttpDataSource.Factory().setUserAgent("ExampleLearn-Android/3.6.22")
        ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(HeaderInjectingDataSourceFactory(http)))
            .build()
            .apply {
                // The item is set and prepared at build time, so loading begins as soon as the
                // player exists.
                setMediaItem(MediaItem.fromUri(url))
                prepare()
            }
    }
    // Keyed on the player object, so disposal runs both when the player is replaced and when this
    // composable leaves, freeing its resources.
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    val holder = rememberPlayerHolder()
    Box(modifier.aspectRatio(16f / 9f).background(Color.Black).testTag("course-preview-native-player")) {
        PlayerSurface(player, holder, Modifier.fillMaxSize())
        // Blank parts are dropped before joining: a name with a blank email gives just the name,
        // and two blanks give an empty string, so no text is drawn.
        val watermark = listOf(userName, userEmail).filter { it.isNotBlank() }.joinToString(" · ")
        if (watermark.isNotEmpty()) {
            Text(
                watermark,
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                color = Color.White.copy(alpha = 0.55f),
                fontSize = 11.sp,
            )
        }
    }
}
