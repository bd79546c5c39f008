/*
 * Lets only one refresh run at a time through a mutex, and compares the caller's session with the
 * provider's before and after the fetch. A caller whose access token no longer matches the
 * provider's gets the provider's session back without fetching.
 */
package app.session

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Refreshes credentials after a token expires, preventing two requests from renewing it at the same time. */
class SessionRefresher2(
    private val sessionProvider: () -> NativeSession?,
    private val sessionFetcher: ProfileFetchCoroutine,
    private val sessionWriter: SessionRefreshGuard,
) {
    private val mutex = Mutex()

    suspend fun refreshSession(session: NativeSession): NativeSession {
        return mutex.withLock {
            val current = sessionProvider()
                ?: throw CancellationException("The authenticated session ended during refresh.")
            // A changed user cancels, a different access token returns the current session without
            // a fetch, and a blank refresh token fails with 401.
            when {
                current.userId != session.userId ->
                    throw CancellationException("The authenticated account changed during refresh.")
                current.accessToken != session.accessToken -> return current
                current.refreshToken.isBlank() ->
                    throw ApiException(401, "session_expired", "Session expired. Please sign in again.")
            }
            val refreshed = sessionFetcher(current)
            if (refreshed.userId != current.userId) {
                throw ApiException(401, "session_account_mismatch", "The refreshed account did not match.")
            }
            // The session is read again after the suspended fetch, since it may have changed in
            // the meantime.
            val observed = sessionProvider()
                ?: throw CancellationException("The authenticated session ended during refresh.")
            val sameCredential = observed.userId == current.userId &&
                observed.accessToken == current.accessToken
            val sameRefresh = observed.userId == current.userId &&
                observed.accessToken == refreshed.accessToken
            // If the provider still holds the old token, the writer gets the old and new sessions
            // and the new one is returned. If it already holds the refreshed token, the observed
            // session is returned.
            when {
                sameCredential -> {
                    sessionWriter.h(current, refreshed, null)
                    refreshed
                }

                sameRefresh -> observed

                else -> throw CancellationException("The authenticated session changed during refresh.")
            }
        }
    }
}
