package app.session

/**
 * syncSuspend supplies the session the forced refresh runs with.
 */
internal suspend fun courseRefreshLauncher(learning: LearningViewModel) =
    learning.syncSuspend { enrollment -> learning.courseRepository.refresh(enrollment, true) }
