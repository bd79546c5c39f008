/*
 * Routes a quiz submission. In offline mode the answers go to saveOfflineQuiz. Otherwise
 * submitQuiz runs through syncSuspend with the session it supplies. The class wraps the same call
 * as a suspend lambda over a CoroutineScope, so it can be passed where such an action is expected.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

internal suspend fun quizSubmitDispatcher(
    learning: LearningViewModel,
    grader: LmsCourseRepository,
    enrollment: NativeSession,
    courseId: String,
    details: LessonItem,
    answers: ArrayList<SubmittedAnswer>,
) {
    // Reads the current UI state once. The offline branch uses the enrollment passed in, while the
    // online branch uses the session that syncSuspend supplies.
    if (learning.uiState.value.isOfflineMode) {
        grader.saveOfflineQuiz(enrollment, courseId, details, answers)
    } else {
        learning.syncSuspend { supplied -> submitQuiz(learning, supplied, courseId, answers, details, grader) }
    }
}

/** The quiz Submit button (SwitchAction kind 10): the answers of one lesson's quiz. */
class QuizSubmitDispatcher(
    private val learning: LearningViewModel,
    private val grader: LmsCourseRepository,
    private val enrollment: NativeSession,
    private val courseId: String,
    private val details: LessonItem,
    private val answers: ArrayList<SubmittedAnswer>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and every field passes straight through.
     */
    override suspend fun invoke(scope: CoroutineScope) = quizSubmitDispatcher(learning, grader, enrollment, courseId, details, answers)
}
