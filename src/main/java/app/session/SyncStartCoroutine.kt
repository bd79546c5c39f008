/*
 * Marks the UI busy and clears the error and message, then passes a CheckCampaignJob for the
 * target and preview to syncSuspend.
 */
package app.session

import kotlinx.coroutines.flow.update

private class SyncStartCoroutine(
    private val repository: LearningViewModel,
    private val syncTarget: LmsCourseRepository,
    private val pageBatch: NativeCoursePreview,
) {
    suspend fun run() {
        repository.uiState.update { it.copy(isBusy = true, error = "", message = "") }
        repository.syncSuspend(
            CheckCampaignJob(syncTarget, pageBatch),
        )
    }
}
