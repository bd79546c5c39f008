/*
 * Sends a block for a discussion on an IO thread and reloads the course. It then closes the
 * discussion composer, clears the selected post and reports that the author is blocked.
 */
package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun hideBlockedDiscussion(
    learning: LearningViewModel,
    enrollment: NativeSession,
    discussion: UgcTarget,
    courseId: String,
) {
    // Clears any earlier error and message, so only this action's outcome shows.
    learning.updateState { it.copy(isBusy = true, error = "", message = "") }
    withContext(Dispatchers.IO) {
        learning.store.submitDiscussionBlock(
            discussion = discussion,
            accessToken = enrollment.accessToken,
        )
    }
    // The course reloads only after the block call has returned, and before the composer is
    // closed.
    learning.hydrateCourse(enrollment, courseId)
    learning.updateState {
        it.copy(
            isBusy = false,
            showDiscussionComposer = false,
            selectedDiscussionPostId = "",
            message = "${discussion.author} is blocked. Their discussion content is hidden for you.",
        )
    }
}
