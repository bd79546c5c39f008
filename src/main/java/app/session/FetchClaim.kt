package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** UseCase: получение объекта ClaimInboxPopupCall с сервера по ключу. */
internal class FetchClaim(
    private val repository: AppViewModel,
    private val session: PopupClaimIdentity,
) {
    /**
     * Construction runs on Dispatchers.IO, off the caller's thread.
     */
    suspend fun run(recording: NativeSession) = withContext(Dispatchers.IO) {
        ClaimInboxPopupCall(repository.store, recording.accessToken, session)
    }
}
