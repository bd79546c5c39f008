package app.session

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Reports a campaign popup as shown; on success it counts as shown and the check is recorded. */
class ShowCampaignCoroutine(
    private val core: LearningViewModel,
    private val session: NativeSession,
    private val owner: CampaignPopupController,
    private val slug: InboxItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = slug
        try {
            // Report the shown campaign to the server, retrying on failure.
            val echoed = retryWithBackoff(
                PopupUiKt.RETRY_DELAYS_MS,
                { core.isCurrentAccount(session) },
                { core.currentSession() },
                { null },
                { null },
            ) { core.authActions.runWithAuthRetry(session, ShownEventReporter(core, source)) }
            // Only act when the account that reported it is still the signed-in one.
            val currentAccountId = core.uiState.value.session?.userId
            // A null echo means no confirmation, so nothing is recorded or shown.
            if (echoed != null && currentAccountId == session.userId) {
                CampaignPopupController.onCampaignShown(owner, source)
                core.showDialog(CampaignKind.CAMPAIGN, CheckState.SHOWN_CONFIRMED, DiagnosticReason.NONE, 200)
            }
        } catch (e: CancellationException) {
            // Rethrown so cancelling the scope still stops this coroutine; the generic catch would
            // swallow it.
            throw e
        } catch (e: Exception) {
            // Other failures are only logged; no dialog appears.
            PopupUiKt.logFailure("campaign", "shown", e)
        }
    }
}
