package app.session

import kotlinx.coroutines.CoroutineScope

/**
 * Checks the saved lesson's offline access, then hands url to callback (which starts the system
 * download); without access the reason is shown instead.
 */
class DownloadLessonJob(
    private val viewModel: LearningViewModel,
    private val session: NativeSession,
    private val courseId: String,
    private val lesson: LessonItem,
    private val callback: (Any?) -> Any?,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        validateCourseAccess(viewModel, session, courseId, lesson, { callback(it) }, url)
    }
}
