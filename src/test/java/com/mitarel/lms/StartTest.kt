package com.mitarel.lms

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The program's start (J01, J23): no session shows sign-in; a course link is kept until sign-in, or opens at once; a
 * restored session shows the retained-account prompt when the prefs name another account.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun aCourseLinkAtTheStartIsKeptThroughSignInAndALaterLinkOpensItsCourseOrTheServersError() =
        AppHost().start("https://lms.campus.example/courses/python-basics").use { host ->
            assertTrue(host.text().toString(), "Sign in" in host.text() && "Email" in host.text())
            host.signIn("student@example.com", "Student#2024")
            assertTrue(host.text().toString(), "Python Basics" in host.text())

            host.step("open https://lms.campus.example/courses/ai-mastery")
            assertTrue(host.text().toString(), "AI Mastery" in host.text())
            host.step("open https://lms.campus.example/courses/no-such-course")
            assertTrue(host.text().toString(), "Course not found." in host.text())
        }

    @Test
    fun aRestoredSessionShowsTheRetainedAccountPromptWhenThePrefsNameAnotherAccount() = AppHost().start().use { host ->
        host.signIn("student@example.com", "Student#2024")
        // as an earlier account's sign-out leaves it when its offline downloads stay on the device
        RuntimeEnvironment.getApplication().getSharedPreferences("exampleco_lms_native_session", Context.MODE_PRIVATE)
            .edit().putString("retainedOfflineAccountId", "u-earlier").commit()
        host.restart()
        assertTrue(host.text().toString(), "Downloads from a previous account" in host.text())
        host.step("tap Keep downloads")
        assertFalse(host.text().toString(), "Downloads from a previous account" in host.text())
    }
}
