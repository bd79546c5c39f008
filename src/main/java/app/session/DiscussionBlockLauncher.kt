/*
 * Runs the discussion block through syncSuspend, which supplies the session that
 * hideBlockedDiscussion needs.
 */
package app.session

internal suspend fun discussionBlockLauncher(
    learning: LearningViewModel,
    discussion: UgcTarget,
    courseId: String,
) = learning.syncSuspend { enrollment -> hideBlockedDiscussion(learning, enrollment, discussion, courseId) }
