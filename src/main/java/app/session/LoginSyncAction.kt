/*
 * Runs an account lookup through runWithAuthRetry as a coroutine body. Cancellation is rethrown
 * and retryable failures are ignored. A revoked session or a 401 stores the session with a sign-in
 * message. Any other failure is swallowed, and backgroundJob is reset on every exit.
 */
package app.session

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class LoginSyncAction(private val session: LearningViewModel, private val account: NativeSession, private val manager: OfflineSyncManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation is rethrown first so the broad Exception catch does not swallow it.
        try { session.authActions.runWithAuthRetry(account, AccountLookupCoroutine(session)) } catch (cancelled: CancellationException) { throw cancelled } catch (cause: Exception) {
            when { LearningViewModel.isRetryable(cause) -> Unit; manager.isSessionRevoked(cause) -> session.storeSession(account, LearningViewModel.errorMessageOr("ဤ Login ကို အသုံးပြုခွင့် ရပ်ဆိုင်းထားပါသည်။ Same account ဖြင့် Login ပြန်ဝင်ပါ။ Downloaded lessons များ မပျက်ပါ။", cause)); cause is ApiException && cause.statusCode == 401 -> session.storeSession(account, "Session expired. Same account ဖြင့် Login ပြန်ဝင်ပါ။ Downloaded lessons များ မပျက်ပါ။") }
        } finally { session.backgroundJob = null }
    }
}
