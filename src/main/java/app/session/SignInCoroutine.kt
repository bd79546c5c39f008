/*
 * Runs one sign-in. It clears the visible account data and marks the UI busy, logs in on
 * Dispatchers.IO, saves the session, and decides whether to keep a retained offline account. It
 * then publishes the session, copies the pending notification token, and starts the follow-up
 * refreshes. Cancellation is rethrown, and any other failure ends the busy state with an error
 * message.
 */
package app.session

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.invoke

class SignInCoroutine(
    private val repository: LearningViewModel,
    private val email: String,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is cleared before the network call so that data from an earlier account is not
        // shown while login runs.
        repository.uiState.update {
            it.copy(
                isBusy = true,
                courses = emptyList<Any>(),
                expandedUnitIdByCourse = emptyMap<Any, Any>(),
                inboxItems = emptyList<InboxItem>(),
                discussionPostDrafts = emptyMap<Any, Any>(),
                error = "",
                message = "",
            )
        }
        try {
            val api = repository.store
            val account = Dispatchers.IO { api.login(email.trim(), password) }
            repository.sessionStore.saveSession(account)
            var savedSession = repository.sessionStore.takeRetainedOfflineAccount(account.userId)
            if (savedSession != null) {
                // A failed check keeps the saved session.
                val hasNoData = try {
                    val summary = repository.accessChecker.countAccountRecords(savedSession)
                    // The retained account counts as empty only when rows, files and bytes are all
                    // zero or less. For example, 0 rows, 0 files and 0 bytes clears it, while 0
                    // rows and 1 file keeps it.
                    summary.rowCount <= 0 && summary.fileCount <= 0 && summary.storageBytes <= 0L
                } catch (exception: Exception) {
                    false
                }
                if (hasNoData) {
                    repository.sessionStore.clearRetainedOfflineAccount()
                    savedSession = null
                }
            }
            val savedSessionValue = savedSession ?: ""
            // The offline library is read only when no password change is required.
            if (!account.mustChangePassword) repository.refreshAccount(account.userId)
            repository.uiState.update {
                it.copy(session = account, retainedOfflineAccountId = savedSessionValue)
            }
            repository.deviceToken = repository.sessionStore.pendingNotificationToken
            repository.refreshFcmToken()
            repository.refreshSuspend(session = account, pendingSlug = repository.pendingCourseSlug)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            repository.uiState.update {
                it.copy(
                    isRefreshing = false,
                    isBusy = false,
                    error = LearningViewModel.errorMessageOr("Could not sign in.", exception),
                )
            }
        }
    }
}
