package app.session

import kotlinx.coroutines.CoroutineScope

/** Marks a lesson complete on the server, then reloads the course (the lesson stays open). */
class CompleteLessonBlock(
    private val viewModel: LearningViewModel,
    private val courseSlug: String,
    private val lesson: LessonItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.syncSuspend { session ->
        viewModel.updateState { it.copy(isBusy = true, error = "", message = "") }
        viewModel.store.completeLesson(session.accessToken, courseSlug, lesson.lessonId)
        viewModel.hydrateCourse(session, courseSlug)
        // The message is set only after the reload succeeded.
        viewModel.updateState { it.copy(isBusy = false, message = "Lesson completed.") }
    }
}
