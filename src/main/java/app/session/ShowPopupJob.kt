/*
 * Marks the UI busy and clears message and error, then loads the book preview for the placement's
 * slug through the store's syncSuspend.
 */
package app.session

import kotlinx.coroutines.flow.update

class ShowPopupJob(
    private val store: LearningViewModel,
    private val popupRequest: LmsCourseRepository,
    private val placement: NativeBookPreview,
) {
    suspend operator fun invoke() {
        store.uiState.update {
            it.copy(
                isBusy = true,
                message = "",
                error = "",
            )
        }
        store.syncSuspend { popupRequest.loadBookPreview(it, placement.slug) }
    }
}
