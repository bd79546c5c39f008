/*
 * Runs as a coroutine body. With no session it does nothing. Otherwise it marks the state busy and
 * sends the change with the session's token, then stores and publishes a session whose
 * password-change flag is false and reloads the account. Any failure other than cancellation
 * clears busy and shows an error.
 */
package app.session

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the temporary password. On success the stored session and the state no longer ask for
 * a password change, and the account is loaded as after sign-in.
 */
class ChangePasswordJob(
    private val viewModel: LearningViewModel,
    private val currentPassword: String,
    private val newPassword: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.uiState.value.session ?: return
        viewModel.updateState { it.copy(isBusy = true, error = "", message = "") }
        try {
            viewModel.authActions.runWithAuthRetry(session) {
                viewModel.store.changeTemporaryPassword(it.accessToken, currentPassword, newPassword)
            }
            // The session is read again after the call, so the saved copy is built from whatever
            // session the state holds now, keeping its tokens and expiry.
            val current = viewModel.uiState.value.session ?: return
            val changed = NativeSession(current.userId, current.accessToken, current.refreshToken, current.expiresAt, current.userEmail, false)
            viewModel.sessionStore.saveSession(changed)
            viewModel.updateState { state ->
                val user = state.user
                state.copy(
                    session = changed,
                    user = user?.let { NativeUser(it.id, it.email, it.displayName, it.isAdmin, false) },
                )
            }
            viewModel.refreshSuspend(changed, viewModel.pendingCourseSlug)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.updateState { it.copy(isBusy = false, error = LearningViewModel.errorMessageOr("Could not change the password.", e)) }
        }
    }
}
