/*
 * Signs the account out in stages. It cancels session work and clears offline and account data,
 * then runs remote and local push cleanup in parallel. After that it clears the stored session and
 * resets in-memory state. A failure while clearing data or the stored session stops the process
 * through signOutFailed, which puts a message in uiState so the user can retry. Push cleanup
 * failures are only logged.
 */
package app.session

import android.app.Application
import android.provider.Settings
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SignOutSession(
    private val holder: LearningViewModel,
    private val store: OfflineSyncManager,
    private val account: NativeSession,
    private val config: AccountEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val userId = account.userId
        val uiState = holder.uiState
        // Requests cancellation of every child job before any data is deleted.
        holder.sessionJob.cancelChildren()
        holder.resetOfflineState(true)
        try {
            store.recordLocalCleanup(userId, config)
            holder.accessChecker.deleteAccountData(userId)
            store.clearCache(userId)
        } catch (e: CancellationException) {
            // Cancellation is rethrown, not reported as a failed sign-out.
            throw e
        } catch (e: Exception) {
            signOutFailed(uiState, "Could not clear offline data. Please try signing out again.")
            return
        }
        // Both push cleanups run in parallel; an incomplete cleanup is only logged.
        val androidId = Settings.Secure.getString(holder.getApplication<Application>().contentResolver, "android_id") ?: ""
        // Both jobs start before either is awaited, so the two cleanups overlap; each yields a
        // Boolean success flag.
        val endpointJob = scope.async { RemotePushCleanup(androidId, holder, account).invoke() }
        val localJob = scope.async { LocalPushCleanup(holder).invoke() }
        val endpointOk = endpointJob.await()
        val localOk = localJob.await()
        if (!endpointOk || !localOk) {
            Log.w(
                "MitaRelLmsSession",
                "Push cleanup was incomplete; durable signed-out notification suppression remains active.",
            )
        }
        try {
            holder.sessionStore.clearSession()
            holder.courseStore.clearExpandedChapters(userId)
        } catch (e: Exception) {
            signOutFailed(uiState, "Offline data was cleared, but sign-out could not finish. Please try again.")
            return
        }

        // Reset in-memory state for the next session.
        holder.campaignActions.reset(true)
        holder.deviceToken = ""
        // A fresh LmsAppState replaces the whole state instead of being copied from it, so no
        // field of the old session carries over.
        uiState.value = LmsAppState(null, "", 0, 0x4800000)
        holder.refreshJob = null
    }

    /**
     * Keeps the rest of the state but empties the course, book, inbox and offline fields, clears
     * isBusy and shows the message.
     */
    private fun signOutFailed(uiState: MutableStateFlow<LmsAppState>, message: String) {
        uiState.update { state ->
            state.copy(
                isBusy = false,
                course = null,
                selectedLesson = null,
                courses = emptyList<Any>(),
                selectedBook = null,
                inboxItems = emptyList<InboxItem>(),
                offlineResources = emptyList<Any>(),
                offlineStorageBytes = 0L,
                error = message,
            )
        }
        holder.refreshJob = null
    }
}
