/*
 * Hands a DownloadStateSyncJob built from its own fields to the view model's syncSuspend; the
 * cellular flag becomes that job's forceRetry, which can force the terms prompt.
 */
package app.session

import app.offline2.TaggedHolder
import kotlinx.coroutines.CoroutineScope

class StateSyncLauncher(
    private val repository: LearningViewModel,
    private val cellular: Boolean,
    private val tracker: TaggedHolder,
    private val targetState: ReplyMarker
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = repository.syncSuspend(
        DownloadStateSyncJob(
            repository,
            cellular,
            tracker,
            targetState
        )
    )
}
