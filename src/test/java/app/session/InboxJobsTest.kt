/*
 * Drives the inbox, messaging-token registration, push handling, start popups and the
 * notification-permission prompt through AppHost, and each run is closed by use. Most tests begin
 * with startAsStudent, which signs in the seeded student. One test first turns off the server's
 * popup claims and signs in by itself. Checks read the settled screen text or the server's
 * recorded state: notification tokens and each message's fields for the student.
 */
package app.session

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import com.mitarel.lms.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The inbox and push messages from the app's start as the student (J13, J15). */
@RunWith(RobolectricTestRunner::class)
class InboxJobsTest {
    @Test
    fun anOpenedMessageIsReadAndOpensItsLinkAndMarkAllReadClearsTheCount() = AppHost().startAsStudent().use { host ->
        host.shows("5") // unread messages on the inbox button
        host.step("tap Messages")
        host.shows("Messages", "Live Q&A tonight", "Welcome, Aye")
        host.step("tap Live Q&A tonight")
        // Opening the message follows its link to the course chapter, and the badge now reads 4
        // because one message was read.
        host.shows("AI Mastery", "Chapter 1", "4")
        host.step("tap Messages")
        host.step("tap Mark all read")
        // Entries of text() are compared whole, so a "4" inside a longer text such as a lesson
        // title does not count. Once all messages are read, the badge and the button both go.
        assertFalse(host.text().toString(), "4" in host.text() || "Mark all read" in host.text())
    }

    @Test
    fun aNewMessagingTokenIsRegisteredWithTheServerForTheSignedInStudent() = AppHost().startAsStudent().use { host ->
        host.step("token fcm-stand-in-1")
        // The token step builds the messaging service and calls onNewToken. The server records the
        // token under the signed-in student only, and the other seeded account has none.
        assertEquals(listOf("fcm-stand-in-1"), host.server.notificationTokens("student@example.com").map { it.str("token") })
        assertEquals(0, host.server.notificationTokens("newbie@example.com").size)
    }

    @Test
    fun aPushForTheSignedInUserIsPostedOnItsChannelAndOpensItsLinkAndOneForAnotherUserIsDropped() = AppHost().startAsStudent().use { host ->
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before both pushes, so the first push's missing notification
        // comes from the recipient check and not from a missing permission.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // This recipient id is not the signed-in student's, so nothing is posted.
        host.step("""push {"recipientUserId":"u-min","title":"Not yours","messageId":"m-1","kind":"message"}""")
        assertEquals(0, notifications.allNotifications.size)
        // This recipient id is the student's own, so the notification is posted with its title and
        // target path.
        host.step("""push {"recipientUserId":"2f8e6a4c-5b1d-4e7a-9c3f-8d2b1a0e6f75","title":"New lesson","body":"Lesson 8 is out.","targetUrl":"/courses/python-basics","messageId":"m-2","kind":"notification"}""")
        val posted = notifications.allNotifications.single()
        assertEquals("campus_lms_course_updates_v1", posted.channelId)
        assertEquals(2131099758, posted.smallIcon.resId)
        assertEquals("New lesson", posted.extras.getString("android.title"))
        // Hands the notification's content intent to the running activity as a new intent, as a
        // tap on the notification would. settle then lets the app open the target course.
        host.controller.newIntent(shadowOf(posted.contentIntent).savedIntent)
        host.settle()
        host.shows("Python Basics", "Your first programs")
    }

    @Test
    fun aPushAfterTheAccessTokenExpiredRefreshesItAndSyncsTheUnreadCountOfAMessageReadOnTheWeb() = AppHost().startAsStudent().use { host ->
        host.step("tap Not now")
        // read on the web portal; then the access token expires before the next push
        host.server.inboxState("student@example.com", "4a3b2c1d-0e9f-4a8b-9c7d-6e5f4a3b2c1d").put("readAt", "2025-12-01T00:00:00Z")
        // This is the same advance SignInTest uses to expire the access token, so the app's
        // follow-up request has to refresh the token first.
        host.server.advanceClock(3700)
        host.step("""push {"recipientUserId":"2f8e6a4c-5b1d-4e7a-9c3f-8d2b1a0e6f75","title":"Welcome, Aye","messageId":"m-3","kind":"message"}""")
        // The entry right after "[Messages]" is the inbox badge. It drops from 5 to 4 only if the
        // push led the app to fetch the count again with a refreshed token.
        assertEquals("4", host.text().let { it[it.indexOf("[Messages]") + 1] })
    }

