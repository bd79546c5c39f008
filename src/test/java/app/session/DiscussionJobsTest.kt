package app.session

import com.mitarel.lms.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Discussions and community safety from the app's start as the student (J11, J12). */
@RunWith(RobolectricTestRunner::class)
class DiscussionJobsTest {
    private fun inDiscussions(): AppHost = AppHost().startAsStudent().apply { step("tap Discussion") }

    @Test
    fun aPostAfterTheTermsAreAcceptedTakesAComment() = inDiscussions().use { host ->
        host.step("tap New post")
        host.step("type Title=How do I pick a model?")
        host.step("type Message=Which model fits a small class project?")
        assertEquals("'Post question' is disabled", runCatching { host.step("tap Post question") }.exceptionOrNull()?.message)
        host.step("tap Chapter ▾")
        host.step("tap Chapter 1 · Getting started")
        host.step("tap Post question")
        host.shows("Accept Discussion Terms")
        host.step("tap I agree and continue")
        host.shows("4 posts")
        host.step("tap How do I pick a model?")
        host.shows("Comments")
        host.step("type Comment=Start with the smallest model.")
        host.step("tap Comment")
        host.shows("Community answered")
        // the comment shows once: in the thread, no longer in the cleared field
        assertEquals(host.text().toString(), 1, host.text().count { it == "Start with the smallest model." })
    }

    /** The Authorization header of each image request under a path ("" without one). */
    private fun tokens(host: AppHost, path: String) = host.server.mediaRequests().filter { it.path.startsWith(path) }.map { it.header("authorization", "") }

    @Test
    fun aPostWithAPickedImageIsSentWithItAndTheImageFilterAndTheSearchFindPosts() = inDiscussions().use { host ->
        // Daw Hnin's photo lies on another host: it is fetched without the student's token
        repeat(10) { if (tokens(host, "/media/files/daw-hnin.png").isEmpty()) host.step("wait") }
        assertEquals(listOf(""), tokens(host, "/media/files/daw-hnin.png").distinct())
        host.step("tap New post")
        host.step("type Title=My chart")
        host.step("type Message=See the picture")
        host.step("tap Chapter ▾")
        host.step("tap Chapter 1 · Getting started")
        host.step("tap Add images")
        host.step("pick chart.png")
        host.shows("Change images (1)", "[Selected discussion image]")
        host.step("tap Post question")
        host.step("tap I agree and continue")
        // only the new post came back from the server with an image
        host.step("tap With images")
        host.shows("✓ With images", "My chart")
        // the post's image, an absolute http address on the LMS, is fetched from there with the token
        repeat(10) { if (tokens(host, "/media/uploads/discussion/").isEmpty()) host.step("wait") }
        assertEquals(listOf(true), tokens(host, "/media/uploads/discussion/").map { it.startsWith("Bearer ") }.distinct())
        assertFalse(host.text().toString(), "Welcome" in host.text())
        host.step("tap ✓ With images")
        // the search finds a post by a comment's words
        host.step("type Search replies, Lesson 70, L70 or ၇၀=usually temperature")
        host.shows("Temperature vs top-p?", "Comment match: Change one of them, usually temperature.")
        assertFalse(host.text().toString(), "My chart" in host.text())
    }

    @Test
    fun aReportedAndBlockedMembersPostsHideUntilUnblocked() = inDiscussions().use { host ->
        host.step("tap ⋮")
        host.step("tap Report this post")
        host.step("tap I agree and continue") // the terms come first, then the report it was held for
        host.step("tap Harassment or bullying")
        host.step("tap Submit report")
        assertFalse(host.text().toString(), "Reporting post by Daw Hnin" in host.text())
        host.step("tap ⋮")
        host.step("tap Block this member")
        host.step("tap Block member")
        assertFalse(host.text().toString(), "Welcome" in host.text())
        host.step("tap More")
        host.step("tap Blocked members")
        host.shows("Daw Hnin", "Unblock")
        host.step("tap Unblock")
        host.shows("You have not blocked anyone.")
        host.step("tap ‹ Back to More")
        host.step("tap Discussion")
        host.shows("Welcome", "Daw Hnin")
    }

    @Test
    fun theInstructorMarksAnOfficialAnswerAndTagsAnOldPostToAChapter() = AppHost().start().use { host ->
        host.signIn("teacher@example.com", "Teacher#2024")
        host.step("tap ပိတ်မယ်")
        host.step("tap Discussion")
        host.step("tap Where are the slides?")
        host.shows("Course General · Needs tagging", "Save tag")
        host.step("type Comment=They are in Chapter 1.")
        host.step("tap Comment")
        host.step("tap Mark official answer")
        host.shows("✓ Official answered", "✓ OFFICIAL ANSWER", "Remove official answer")
        host.step("tap Chapter ▾")
        host.step("tap Chapter 2 · Check your understanding")
        host.step("tap Save tag")
        host.shows("Chapter 2")
        assertFalse(host.text().toString(), "Save tag" in host.text())
    }
}
