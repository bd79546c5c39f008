/*
 * Sends a release for one popup claim and clears the controller's pending claim only while it
 * still carries this claim's token, so a late release cannot wipe a newer claim.
 */
package app.session

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** UseCase: владеет сценарием "Release claim" и его зависимостями. */
class ReleaseClaimSafely(
    private val repository: LearningViewModel,
    private val recording: NativeSession,
    private val state: ClaimController,
    private val claim: ActiveClaim,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            repository.authActions.attemptSync(recording, { error -> PopupUiKt.logFailure("claim-v2", "release", error) }) { session ->
                repository.store.updatePopupClaim(session.accessToken, claim.identity, claim.token, "release")
            }?.let {
                // Reached only when attemptSync returns a non-null result.
                if (state.pendingClaim?.token == claim.token) {
                    state.pendingClaim = null
                    state.clearSelectedClaim()
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            PopupUiKt.logFailure("claim-v2", "release", error)
        } finally {
            // The finally block also clears a matching claim that was never confirmed as shown,
            // even after a failed or cancelled release, so an unshown claim does not stay pending.
            if (state.pendingClaim?.token == claim.token && !claim.shownConfirmed) {
                state.pendingClaim = null
                state.clearSelectedClaim()
            }
        }
    }
}
