package app.session

import app.offline2.TaggedHolder

class StateSyncLauncher(
    private val repository: LearningViewModel,
    private val cellular: Boolean,
    private val tracker: TaggedHolder,
    private val targetState: ReplyMarker
) {
    /**
     * The cellular flag is passed as forceRetry. When terms are not accepted, it forces the terms
     * dialog.
     */
    suspend operator fun invoke() = repository.syncSuspend(
        DownloadStateSyncJob(
            repository,
            cellular,
            tracker,
            targetState
        )
    )
}
