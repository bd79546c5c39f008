/*
 * Drives the whole app as the seeded student through AppHost, one scripted step at a time, and
 * checks what the screen shows. host.step takes commands such as a tap, a typed field, an opened
 * link, back, wait or work; host.shows asserts that texts are on screen, and host.text() lists
 * them. Side effects are checked through Robolectric's activity shadow, the shown dialogs and
 * WorkManager, and host.restart() tests what survives a fresh start. Each host is closed by use
 * when its test ends.
 */
package app.session

import android.content.pm.ActivityInfo
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.mitarel.lms.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Home, course, lesson, quiz, book and profile jobs from the app's start as the student (J05-J09, J19, J20). */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {
    @Test
    fun theCoursesMembersShowHomeOpensAnotherCourseItsChapterStaysOpenAcrossAStartAndALinkOpensAPreviewThatPlaysItsIntroduction() = AppHost().startAsStudent().use { host ->
        host.step("tap More")
        host.step("tap Class Members")
        host.shows("Class Members", "Aye Chan", "Daw Hnin")
        host.step("tap Home")
        host.shows("Our Courses", "Python Basics")
        host.step("tap Python Basics")
        host.shows("Your first programs", "Chapter 1")
        host.step("tap Chapter 1")
        // Restarting after opening the chapter checks that its expanded state, shown by the up
        // arrow, is kept across starts.
        host.restart()
        host.shows("Python Basics", "▲")
        host.step("open https://lms.campus.example/courses/ux-foundations/preview")
        // The preview must list its title, price, call to action and free introduction together.
        host.shows("COURSE PREVIEW", "UX Foundations", "150,000 MMK", "Join the waitlist", "FREE INTRODUCTION")
        host.step("tap ⛶ Full screen") // the free introduction, in the YouTube player once its page is ready
        // Going full screen requests sensor landscape, so either sideways orientation is allowed.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, host.activity.requestedOrientation)
    }

    @Test
    fun aLessonMarkedCompleteShowsCompleteInItsChapter() = AppHost().startAsStudent().use { host ->
        host.step("tap Chapter 1")
        host.step("tap Lesson 4 Prompt patterns")
        host.shows("Prompt patterns (PDF)", "Mark lesson complete")
        host.step("tap Mark lesson complete")
        host.step("tap ‹ Back to chapters")
        // The check mark shows that the completion survives leaving and re-entering the chapter
        // list.
        host.shows("✓", "Lesson 4 Prompt patterns")
    }

    @Test
    fun aLessonLockedForItsBatchSaysWhenItOpensInMyanmarTimeAndOffersNoContent() = AppHost().startAsStudent().use { host ->
        host.step("tap Chapter 2")
        host.shows("🔒", "Available on 1 Jan 2099")
        host.step("tap Lesson 7 Capstone brief")
        // The seed's releaseAt is 02:30 UTC; Yangon is UTC+6:30.
        host.shows("Locked", "Lesson 7 will be available on 1 Jan 2099 at 9:00 AM (Myanmar time).")
        // The screen text is passed as the failure message, so a failing run shows what was on
        // screen.
        assertFalse(host.text().toString(), "Mark lesson complete" in host.text())
    }

    @Test
    @Config(qualifiers = "+land")
    fun aQuizCanBeSubmittedOnlyWithEveryAnswerAndShowsTheGradedResult() = AppHost().startAsStudent().use { host ->
        host.step("tap Chapter 2")
        host.step("tap Lesson 5 Quiz")
        host.step("tap The instruction")
        // Only one of the two questions is answered at this point, so the step is expected to
        // throw with the disabled message. runCatching catches that throw instead of letting it
        // fail the test.
        assertTrue(runCatching { host.step("tap Submit quiz") }.exceptionOrNull()?.message == "'Submit quiz' is disabled")
        host.step("tap Lower temperature")
        host.step("tap Submit quiz")
        // Two matching lines, one for each answer given, show the graded result.
        assertTrue(host.text().toString(), host.text().count { it == "Previous answer: correct" } == 2)
        // The phone held sideways: a lesson's quiz leaves the screen while the lesson above it is read again, and its answer stays.
        host.step("tap Home")
        host.step("tap Python Basics")
        host.step("tap Chapter 1")
        host.step("tap Lesson 1 Hello, Python")
        host.step("tap print")
        host.scrollTo("Lesson 1 · Lesson 1 Hello, Python")
        host.step("tap Submit quiz")
        host.shows("Previous answer: correct")
    }

    @Test
    fun aBookLinkOpensItsPreviewWithItsSampleCallToAction() = AppHost().startAsStudent().use { host ->
        host.step("open https://lms.campus.example/books/prompt-handbook")
        host.shows("BOOK PREVIEW", "The Prompt Handbook", "Read sample")
    }

    @Test
    fun anOwnedBookOpensInTheReaderWithItsPagesDrawnFromTheServersPdf() = AppHost().startAsStudent().use { host ->
        host.step("tap Home")
        host.step("tap Read")
        // Pages are drawn asynchronously from the server's PDF, so up to ten wait steps run until
        // the second page appears. If it never appears, shows then fails.
        repeat(10) { if ("[Page 2]" !in host.text()) host.step("wait") }
        host.shows("‹ Back to Books", "The Prompt Handbook", "[Page 1]", "[Page 2]")
        host.step("tap ‹ Back to Books")
        host.shows("Books", "Python Pocket Guide", "No access")
    }

    @Test
    fun aPhotoPickedInTheProfileEditorIsUploadedShownAndRemovedAndATinyOneIsRefused() = AppHost().startAsStudent().use { host ->
        host.step("tap More")
        host.step("tap Edit profile")
        host.step("tap Add photo")
        host.step("pick icon.png 32x32")
        // A 32-pixel-wide image is below the 64-pixel minimum, so it is refused and the button
        // still reads Add photo.
        host.shows("Choose a valid photo at least 64 pixels wide.", "Add photo")
        host.step("tap Add photo")
        host.step("pick me.png")
        host.shows("[Profile photo]", "Change photo", "Profile photo updated.")
        host.step("tap Remove")
        host.shows("Add photo", "Profile photo removed.")
        // Checks that the photo placeholder text is gone after removal, not only that the status
        // message appeared.
        assertTrue(host.text().toString(), "[Profile photo]" !in host.text())
    }

    @Test
    fun aNewNameSavedInTheProfileEditorShowsOnTheAccountCard() = AppHost().startAsStudent().use { host ->
        host.step("tap More")
        host.step("tap Edit profile")
        host.step("type Name=Aye Aye Chan")
        host.step("tap Save profile")
        host.shows("Account", "Aye Aye Chan", "Sign out")
        // Its absence shows that saving closed the editor.
        assertTrue(host.text().toString(), "Save profile" !in host.text())
    }

    @Test
    fun theLiveTabJoinsTheLiveClassByTheServersLinkPlaysAYouTubeReplayOpensARecordingAndSavesItForWiFiOnly() = AppHost().startAsStudent().use { host ->
        host.step("tap Live")
        host.shows("Live Learning (1)", "Live now", "Live Q&A")
        host.step("tap Join interactive class")
        // nextStartedActivity is the intent the tap launched; its data must equal the server's
        // join link exactly, query included.
        assertEquals("https://zoom.example/j/123456789?pwd=standin", shadowOf(host.activity).nextStartedActivity.dataString)
        host.step("tap Replay Library (2)")
        host.shows("Prompt clinic", "Kick-off", "2 parts • 1h 3m")
        host.step("tap Prompt clinic")
        host.shows("YouTube replays are streaming-only and are not available for LMS offline download.")
        host.step("tap ⛶ Full screen")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, host.activity.requestedOrientation)
        host.step("back")
        host.step("tap Back")
        host.step("tap Kick-off")
        host.shows("Kick-off (part 1)", "Kick-off (part 2)")
        // saved for Wi-Fi or Ethernet only: the worker waits for an unmetered network, and on the host's mobile network it retries
        host.step("tap Save for offline")
        val downloads = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // single() also asserts that exactly one work item carries the account's tag.
        assertEquals(NetworkType.UNMETERED, downloads.getWorkInfosByTag("live-recording-account:2f8e6a4c-5b1d-4e7a-9c3f-8d2b1a0e6f75").get().single().constraints.requiredNetworkType)
        host.step("work")
        // After one work step, the item has run once and is back to ENQUEUED for a retry, neither
        // failed nor succeeded.
        assertEquals(listOf(WorkInfo.State.ENQUEUED to 1), downloads.getWorkInfosByTag("live-recording-account:2f8e6a4c-5b1d-4e7a-9c3f-8d2b1a0e6f75").get().map { it.state to it.runAttemptCount })
    }

    @Test
    fun aYouTubeLessonsPlayerGoesFullScreenInLandscapeOnceItsPageIsReadyAndBackReturns() = AppHost().startAsStudent().use { host ->
        host.step("tap Not now")
        host.step("tap Chapter 1")
        host.step("tap Lesson 2 Prompt basics")
        host.step("tap ⛶ Full screen")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, host.activity.requestedOrientation)
        // Full screen shows exactly one dialog; back must dismiss it and restore portrait.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        host.step("back")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.activity.requestedOrientation)
        assertEquals(0, ShadowDialog.getShownDialogs().count { it.isShowing })
        host.shows("Lesson 2 · Lesson 2 Prompt basics", "⛶ Full screen")
    }

    @Test
    fun aQuizSubmittedWhileTheServerIsUnreachableWaitsInTheOfflineLibraryUntilTheBackgroundSyncSendsIt() = AppHost().startAsStudent().use { host ->
        host.step("tap Not now")
        host.step("tap Chapter 2")
        host.step("tap Lesson 5 Quiz")
        host.step("tap The instruction")
        host.step("tap Lower temperature")
        // The port is read from the base URL so the server can come back on the same address: a
        // base ending in :40123 gives 40123.
        val port = System.getProperty("lms.base_url").substringAfterLast(':').toInt()
        host.server.stop()
        // With the server stopped, the submission cannot reach it, so it is queued for the pending
        // quiz sync worker, which is counted below by its tag.
        host.step("tap Submit quiz")
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        assertEquals(1, work.getWorkInfosByTag("com.mitarel.lms.offline.PendingQuizSyncWorker").get().count { it.state == WorkInfo.State.ENQUEUED })
        host.step("tap More")
        host.step("tap Offline Library")
        // The empty-library text shows that a queued quiz is listed apart from saved videos and
        // PDFs.
        host.shows("No videos or PDFs are saved yet. Open a lesson and choose Save for offline.", "Offline quizzes", "Pending sync")
        host.server.start(port)
        host.step("work")
        // Only the start of the line is matched, because the synced line continues after it.
        assertTrue(host.text().toString(), host.text().any { it.startsWith("Synced — quiz passed, lesson completed") })
        host.step("back")
        host.shows("Class Members", "Offline Library")
        host.restart()
        // After a restart, the lesson still shows complete, so the synced completion persists
        // across starts.
        host.shows("✓", "Lesson 5 Quiz")
        host.step("tap Lesson 5 Quiz")
        assertTrue(host.text().toString(), host.text().count { it == "Previous answer: correct" } == 2)
    }

    @Test
    fun theAccountHelpCardsOpenTheSupportMailAndTheBackendsPages() = AppHost().startAsStudent().use { host ->
        host.step("tap More")
        val opened = listOf("Support", "Delete account", "Terms and User Policy", "Privacy Policy").map {
            host.step("tap $it")
            // Each card's tap is paired with the intent data it started, in tap order.
            shadowOf(host.activity).nextStartedActivity.dataString
        }
        val base = System.getProperty("lms.base_url")
        // Three of the pages are built from the same base URL the test server runs on.
        assertEquals(listOf("mailto:support@portal.example?subject=Learning%20app%20support", "$base/account-deletion", "$base/terms", "$base/privacy"), opened)
    }

    @Test
    fun anAssignmentMarkedDoneStaysDoneOnTheNextStartAndCanBeReopened() = AppHost().startAsStudent().use { host ->
        host.step("tap More")
        host.step("tap Assignments")
        // take(2) checks the first two texts: the checkbox mark, then the assignment title.
        assertEquals(listOf("[ ]", "Write three prompts"), host.text().take(2))
        host.step("tap Write three prompts")
        host.restart()
        host.step("tap More")
        host.step("tap Assignments")
        assertEquals(listOf("[x]", "Write three prompts"), host.text().take(2))
        host.step("tap Write three prompts")
        // Tapping the done assignment again unticks it.
        assertEquals(listOf("[ ]", "Write three prompts"), host.text().take(2))
    }
}
