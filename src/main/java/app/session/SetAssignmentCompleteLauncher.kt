package app.session

import kotlinx.coroutines.CoroutineScope

/** The assignment checkbox (MultiLambda kind 13): marks the assignment done or not done in the course. */
class SetAssignmentCompleteLauncher(
    private val learning: LearningViewModel,
    private val courseId: String,
    private val assignment: AssignmentItem,
    private val completed: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setAssignmentCompleteLauncher(learning, courseId, assignment, completed)
}

/**
 * syncSuspend supplies the session that setAssignmentComplete runs with.
 */
internal suspend fun setAssignmentCompleteLauncher(
    learning: LearningViewModel,
    courseId: String,
    assignment: AssignmentItem,
    completed: Boolean,
) = learning.syncSuspend { enrollment -> setAssignmentComplete(learning, enrollment, courseId, assignment, completed) }
