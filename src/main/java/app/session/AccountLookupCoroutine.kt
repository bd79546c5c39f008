package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the session request of an account on the IO dispatcher. */
class AccountLookupCoroutine(
    private val viewModel: LearningViewModel,
) : suspend (NativeSession) -> Unit {

    override suspend fun invoke(account: NativeSession) {
        val token = account.accessToken
        val api = viewModel.store
        // The result is discarded and exceptions propagate to the caller.
        withContext(Dispatchers.IO) { api.refreshSession(token) }
    }
}
