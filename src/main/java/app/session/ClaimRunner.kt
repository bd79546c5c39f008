/*
 * Reports the action first and logs any failure other than cancellation instead of stopping. The
 * claim is therefore dropped and callable still runs even when the report fails.
 */
package app.session

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the user's action (pending: "dismissed", "opened" or "cta_clicked") on the claimed item,
 * drops the claim and then runs callable.
 */
class ClaimRunner(
    private val controller: ClaimController,
    private val claim: ActiveClaim,
    private val viewModel: LearningViewModel,
    private val callable: () -> Unit,
    private val session: NativeSession,
    private val pending: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.authActions.runWithAuthRetry(session) {
                viewModel.store.updatePopupClaim(it.accessToken, claim.identity, claim.token, pending)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PopupUiKt.logFailure("claim-v2", pending, e)
        }
        // Clears the controller's claim only if it is still this one, matched by token. A newer
        // claim stored meanwhile is left alone.
        if (controller.pendingClaim?.token == claim.token) {
            controller.pendingClaim = null
            controller.clearSelectedClaim()
        }
        callable()
    }
}
