package app.session

import java.util.concurrent.CancellationException

/** UseCase: владеет сценарием "Release claim" и его зависимостями. */
internal class ReleaseClaimSafely(
    private val repository: AppViewModel,
    private val recording: NativeSession,
    private val state: ClaimController,
    private val claim: ActiveClaim,
) {
    suspend fun run() {
        try {
            repository.authActions.withSession(recording, ResponseMapper.CLAIM_RELEASE_LOG) { session ->
                sendInBackground(
                    store = repository.store,
                    accessToken = session.accessToken,
                    recordingId = claim.identity,
                    claimToken = claim.token,
                    endpoint = "release",
                )
            }?.let {
                // Clear only if the pending claim still has this token, so a newer claim set
                // meanwhile is kept.
                if (state.pendingClaim?.token == claim.token) {
                    state.pendingClaim = null
                    state.clearSelectedClaim()
                }
            }
        } catch (error: CancellationException) {
            // Rethrown so cancellation propagates; the finally block still runs.
            throw error
        } catch (error: Exception) {
            logFailure("claim-v2", "release", error)
        } finally {
            // Also clears after a failed or null release, unless the claim was shown as confirmed.
            if (state.pendingClaim?.token == claim.token && !claim.shownConfirmed) {
                state.pendingClaim = null
                state.clearSelectedClaim()
            }
        }
    }
}
