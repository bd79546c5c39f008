/*
 * Applies a shared failure policy to server calls made for an account. runWithAuthRetry runs an
 * action, and on a 401 with a refresh token it refreshes through syncer and runs it once more.
 * attemptSync and syncAccount wrap that retry and turn failures into stored session messages or UI
 * errors. The class also deletes an account's cached book folder and logs a cleanup diagnostic.
 */
package app.session

import android.app.Application
import android.util.Log
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class OfflineSyncManager(val session: LearningViewModel) {
    /**
     * The lambda reads the session from uiState at each call rather than capturing one.
     */
    val syncer = SessionRefresher2({ session.uiState.value.session }, ProfileFetchCoroutine(this), SessionRefreshGuard(this, null))
    fun clearCache(accountId: String) {
        // The first 12 bytes of the SHA-256 digest become 24 lowercase hex characters, which name
        // the account's cache folder.
        val digest = MessageDigest.getInstance("SHA-256").digest(accountId.toByteArray(Charsets.UTF_8))
            .take(12).joinToString("") { byte -> "%02x".format(byte) }
        // The file name only locates its parent; deleting the parent removes the whole
        // book-cache/<digest> folder, and the result is ignored.
        File(session.getApplication<Application>().cacheDir, "book-cache/$digest/account-scope.pdf").parentFile?.deleteRecursively()
    }

    suspend fun recordLocalCleanup(accountId: String, event: AccountEvent) {
        try {
            // A failure here is only logged as a warning, so a diagnostic problem never interrupts
            // the cleanup caller.
            val records = session.accessChecker.countAccountRecords(accountId)
            Log.i("CampusLearnSession", "Local offline cleanup (${event.value}): $records")
        } catch (exception: Exception) {
            Log.w("CampusLearnSession", "Could not record the local offline cleanup diagnostic.", exception)
        }
    }

    /**
     * These reasons mark a session the server has ended; runWithAuthRetry never retries them.
     */
    fun isSessionRevoked(error: Exception): Boolean = error is ApiException &&
        error.reason in arrayOf("login_session_revoked", "login_limit_reached", "app_update_required")

    suspend fun <T> attemptSync(
        session: NativeSession,
        fallback: (Exception) -> Any?,
        syncAction: suspend (NativeSession) -> T,
    ): T? {
        try {
            return runWithAuthRetry(session, syncAction)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            // A 404 propagates unchanged, without a stored message and without fallback.
            if (error is ApiException && error.statusCode == 404) {
                throw error
            }
            when {
                // Revocation is tested before the 401 branch, so a revoked error that is also a
                // 401 gets the revocation message.
                isSessionRevoked(error) -> {
                    this.session.storeSession(session, LearningViewModel.errorMessageOr(
                        "ဤ Login ကို အသုံးပြုခွင့် ရပ်ဆိုင်းထားပါသည်။ Same account ဖြင့် Login ပြန်ဝင်ပါ။ Downloaded lessons များ မပျက်ပါ။",
                        error,
                    ))
                }
                error is ApiException && error.statusCode == 401 -> {
                    this.session.storeSession(session, LearningViewModel.errorMessageOr(
                        "Session expired. Sign in again to restore offline downloads.",
                        error,
                    ))
                }
            }
            // fallback runs for every other failure and its result is ignored; a null return
            // cannot be told apart from an action that itself returned null.
            fallback(error)
            return null
        }
    }

    suspend fun syncAccount(syncAction: suspend (NativeSession) -> Unit) {
        // With no signed-in session nothing runs.
        val active = session.uiState.value.session ?: return
        try {
            runWithAuthRetry(active, syncAction)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            when {
                // The first matching branch wins: revoked, then retryable, then 401, then a
                // generic message; each UI branch also clears isBusy.
                isSessionRevoked(error) -> session.storeSession(active, LearningViewModel.errorMessageOr(
                    "ဤ Login ကို အသုံးပြုခွင့် ရပ်ဆိုင်းထားပါသည်။ Same account ဖြင့် Login ပြန်ဝင်ပါ။ Downloaded lessons များ မပျက်ပါ။",
                    error,
                ))
                LearningViewModel.isRetryable(error) -> session.uiState.update { it.copy(isBusy = false, error = "Reconnect to continue.") }
                error is ApiException && error.statusCode == 401 -> session.storeSession(active, LearningViewModel.errorMessageOr("Session expired. Sign in again to restore offline downloads.", error))
                else -> session.uiState.update { it.copy(isBusy = false, error = LearningViewModel.errorMessageOr("Could not update LMS.", error)) }
            }
        }
    }

    /** Logout may finish locally when the server already ended this session. */
    fun allowsLocalLogout(error: Exception): Boolean = isSessionRevoked(error) || (error is ApiException && error.statusCode == 401)

    /**
     * The action runs at most twice. Cancellation, revocation, non-401 errors and a blank refresh
     * token rethrow the first failure. An error from refreshSession or from the second run
     * propagates without another refresh.
     */
    suspend fun <T> runWithAuthRetry(session: NativeSession, action: suspend (NativeSession) -> T): T {
        try {
            return action(session)
        } catch (cause: Exception) {
            if (cause is CancellationException || isSessionRevoked(cause)) throw cause
            if (cause !is ApiException || cause.statusCode != 401 || session.refreshToken.isBlank()) throw cause
            return action(syncer.refreshSession(session))
        }
    }
}
