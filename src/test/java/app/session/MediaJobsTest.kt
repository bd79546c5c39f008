/*
 * Drives lesson video playback, system downloads, recording saves and lesson-file saves through
 * AppHost, each test signed in as the seeded student with the notification prompt dismissed.
 * Checks look at the Media3 players found in the view tree and the media host's recorded requests.
 * They also look at the DownloadManager shadow, WorkManager's tagged work and the files in the
 * app's offline folder. The network step reports unmetered Wi-Fi or metered mobile data to the
 * app's callbacks. The work step marks due work's constraints and delays as met and waits until
 * none of it is running.
 */
package app.session

import android.app.DownloadManager
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.media3.common.Player
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.mitarel.lms.AppHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Lesson videos and files, recordings: https links of the media host, played through Media3 and saved for offline (J08, J17, J18, J24, J25). */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    /** The media host's requests for a file, by the User-Agent each came with. */
    private fun agents(host: AppHost, path: String) = host.server.mediaRequests().filter { it.path == path }.map { it.header("user-agent", "") }

    @Test
    fun aLessonsMp4PlaysFromTheMediaHostInTheAppsPlayerAndGoesFullScreenAndBack() = AppHost().startAsStudent().use { host ->
        host.step("tap Not now")
        host.step("tap Chapter 1")
        host.step("tap Lesson 1 Welcome video")
        host.step("tap Play")
        // players() gathers the player of each PlayerView in every window. Exactly one is
        // expected, and it is ready and playing.
        assertEquals(listOf(Player.STATE_READY to true), host.players().map { it.playbackState to it.isPlaying })
        // Every request the media host got for the file carried this one User-Agent.
        assertEquals(listOf("SampleLearning-Android/3.6.22"), agents(host, "/media/files/welcome.mp4").distinct())
        host.step("tap ⛶ Full screen")
        // Full screen asks for sensor landscape, and back restores portrait with a single player
        // left, still playing.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, host.activity.requestedOrientation)
        host.step("back")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.activity.requestedOrientation)
        assertTrue(host.players().single().isPlaying)
    }

    @Test
    fun aLessonFileIsHandedToTheSystemDownloadManagerWithItsHttpsLink() = AppHost().startAsStudent().use { host ->
        host.step("tap Not now")
        host.step("tap Chapter 1")
        host.step("tap Lesson 4 Prompt patterns")
        host.step("tap Prompt patterns (PDF)") // the course's access, saved when it opened, allows it
        assertEquals("Download started", ShadowToast.getTextOfLatestToast())
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        // The first request handed to DownloadManager carries the https link on the media host.
        assertEquals("https://media.lms.example/media/files/prompt-patterns.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
    }

    @Test
    fun aRecordingReplaysItsMediaLinkAndBothPartsDownloadOnAnUnmeteredNetworkEachToAFileOfItsOwn() = AppHost().startAsStudent().use { host ->
        host.step("tap Not now")
        // Wi-Fi is reported unmetered, so the saves below run without the mobile-data question.
        host.step("network wifi")
        host.step("tap Live")
        host.step("tap Replay Library (2)")
        host.step("tap Kick-off")
        host.step("tap Play")
        assertEquals(listOf(Player.STATE_READY to true), host.players().map { it.playbackState to it.isPlaying })
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // Queries again on each call for the work tagged with the signed-in account.
        val queued = { work.getWorkInfosByTag("live-recording-account:2f8e6a4c-5b1d-4e7a-9c3f-8d2b1a0e6f75").get() }
        // After each part is saved, the tagged work should number one more: 1, then 2.
        for ((part, count) in listOf("Kick-off" to 1, "Kick-off (part 2)" to 2)) {
            host.step("tap $part")
            host.step("tap Save for offline")
            // Up to ten settled waits for the new work to appear in the query.
            repeat(10) { if (queued().size < count) host.step("wait") } // the part is queued in the background
            host.step("work")
            host.shows("Play offline")
        }
        // Both pieces of work finished successfully.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.SUCCEEDED), queued().map { it.state })
        // The check uses contains, not equality: at least one request for the recording carried
        // this agent.
        assertTrue(agents(host, "/media/recordings/1c2d3e4f-5a6b-4c7d-8e9f-0a1b2c3d4e5f.mp4").contains("StudyHub-Android/3.6.22"))
        // Two mp4 files, one for each part.
        assertEquals(2, savedFiles("mp4").size)
        // the saved copies are the app's stored rows: they show again after a restart, and removing one takes it off
        host.restart()
        host.step("tap Live")
        host.step("tap Replay Library (2)")
        host.step("tap Kick-off")
        host.shows("Play offline")
        host.step("tap Kick-off (part 2)")
        host.step("tap Remove saved copy")
        // With its copy removed, the part shows its duration again and offers saving.
        host.shows("Kick-off (part 2) • 32m 0s", "Save for offline")
        assertEquals(1, savedFiles("mp4").size)
    }

    /** The files the app keeps for offline use, of one extension. */
    private fun savedFiles(extension: String) =
        File(RuntimeEnvironment.getApplication().filesDir, "mitarel_offline").walk().filter { it.isFile && it.extension == extension }.toList()

    @Test
    fun aLessonPdfSavedOnWifiIsCountedListedAndOpenedOfflineAndRemovedAndALinkCannotBeSaved() = AppHost().startAsStudent().use { host ->
        host.step("tap Not now")
        host.step("network wifi")
        host.step("tap Chapter 1")
        host.step("tap Lesson 4 Prompt patterns")
        // tap-tag finds the control by its test tag. Here it is the save control of the Slides
        // item, a link, and the save is refused.
        host.step("tap-tag save-offline:Slides")
        host.shows("Only lesson videos and PDF files can be saved inside the app.")
        host.step("tap-tag save-offline:Prompt patterns (PDF)")
        host.shows("Download started on Wi-Fi.")
        host.step("work")
        host.shows("Saved • 1.15 kB", "Open", "Remove")
        assertEquals(1, savedFiles("pdf").size)
        host.step("tap More")
        host.shows("Offline Library", "1 saved • 1.1 KB")
        host.step("tap Offline Library")
        host.shows("AI Mastery", "Lesson 4 Prompt patterns", "Prompt patterns (PDF)", "Saved • 1.15 kB")
        // the saved copy opens in the app with the server out of reach, its pages drawn from the file
        host.server.stop()
        host.step("tap Open")
        repeat(10) { if ("[Page 1]" !in host.text()) host.step("wait") } // its pages are drawn in the background
        host.shows("‹ Back", "Prompt patterns (PDF)", "[Page 1]")
        host.step("back")
        host.step("tap Remove")
        host.shows("No videos or PDFs are saved yet. Open a lesson and choose Save for offline.")
        // Removing the copy deletes the file as well as the listed row.
        assertEquals(0, savedFiles("pdf").size)
    }

    @Test
    fun onMobileDataSaveAsksWaitForWifiQueuesTheFileUntilWifiResumesItAndUseMobileDataSavesAVideoThatPlaysFromItsCopy() = AppHost().startAsStudent().use { host ->
        host.step("tap Not now")
        host.step("network mobile")
        host.step("tap Chapter 1")
        host.step("tap Lesson 4 Prompt patterns")
        host.step("tap-tag save-offline:Prompt patterns (PDF)")
        host.shows("Use mobile data?", "Prompt patterns (PDF) may be a large file. Use mobile data now, or leave it queued until Wi-Fi is available.")
        // Waiting for Wi-Fi leaves the file queued, and running the due work then only reports it
        // waiting.
        host.step("tap Wait for Wi-Fi")
        host.shows("Download queued for Wi-Fi.")
        host.step("work")
        host.shows("Waiting for Wi-Fi")
        // on Wi-Fi the app's network callback requeues it
        host.step("network wifi")
        host.shows("Starting on Wi-Fi…")
        host.step("work")
        host.shows("Saved • 1.15 kB")
        host.step("network mobile")
        host.step("tap ‹ Back to chapters")
        host.step("tap Lesson 1 Welcome video")
        host.step("tap-tag save-offline:Welcome (MP4)")
        host.step("tap Use mobile data")
        host.shows("Download queued using the current connection.")
        host.step("work")
        host.shows("Saved • 98.03 kB")
        host.server.stop()
        host.step("tap Open")
        host.step("tap Play")
        val player = host.players().single()
        assertTrue(player.isPlaying)
        // The player's media item points at the one saved mp4 file, so playback comes from the
        // copy while the server is down.
        assertEquals(Uri.fromFile(savedFiles("mp4").single()), player.currentMediaItem?.localConfiguration?.uri)
    }
}
