package com.mitarel.lms

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start (J01, J23): no session shows sign-in; a course link is kept until sign-in, or opens at once. */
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
}
