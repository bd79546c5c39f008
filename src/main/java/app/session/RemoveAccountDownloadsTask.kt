package app.session

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class RemoveAccountDownloadsTask(
    private val store: LearningViewModel,
    private val accountRequest: OfflineSyncManager,
    private val accountId: String,
) {
    suspend operator fun invoke() {
        // Old messages are cleared so only this removal's outcome is shown.
        store.uiState.update { it.copy(isBusy = true, errorMessage = "", statusMessage = "") }
        try {
            // Steps run in order; if one throws, the later ones are skipped, including the session
            // clear.
            OfflineSyncManager.recordLocalCleanup(accountRequest, accountId, AccountEvent.ACCOUNT_REMOVED)
            store.accessChecker.deleteAccountData(accountId)
            OfflineSyncManager.clearCache(accountRequest, accountId)
            store.courseStore.remove(accountId)
            store.sessionRepository.clear()
            store.uiState.update {
                it.copy(
                    isBusy = false,
                    previousAccountPrompt = "",
                    statusMessage = "Previous account downloads were removed.",
                )
            }
        } catch (error: CancellationException) {
            // Cancellation propagates instead of being shown as a removal error.
            throw error
        } catch (error: Exception) {
            store.uiState.update {
                it.copy(
                    isBusy = false,
                    errorMessage = LearningViewModel.errorMessageOr("Could not remove previous account downloads.", error),
                )
            }
        }
    }
}
