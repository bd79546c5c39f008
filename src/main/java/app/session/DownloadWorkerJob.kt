package app.session

import app.offline2.TaggedHolder

class DownloadWorkerJob(
    private val repository: LearningViewModel,
    private val cache: TaggedHolder,
) {
    /**
     * The work is handed to WorkerSyncBlock through the view model's syncSuspend.
     */
    suspend operator fun invoke() {
        repository.syncSuspend(WorkerSyncBlock(repository, cache))
    }
}
