package app.session

import android.content.Context
import com.mitarel.lms.AppHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-in from the app's start, against the stand-in server (J02). */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun signInOpensTheCourseStoresTheSessionEncryptedAndTheNextStartRestoresIt() = AppHost().start().use { host ->
        host.step("type Email=student@example.com")
        host.step("type Password=Student#2024")
        host.step("tap Sign in")
        assertTrue(host.text().toString(), "AI Mastery" in host.text())

        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(SESSION_FILE, Context.MODE_PRIVATE)
        assertTrue(prefs.getString("encryptedSessionV1", "").orEmpty().isNotEmpty())
        assertFalse(prefs.contains("accessToken"))

        host.restart()
        assertTrue(host.text().toString(), "AI Mastery" in host.text())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndAnEmptyFieldTheAppsOwn() = AppHost().start().use { host ->
        host.step("tap Sign in")
        assertTrue(host.text().toString(), "Email and password are required." in host.text())
        host.step("type Email=student@example.com")
        host.step("type Password=wrong")
        host.step("tap Sign in")
        assertTrue(host.text().toString(), "Email or password is incorrect." in host.text())
    }

    private companion object {
        const val SESSION_FILE = "exampleco_lms_native_session"
    }
}
