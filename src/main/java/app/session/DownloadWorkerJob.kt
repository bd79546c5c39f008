package app.session

import kotlinx.coroutines.CoroutineScope

class DownloadWorkerJob(
    private val repository: LearningViewModel,
    private val cache: CourseDetail,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The course's lessons are saved offline through the view model's syncSuspend.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.syncSuspend { repository.courseRepository.saveLessonsOffline(it, cache) }
    }
}
