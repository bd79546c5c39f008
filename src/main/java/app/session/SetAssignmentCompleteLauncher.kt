package app.session

/**
 * syncSuspend supplies the session that setAssignmentComplete runs with.
 */
internal suspend fun setAssignmentCompleteLauncher(
    learning: LearningViewModel,
    courseId: String,
    assignment: AssignmentItem,
    completed: Boolean,
) = learning.syncSuspend { enrollment -> setAssignmentComplete(learning, enrollment, courseId, assignment, completed) }
