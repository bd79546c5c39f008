package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches the popup claim of this surface for a session. */
internal class FetchClaim(
    private val repository: LearningViewModel,
    private val session: PopupClaimIdentity,
) {
    /**
     * The call runs on Dispatchers.IO, off the caller's thread.
     */
    suspend fun run(recording: NativeSession) = withContext(Dispatchers.IO) {
        repository.store.claimPopup(recording.accessToken, session)
    }
}
