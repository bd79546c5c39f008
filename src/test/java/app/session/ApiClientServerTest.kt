/*
 * Runs the real API client against a local server seeded from a JSON file. Each test gets a
 * freshly started server, and its address reaches the client through a system property.
 */
package app.session

import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.LmsServer

/** The app's own ApiClient against the stand-in server, through the one base-URL setting. */
@RunWith(RobolectricTestRunner::class)
class ApiClientServerTest {
    private val server = LmsServer(Path.of("stubs/seed.json"))

    @Before
    fun start() {
        // Port 0 lets the server pick a free port. The property is set here, before any test
        // builds its ApiClient.
        System.setProperty("lms.base_url", "http://127.0.0.1:${server.start(0)}")
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps later tests from reaching this stopped server.
        System.clearProperty("lms.base_url")
    }

    @Test
    fun loginThenAnAuthenticatedCall() = runBlocking {
        val api = ApiClient()
        val session = api.login("student@example.com", "Student#2024")
        assertEquals("student@example.com", session.userEmail)
        assertFalse(session.mustChangePassword)
        assertTrue(api.bootstrap(session.accessToken).toString().isNotEmpty())
    }

    @Test
    fun wrongPasswordAndMissingTokenAreTheServersErrors() = runBlocking {
        val api = ApiClient()
        try {
            api.login("student@example.com", "wrong")
            // fail throws an AssertionError, not an ApiException, so it escapes the catch and
            // fails the test.
            fail("login with a wrong password passed")
        } catch (e: ApiException) {
            assertEquals(401, e.statusCode)
            assertEquals("invalid_credentials", e.reason)
        }
        try {
            api.fetchUnreadCounts("not-a-token")
            fail("a call with a bad token passed")
        } catch (e: ApiException) {
            assertEquals("invalid_token", e.reason)
        }
    }
}
