/*
 * Reports one pending claim as shown from a coroutine and settles the outcome on the controller.
 * Inside with(controller), pendingClaim, releaseClaim and claimMode resolve on the controller.
 * Before retrying and before each release, the job compares pendingClaim's token with this
 * request's token, so a claim that has replaced it is not released. An HTTP 404 switches the
 * controller to legacy mode instead.
 */
package app.session

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the claim as shown, retrying with SHORT_RETRY_DELAYS_MS while it stays current; on success marks
 * it confirmed and shows the dialog.
 */
class ClaimShownJob(
    private val controller: ClaimController,
    private val pending: ActiveClaim,
    private val viewModel: LearningViewModel,
    private val item: String,
    private val session: NativeSession,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
      with(controller) {
        val repository = viewModel
        val request = pending
        val placementId = item
        val offer = session
    try {
        val shown =
            retryWithBackoff(
                PopupUiKt.SHORT_RETRY_DELAYS_MS,
                { pendingClaim?.token == request.token },
                { repository.currentSession() },
                { null },
                { null },
            ) {
                repository.processClaimJob(
                    offer = offer,
                    request = request,
                    report = { error -> PopupUiKt.logFailure("claim-v2", "shown", error) },
                )
            }

        // A null result means the retries ended without a shown response. The release is skipped
        // when another claim has taken over, so that newer claim stays pending.
        if (shown == null || pendingClaim?.token != request.token) {
            if (pendingClaim?.token == request.token) {
                releaseClaim(session = offer, claim = request)
            }
            return
        }

        request.shownConfirmed = true
        // Only the placement id "important" maps to IMPORTANT; every other id shows as CAMPAIGN.
        val shownKind =
            if (placementId == "important") {
                CampaignKind.IMPORTANT
            } else {
                CampaignKind.CAMPAIGN
            }
        repository.showDialog(shownKind, CheckState.SHOWN_CONFIRMED)
    } catch (cancellation: CancellationException) {
        // This is rethrown so that coroutine cancellation propagates. Otherwise the final
        // Exception catch would log it and release the claim.
        throw cancellation
    } catch (failure: ApiException) {
        if (failure.statusCode == 404) {
            // Claim endpoint not found: fall back to legacy mode for five minutes.
            claimMode = SessionMode.LEGACY
            legacyUntilMillis = System.currentTimeMillis() + 5 * 60 * 1000L
            // Clears the pending claim, the registry and the selection so that legacy mode starts
            // with no claim in flight.
            pendingClaim = null
            claimRegistry.reset()
            clearSelectedClaim()
            val session = store.uiState.value.session
            // This is null when no session is loaded, and then the hint is sent without a cached
            // claim.
            val cached =
                session?.let {
                    store.stateStore.loadPendingClaim(
                        System.currentTimeMillis(),
                        it.userId,
                    )
                }
            store.manualPopupActions.onPopupHint(
                true,
                cached,
            )
        } else {
            PopupUiKt.logFailure("claim-v2", "shown", failure)
            if (pendingClaim?.token == request.token) {
                releaseClaim(session = offer, claim = request)
            }
        }
    } catch (failure: Exception) {
        PopupUiKt.logFailure("claim-v2", "shown", failure)
        if (pendingClaim?.token == request.token) {
            releaseClaim(session = offer, claim = request)
        }
    }
      }
    }
}
