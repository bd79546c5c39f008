/*
 * Sets an assignment's completion flag on an IO thread, reloads the course, then reports which way
 * the flag went.
 */
package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setAssignmentComplete(
    learning: LearningViewModel,
    enrollment: NativeSession,
    courseId: String,
    assignment: AssignmentItem,
    completed: Boolean,
) {
    // Marks the state busy and clears the old error and message before the network call.
    learning.updateState { it.copy(isBusy = true, error = "", message = "") }
    withContext(Dispatchers.IO) {
        learning.store.updateAssignmentCompletion(
            accessToken = enrollment.accessToken,
            courseId = courseId,
            assignmentId = assignment.id,
            completed = completed,
        )
    }
    // The reload runs only after the completion update has returned.
    learning.hydrateCourse(enrollment, courseId)
    // Only the message changes here: true gives "Assignment marked complete." and false gives
    // "Assignment reopened."; every other field keeps the value it had after hydrateCourse.
    learning.updateState {
        it.copy(
            message = if (completed) "Assignment marked complete." else "Assignment reopened.",
        )
    }
}
