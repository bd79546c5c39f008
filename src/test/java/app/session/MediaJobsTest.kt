package app.session

import android.content.pm.ActivityInfo
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.mitarel.lms.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Lesson videos and files, recordings: https links of the media host, played through Media3 and downloaded (J08, J25). */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    /** The players on the screen: the lesson's or replay's own, or the full-screen one that holds it. */
    private fun players(host: AppHost): List<Player> = host.windows().flatMap { host.views(it) }.filterIsInstance<PlayerView>().mapNotNull { it.player }

    /** The media host's requests for a file, by the User-Agent each came with. */
    private fun agents(host: AppHost, path: String) = host.server.mediaRequests().filter { it.path == path }.map { it.header("user-agent", "") }

    @Test
    fun aLessonsMp4PlaysFromTheMediaHostInTheAppsPlayerAndGoesFullScreenAndBack() = AppHost().startAsStudent().use { host ->
        host.step("tap Not now")
        host.step("tap Chapter 1")
        host.step("tap Lesson 1 Welcome video")
        host.step("tap Play")
        assertEquals(listOf(Player.STATE_READY to true), players(host).map { it.playbackState to it.isPlaying })
        assertEquals(listOf("SampleLearning-Android/3.6.22"), agents(host, "/media/files/welcome.mp4").distinct())
        host.step("tap ⛶ Full screen")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, host.activity.requestedOrientation)
        host.step("back")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.activity.requestedOrientation)
        assertTrue(players(host).single().isPlaying)
    }
}
