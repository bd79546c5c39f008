package app.session

import android.app.DownloadManager
import android.content.pm.ActivityInfo
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.mitarel.lms.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Lesson videos and files, recordings: https links of the media host, played through Media3 and downloaded (J08, J17, J18, J25). */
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

    @Test
    fun aLessonFileIsHandedToTheSystemDownloadManagerWithItsHttpsLink() = AppHost().startAsStudent().use { host ->
        host.step("tap Not now")
        host.step("tap Chapter 1")
        host.step("tap Lesson 4 Prompt patterns")
        host.step("tap Prompt patterns (PDF)") // the course's access, saved when it opened, allows it
        assertEquals("Download started", ShadowToast.getTextOfLatestToast())
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        assertEquals("https://media.lms.example/media/files/prompt-patterns.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
    }

    @Test
    fun aRecordingReplaysItsMediaLinkAndAPartChosenDownloadsOnAnUnmeteredNetwork() = AppHost().startAsStudent().use { host ->
        host.step("tap Not now")
        host.step("network wifi")
        host.step("tap Live")
        host.step("tap Replay Library (2)")
        host.step("tap Kick-off")
        host.step("tap Play")
        assertEquals(listOf(Player.STATE_READY to true), players(host).map { it.playbackState to it.isPlaying })
        host.step("tap Kick-off (part 2)")
        host.shows("Kick-off (part 2) • 32m 0s")
        host.step("tap Save for offline")
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val queued = { work.getWorkInfosByTag("live-recording-account:2f8e6a4c-5b1d-4e7a-9c3f-8d2b1a0e6f75").get() }
        repeat(10) { if (queued().isEmpty()) host.step("wait") } // the part is queued in the background
        host.step("work")
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), queued().map { it.state })
        assertTrue(agents(host, "/media/recordings/1c2d3e4f-5a6b-4c7d-8e9f-0a1b2c3d4e5f.mp4").contains("StudyHub-Android/3.6.22"))
        // the saved copy is the app's stored row: it shows again after a restart, and removing it takes it off
        host.restart()
        host.step("tap Live")
        host.step("tap Replay Library (2)")
        host.step("tap Kick-off")
        host.step("tap Kick-off (part 2)")
        host.step("tap Remove saved copy")
        host.shows("Kick-off (part 2) • 32m 0s", "Save for offline")
    }
}
