/*
 * Deletes the local data kept for a previous account and marks the UI busy while it runs. Cleanup
 * goes through the sync manager, access checker, course store and session store, then clears the
 * retained account id and shows a success message. Any failure other than cancellation ends busy
 * mode with an error instead and leaves the retained id in place.
 */
package app.session

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RemoveAccountDownloadsTask(
    private val store: LearningViewModel,
    private val accountRequest: OfflineSyncManager,
    private val accountId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Clears any old error and message text so only this run's outcome shows.
        store.uiState.update { it.copy(isBusy = true, error = "", message = "") }
        try {
            // Steps run in order; if one throws, the later ones are skipped, including dropping the
            // prompt.
            accountRequest.recordLocalCleanup(accountId, AccountEvent.ACCOUNT_REMOVED)
            store.accessChecker.deleteAccountData(accountId)
            accountRequest.clearCache(accountId)
            store.courseStore.clearExpandedChapters(accountId)
            store.sessionStore.clearRetainedOfflineAccount()
            store.uiState.update {
                it.copy(
                    isBusy = false,
                    retainedOfflineAccountId = "",
                    message = "Previous account downloads were removed.",
                )
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            store.uiState.update {
                it.copy(
                    isBusy = false,
                    error = LearningViewModel.errorMessageOr("Could not remove previous account downloads.", error),
                )
            }
        }
    }
}
