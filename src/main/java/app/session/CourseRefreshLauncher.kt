package app.session

/**
 * syncSuspend supplies the session that CourseRefreshTask is built with.
 */
internal suspend fun courseRefreshLauncher(learning: LearningViewModel) =
    learning.syncSuspend { enrollment -> CourseRefreshTask(learning, enrollment) }