    @Test
    fun aCampaignPopupShowsOnTheNextStartItsButtonOpensTheCoursePreviewAndTheServerHasEachPopupsOutcome() = AppHost().startAsStudent().use { host ->
        host.restart()
        host.shows("20% off UX Foundations", "See course")
        host.step("tap See course")
        host.shows("COURSE PREVIEW", "UX Foundations")
        assertFalse(host.text().toString(), "See course" in host.text())
        // claimed, shown and answered through popup-claim: the important message closed, the campaign's button
        val important = host.server.inboxState("student@example.com", "5b4c3d2e-1f0a-4b9c-8d7e-6f5a4b3c2d1e")
        val campaign = host.server.inboxState("student@example.com", "6c5d4e3f-2a1b-4c0d-9e8f-7a6b5c4d3e2f")
        // present tells whether the server holds a value for that field. The important message was
        // shown and dismissed, and its button was never clicked.
        assertEquals(listOf(true, true, false), listOf("shownAt", "dismissedAt", "ctaClickedAt").map(important::present))
        // The campaign was shown and its button clicked, and the click is not also recorded as a
        // dismissal.
        assertEquals(listOf(true, false, true), listOf("shownAt", "dismissedAt", "ctaClickedAt").map(campaign::present))
    }

    @Test
    fun withoutPopupClaimsAPushHintFetchesTheImportantMessageAndOnResumeTheCampaignAndTheServerHasTheirOutcomes() = AppHost().apply { server.setPopupClaims(false) }.start().use { host ->
        host.step("tap Later")
        host.signIn("student@example.com", "Student#2024")
        host.step("tap Not now")
        assertFalse(host.text().toString(), "Exam schedule changed" in host.text())
        // popup-claim answered 404, so the app is in the legacy mode: a manual_popup hint fetches popup-pending
        host.step("""push {"recipientUserId":"2f8e6a4c-5b1d-4e7a-9c3f-8d2b1a0e6f75","title":"Exam schedule changed","messageId":"5b4c3d2e-1f0a-4b9c-8d7e-6f5a4b3c2d1e","kind":"message","eventType":"manual_popup"}""")
        host.shows("Exam schedule changed", "The final exam moves to 20 December.")
        host.step("tap ပိတ်မယ်")
        assertFalse(host.text().toString(), "Exam schedule changed" in host.text())
        assertEquals(true, host.server.inboxState("student@example.com", "5b4c3d2e-1f0a-4b9c-8d7e-6f5a4b3c2d1e").present("readAt"))
        // a campaign hint is kept for the next resume, which fetches campaign-popup-pending; its outcome goes to campaign-engagement
        host.step("""push {"recipientUserId":"2f8e6a4c-5b1d-4e7a-9c3f-8d2b1a0e6f75","title":"20% off","messageId":"6c5d4e3f-2a1b-4c0d-9e8f-7a6b5c4d3e2f","kind":"message","eventType":"campaign_promotion"}""")
        // Pausing and resuming the activity gives the resume on which the kept campaign hint is
        // fetched.
        host.controller.pause().resume()
        host.settle()
        host.step("tap See course")
        host.shows("COURSE PREVIEW", "UX Foundations")
        val campaign = host.server.inboxState("student@example.com", "6c5d4e3f-2a1b-4c0d-9e8f-7a6b5c4d3e2f")
        assertEquals(listOf(true, true), listOf("shownAt", "ctaClickedAt").map(campaign::present))
    }

    @Test
    fun theNotificationPromptFollowsTheImportantMessageAndNotNowKeepsItAwayOnTheNextStart() = AppHost().startAsStudent().use { host ->
        host.shows("Allow notifications", "Not now")
        host.step("tap Not now")
        host.restart()
        host.step("tap Close") // the campaign popup, before which the prompt would wait anyway
        assertFalse(host.text().toString(), "Allow notifications" in host.text())
    }

    @Test
    fun allowNotificationsAsksTheSystemForThePermissionAndOnceGrantedThePromptCloses() = AppHost().startAsStudent().use { host ->
        host.step("tap Allow notifications")
        val request = shadowOf(host.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // the system's permission dialog answered Allow
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        host.settle()
        assertFalse(host.text().toString(), "Allow notifications" in host.text())
    }
}
