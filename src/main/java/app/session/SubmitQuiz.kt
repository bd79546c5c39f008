/*
 * Submits quiz answers on an IO thread, reloads the lesson payload, and picks a pass or retry
 * message from response.allCorrect. Cancellation is always rethrown. Failures that
 * LearningViewModel.isRetryable rejects propagate, while retryable ones save the answers through
 * saveOfflineQuiz.
 */
package app.session

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun submitQuiz(
    learning: LearningViewModel,
    enrollment: NativeSession,
    courseId: String,
    answers: ArrayList<SubmittedAnswer>,
    details: LessonItem,
    grader: LmsCourseRepository,
) {
    learning.updateState { it.copy(isBusy = true, error = "", message = "") }
    try {
        val response = withContext(Dispatchers.IO) {
            learning.store.submitQuizAnswers(answers, courseId, enrollment.accessToken)
        }

        // A retryable failure during the reload is swallowed, so the result message still appears
        // for answers that were already submitted.
        try {
            learning.courseRepository.loadLessonPayload(enrollment, courseId, details.lessonId)
        } catch (reloadError: Exception) {
            // Checked first, so cancellation is never treated as a retryable error.
            if (reloadError is CancellationException) throw reloadError
            if (!LearningViewModel.isRetryable(reloadError)) throw reloadError
        }
        learning.updateState {
            it.copy(
                message = if (response.allCorrect) {
                    "Quiz passed. Lesson completed."
                } else {
                    "Quiz submitted. Review the server feedback and try again."
                },
            )
        }
    } catch (error: Exception) {
        // A non-retryable reload error rethrown above also lands here and is rethrown again. Only
        // retryable errors from the submit or the message update reach saveOfflineQuiz.
        if (error is CancellationException) throw error
        if (!LearningViewModel.isRetryable(error)) throw error
        // Retryable failures keep the answers for a later offline submission.
        grader.saveOfflineQuiz(enrollment, courseId, details, answers)
    }
}
