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
) {
    /**
     * The prompt is shown and old messages are cleared before the status fetch.
     */
    suspend operator fun invoke(session: NativeSession) {
        val uiState = repository.uiState
        uiState.update {
            it.copy(
                isPromptVisible = true,
                errorMessage = "",
                statusMessage = ""
            )
        }
        // The fetch runs on the IO dispatcher.
        val ugcStatus = withContext(Dispatchers.IO) {
            FetchUgcStatus(repository.store, session.userEmail).invoke()
        }
        // forceRetry shows the terms dialog even when terms are not required. Until then
        // targetState is held on tracker.secondary rather than submitted.
        if (!ugcStatus.accepted && (forceRetry || ugcStatus.required)) {
            tracker.secondary = targetState
            uiState.update {
                it.copy(isPromptVisible = false, channelIntegrator = ugcStatus, isUgcTermsDialogVisible = true)
            }
        } else {
            uiState.update { it.copy(channelIntegrator = ugcStatus) }
            tracker.submitDiscussion(session, targetState)
        }
    }
}
