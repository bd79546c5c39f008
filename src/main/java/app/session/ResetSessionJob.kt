/*
 * Marks the UI busy and clears message and error first, then rehydrates the course for a fixed
 * campaign through syncSuspend.
 */
package app.session

import kotlinx.coroutines.flow.update

class ResetSessionJob(
    private val store: LearningViewModel,
    private val campaignId: String,
    private val userId: String,
) {
    suspend operator fun invoke() {
        store.uiState.update {
            it.copy(
                isBusy = true,
                message = "",
                error = "",
            )
        }
        store.syncSuspend { store.hydrateCourse(it, campaignId) }
    }
}
