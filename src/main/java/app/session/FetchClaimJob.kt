package app.session

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Claims the next popup for this surface. A claim of protocol 2 puts its item on screen and makes
 * the controller V2; a server without the claim endpoint (404 or another protocol) sends the
 * controller to the legacy hint path.
 */
class FetchClaimJob(
    private val store: LearningViewModel,
    private val session: NativeSession,
    private val controller: ClaimController,
    private val newEpochKnown: Boolean,
    private val ticket: PopupRequestTicket,
    private val hint: NotificationPopupHint?,
    private val identity: PopupClaimIdentity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val payload = store.authActions.runWithAuthRetry(session) { store.store.claimPopup(it.accessToken, identity) }
            if (!store.isCurrentAccount(session)) return
            if (payload.protocolVersion != 2) {
                controller.startLegacyClaim(newEpochKnown, ticket, hint, 200)
                return
            }
            controller.claimMode = SessionMode.V2
            val item = payload.item
            val token = payload.claimToken
            if (!payload.active || item == null || token.isNullOrBlank()) {
                store.showDialog(CampaignKind.CLAIM_V2, CheckState.FETCHED, DiagnosticReason.NONE, 200, 0, 0, 0, -1)
                return
            }
            val claim = ActiveClaim(session.userId, token, identity, payload.itemType, item)
            controller.pendingClaim = claim
            // An important item joins the important popups, anything else the campaign popups.
            store.updateState {
                if (it.session?.userId != session.userId) it
                else if (payload.itemType == "important") it.copy(importantMessagePopups = listOf(item))
                else it.copy(campaignMessagePopups = listOf(item))
            }
            store.showDialog(CampaignKind.CLAIM_V2, CheckState.STATE_QUEUED, DiagnosticReason.NONE, 200, 1, 1, 1, -1)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            if (e.statusCode == 404) {
                controller.startLegacyClaim(newEpochKnown, ticket, hint, 404)
            } else {
                PopupUiKt.logFailure("claim-v2", "pending", e)
                store.showDialog(CampaignKind.CLAIM_V2, CheckState.FETCH_FAILED, DiagnosticReason.NONE, e.statusCode)
            }
        } catch (e: Exception) {
            PopupUiKt.logFailure("claim-v2", "pending", e)
            store.showDialog(CampaignKind.CLAIM_V2, CheckState.FETCH_FAILED)
        }
    }
}
