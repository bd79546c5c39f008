/*
 * Logs the account out on the server, then tears down local session data, and on either kind of
 * failure stops early with a message in the UI state. The server call comes first, and its
 * failures go to the OfflineSyncManager, which decides whether the local logout may still go on.
 * Clearing the stored session comes next, and only after it succeeds are the generation bumped,
 * the child jobs of sessionJob cancelled and joined, and the view model's fields reset. Every
 * return path sets logoutJob back to null.
 */
package app.session

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.update

/** Logs the account out on the server, then clears the local session state. */
class LogoutCoroutine2(
    private val viewModel: LearningViewModel,
    private val account: NativeSession,
    private val errorHandler: OfflineSyncManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateCell = viewModel.uiState
        try {
            viewModel.store.logout(account.accessToken)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Some failures still allow the local logout to go on.
            if (!errorHandler.allowsLocalLogout(e)) {
                // When the failure does not allow a local logout, the stored session stays as it
                // is, and only the busy flag and message change.
                stateCell.update {
                    it.copy(
                        isBusy = false,
                        message = if (LearningViewModel.isRetryable(e)) {
                            "Login slot \u1000\u102d\u102f \u101c\u103d\u103e\u1010\u103a\u101b\u1014\u103a Internet \u1001\u103b\u102d\u1010\u103a\u1015\u103c\u102e\u1038 Logout \u1015\u103c\u1014\u103a\u101c\u102f\u1015\u103a\u1015\u102b\u104b"
                        } else {
                            // A failure that is not retryable gets the message from
                            // errorMessageOr, with the fixed text as its fallback.
                            LearningViewModel.errorMessageOr(
                                "Logout \u1019\u1015\u103c\u102e\u1038\u101e\u1031\u1038\u1015\u102b\u104b \u1011\u1015\u103a\u1019\u1036\u1000\u103c\u102d\u102f\u1038\u1005\u102c\u1038\u1015\u102b\u104b",
                                e,
                            )
                        },
                    )
                }
                viewModel.logoutJob = null
                return
            }
        }

        try {
            // If this throws, the server session is already gone but the local one is not, so the
            // coroutine reports it and returns before any local state is touched.
            viewModel.sessionStore.clearSession()
        } catch (e: Exception) {
            stateCell.update {
                it.copy(
                    isBusy = false,
                    message = "Server Logout \u1015\u103c\u102e\u1038\u101e\u1031\u102c\u103a\u101c\u100a\u103a\u1038 App \u1000\u102d\u102f lock \u1019\u101c\u102f\u1015\u103a\u1014\u102d\u102f\u1004\u103a\u101e\u1031\u1038\u1015\u102b\u104b App \u1000\u102d\u102f\u1015\u102d\u1010\u103a\u1015\u103c\u102e\u1038 \u1015\u103c\u1014\u103a\u1016\u103d\u1004\u1037\u103a\u1015\u102b\u104b",
                )
            }
            viewModel.logoutJob = null
            return
        }
        // The generation is bumped before the jobs are cancelled, so anything that checks the
        // generation sees the change at once.
        viewModel.sessionGeneration.incrementVersion()
        // Waits for the session jobs to finish, so they cannot write the fields cleared below.
        viewModel.sessionJob.children.forEach { it.cancelAndJoin() }

        viewModel.campaignActions.reset(true)
        viewModel.inAppMessages.clearSelectedClaim()
        viewModel.deviceToken = ""
        // A failure here is ignored, so the state reset and the clearing of logoutJob below still
        // run.
        runCatching { viewModel.resetOfflineState(true) }
        // The state is replaced with a new object rather than copied, so no field of the previous
        // state carries over.
        stateCell.value = LmsAppState(null, "", 0, 0x4800000)
        viewModel.logoutJob = null
    }
}
