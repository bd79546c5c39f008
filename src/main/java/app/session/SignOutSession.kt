package app.session

import android.provider.Settings
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

private class SignOutSession(
    private val holder: LearningViewModel,
    private val store: OfflineSyncManager,
    private val account: NativeSession,
    private val config: AccountEvent,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Read the user id and state holder before anything is cleared, so every later step and
        // any failure message target this account.
        val userId = account.userId
        val uiState = holder.uiState
        v5.w_2.f(holder.sessionScope)
        holder.cachedHome = null
        holder.cachedCourse = null
        holder.cachedLesson = null
        holder.cachedProgress = null
        // If any local cleanup step throws, sign-out stops here with the session still in place,
        // so the user can retry.
        try {
            store.recordLocalCleanup(userId, config)
            holder.accessChecker.deleteAccountData(userId)
            store.clearCache(userId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            signOutFailed(uiState, "Could not clear offline data. Please try signing out again.")
            return
        }
        // Both push cleanups run in parallel; an incomplete cleanup is only logged.
        val androidId = Settings.Secure.getString(holder.appContext.contentResolver, "android_id") ?: ""
        val endpointJob = scope.async { RemotePushCleanup(androidId, holder, account).invoke() }
        val localJob = scope.async { LocalPushCleanup(holder).invoke() }
        // Both jobs are started before either is awaited.
        val endpointOk = endpointJob.await()
        val localOk = localJob.await()
        if (!endpointOk || !localOk) {
            Log.w(
                "MitaRelLmsSession",
                "Push cleanup was incomplete; durable signed-out notification suppression remains active.",
            )
        }
        // The stored session is cleared only after offline data was removed.
        try {
            holder.sessionRepository.clear()
            holder.courseStore.removeAccount(userId)
        } catch (e: Exception) {
            signOutFailed(uiState, "Offline data was cleared, but sign-out could not finish. Please try again.")
            return
        }

        // Reset in-memory state for the next session.
        holder.pendingIds.clear()
        holder.deviceToken = ""
        uiState.value = LmsAppState(isBusy = false, mutationError = "")
        holder.refreshJob = null
    }

    /**
     * Clears the account's loaded content and shows the message, but keeps other fields of the
     * current state.
     */
    private fun signOutFailed(uiState: MutableStateFlow<LmsAppState>, message: String) {
        uiState.update { state ->
            state.copy(
                isBusy = false,
                isLoading = false,
                selectedCourse = null,
                selectedLesson = null,
                isLessonLoading = false,
                activeClaim = null,
                courses = emptyList(),
                books = emptyList(),
                notifications = emptyList(),
                assignments = emptyList(),
                downloads = emptyList(),
                lastSyncedAt = 0L,
                mutationError = message,
            )
        }
        holder.refreshJob = null
    }
}
