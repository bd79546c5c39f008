/*
 * Runs one sync step for a session. It marks the UI busy and clears its messages, then reads the
 * UGC status on the IO dispatcher. It then either parks the target state on the tracker and opens
 * the UGC terms, or stores the status and submits the target state at once.
 */
package app.session

import app.offline2.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class DownloadStateSyncJob(
    private val repository: LearningViewModel,
    private val forceRetry: Boolean,
    private val tracker: TaggedHolder,
    private val targetState: ReplyMarker
) : suspend (NativeSession) -> Unit {
    override suspend operator fun invoke(session: NativeSession) {
        val uiState = repository.uiState
        uiState.update {
            it.copy(
                isBusy = true,
                error = "",
                message = ""
            )
        }
        val ugcStatus = withContext(Dispatchers.IO) {
            repository.store.fetchUgcStatus(session.accessToken)
        }
        // With forceRetry set, the terms show even when they are not required; an accepted status
        // never shows them.
        if (!ugcStatus.accepted && (forceRetry || ugcStatus.required)) {
            tracker.secondary = targetState
            uiState.update {
                it.copy(isBusy = false, ugcStatus = ugcStatus, showUgcTerms = true)
            }
        } else {
            uiState.update { it.copy(ugcStatus = ugcStatus) }
            tracker.submitDiscussion(session, targetState)
        }
    }
}
