package app.session

internal suspend fun quizSubmitDispatcher(
    learning: LearningViewModel,
    grader: LmsCourseRepository,
    enrollment: NativeSession,
    courseId: String,
    details: LessonItem,
    answers: ArrayList<Map<String, Any?>>,
) {
    // In offline mode the quiz is stored directly and no network submit is attempted.
    if (learning.uiState.value.isOfflineMode) {
        grader.saveOfflineQuiz(enrollment, courseId, details, answers)
    } else {
        learning.syncSuspend { supplied -> submitQuiz(learning, supplied, courseId, answers, details, grader) }
    }
}
