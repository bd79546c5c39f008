package app.session

import kotlinx.coroutines.CancellationException

/**
 * Reports the claim as shown, retrying with shortDelaysMs while it stays current; on success marks
 * it confirmed and shows the dialog.
 */
internal suspend fun ClaimController.claimShownJob(
    repository: AppViewModel,
    request: ActiveClaim,
    placementId: String,
    offer: NativeSession,
) {
    try {
        val shown =
            claimAttempt(
                backoffMillis = shortDelaysMs,
                isCurrent = { isClaimCurrent(repository = repository, claim = request) },
                logFor = ResponseMapper.CLAIM_SHOWN_LOG,
            ) { report ->
                repository.processClaimJob(
                    offer = offer,
                    request = request,
                    report = report,
                )
            }

        // A null result or a replaced claim ends here; release only if this request still holds
        // the pending slot, so a newer claim is left alone.
        if (shown == null || pendingClaim?.token != request.token) {
            if (pendingClaim?.token == request.token) {
                releaseClaim(session = offer, request = request)
            }
            return
        }

        request.shownConfirmed = true
        val shownKind =
            if (placementId == "important") {
                CampaignKind.IMPORTANT
            } else {
                CampaignKind.CAMPAIGN
            }
        repository.showDialog(
            kind = shownKind,
            phase = CheckState.SHOWN_CONFIRMED,
        )
    } catch (cancellation: CancellationException) {
        // Rethrow so cancellation is not handled as a claim failure.
        throw cancellation
    } catch (failure: ApiException) {
        if (failure.statusCode == 404) {
            // Claim endpoint not found: fall back to legacy mode for five minutes.
            mode = SessionMode.LEGACY
            // 5 * 60 * 1000 = 300000 ms after now.
            legacyUntilMillis = System.currentTimeMillis() + 5 * 60 * 1000L
            pendingClaim = null
            claimRegistry.clearEntries()
            clearSelectedClaim()
            val session = store.uiState.value.session
            val cached =
                session?.let {
                    store.stateStore.hintFor(
                        timeMillis = System.currentTimeMillis(),
                        userId = it.userId,
                    )
                }
            // The hint is null when there is no session.
            store.handleInAppMessage(
                reachable = true,
                hint = cached,
            )
        } else {
            logFailure("claim-v2", "shown", failure)
            if (pendingClaim?.token == request.token) {
                releaseClaim(session = offer, request = request)
            }
        }
    } catch (failure: Exception) {
        logFailure("claim-v2", "shown", failure)
        if (pendingClaim?.token == request.token) {
            releaseClaim(session = offer, request = request)
        }
    }
}
