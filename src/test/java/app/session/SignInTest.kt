/*
 * Drives sign-in from a fresh start without startAsStudent. It checks the screen text, the session
 * kept in shared preferences, the temporary-password screen, token refresh after the server's
 * clock moves, sign-out, and a session revoked on the server.
 */
package app.session

import android.content.Context
import com.mitarel.lms.AppHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-in, temporary password, session upkeep and sign-out from the app's start, against the stand-in server (J02-J04). */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun signInOpensTheCourseStoresTheSessionEncryptedAndTheNextStartRestoresIt() = AppHost().start().use { host ->
        host.signIn("student@example.com", "Student#2024")
        assertTrue(host.text().toString(), "AI Mastery" in host.text())

        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(SESSION_FILE, Context.MODE_PRIVATE)
        // The session is kept as one encrypted entry, and no plain access-token key is written.
        assertTrue(prefs.getString("encryptedSessionV1", "").orEmpty().isNotEmpty())
        assertFalse(prefs.contains("accessToken"))

        // A restart keeps the preferences, so the course shows again without signing in.
        host.restart()
        assertTrue(host.text().toString(), "AI Mastery" in host.text())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndAnEmptyFieldTheAppsOwn() = AppHost().start().use { host ->
        host.step("tap Sign in")
        // Empty fields get the app's own message, while the wrong password below gets the
        // server's.
        assertTrue(host.text().toString(), "Email and password are required." in host.text())
        host.signIn("student@example.com", "wrong")
        assertTrue(host.text().toString(), "Email or password is incorrect." in host.text())
    }

    @Test
    fun aTemporaryPasswordLocksContentUntilItIsReplacedByTheLocalRules() = AppHost().start().use { host ->
        host.signIn("newbie@example.com", "Temp-4821")
        assertTrue(host.text().toString(), "Create your new password" in host.text())
        host.step("type Temporary password=Temp-4821")
        host.step("type New password=New pass 1")
        host.step("type Confirm new password=New pass 1")
        host.step("tap Save new password")
        // The app's own rules refuse a space in the new password before anything is saved.
        assertTrue(host.text().toString(), "Password cannot contain spaces." in host.text())
        host.step("type New password=NewPass#2025")
        host.step("type Confirm new password=NewPass#2025")
        host.step("tap Save new password")
        assertTrue(host.text().toString(), "Python Basics" in host.text())
    }

    @Test
    fun anExpiredTokenIsRefreshedARevokedSessionEndsWithTheServersMessageAndSignOutEndsIt() = AppHost().start().use { host ->
        host.signIn("student@example.com", "Student#2024")
        // This advance expires the access token, so opening the course must refresh it first.
        host.server.advanceClock(3700)
        host.step("tap Home")
        host.step("tap Python Basics")
        assertTrue(host.text().toString(), "Values and variables." in host.text())

        host.step("tap More")
        host.step("tap Sign out")
        // Back on the sign-in card: its Email label shows and the More tab is gone.
        assertTrue(host.text().toString(), "Email" in host.text() && "More" !in host.text())

        host.signIn("student@example.com", "Student#2024")
        host.server.revokeSessions("student@example.com", "login_session_revoked")
        // Only device time passes, with no tap, and the app still learns of the revocation.
        host.step("clock 61s")
        assertTrue(host.text().toString(), "This sign-in was revoked. Sign in again." in host.text())
    }

    private companion object {
        const val SESSION_FILE = "exampleco_lms_native_session"
    }
}
