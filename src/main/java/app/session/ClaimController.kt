/*
 * Coordinates popup claims for the signed-in user across two modes: a timed legacy fallback and a
 * claim fetched per user. refresh gates on session state, resets per-user state when the user id
 * changes, and merges notification hints. It then either forwards the hint during the legacy
 * window or acquires a registry ticket and launches FetchClaimJob. tryClaim, onCampaignEvent and
 * releaseClaim act only on the current pendingClaim, matched by token or item and by account id.
 * Each launch sets an in-flight flag or gate first and undoes it when the launch is rejected or
 * the job completes.
 */
package app.session

import android.app.Application
import app.ui.MultiLambda
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class ClaimController(
    @JvmField val store: LearningViewModel,
) {
    @JvmField val claimTimer = SessionStore(store.getApplication<Application>(), SESSION_TIMER_V1)
    @JvmField val claimRegistry = PopupRequestGate()
    /**
     * Starts UNKNOWN, becomes LEGACY in startLegacyClaim and returns to UNKNOWN on a user change;
     * the shown-report path in onCampaignEvent runs only in V2.
     */
    @JvmField var claimMode = SessionMode.UNKNOWN
    /**
     * Wall-clock deadline of the legacy window; 0 means no window.
     */
    @JvmField var legacyUntilMillis = 0L
    /**
     * User id the per-user claim state belongs to; refresh resets that state when the session's
     * user id differs.
     */
    private var ownerKey = ""
    /**
     * The claim the other methods act on; releaseClaim clears it only if the token still matches.
     */
    @JvmField var pendingClaim: ActiveClaim? = null

    /**
     * Releases [claim] on the server, then drops it locally if it is
     * still the pending claim.
     */
    suspend fun releaseClaim(
        session: NativeSession,
        claim: ActiveClaim,
    ) {
        try {
            store.authActions.runWithAuthRetry(session) {
                ReleaseClaimJob(store, claim)(it)
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the broad Exception catch below cannot swallow it.
            throw error
        } catch (error: Exception) {
            // Other failures are only logged; the finally block still runs.
            PopupUiKt.logFailure("claim-v2", "release-after-shown-failure", error)
        } finally {
            // Runs on success, failure or cancellation; the token check stops a newer claim set
            // meanwhile from being dropped.
            val pending = pendingClaim
            if (pending?.token == claim.token) {
                pendingClaim = null
                clearSelectedClaim()
            }
        }
    }
    fun startLegacyClaim(
        newEpochKnown: Boolean,
        ticket: PopupRequestTicket,
        hint: NotificationPopupHint?,
        generation: Int,
    ) {
        claimMode = SessionMode.LEGACY
        // Example: called at 1,000,000 ms, refresh stays in legacy handling until 1,300,000 ms.
        legacyUntilMillis = System.currentTimeMillis() + CLAIM_TIMEOUT_MILLIS
        pendingClaim = null
        // Consume the retry flag if this ticket is still the active one.
        val syncedEpoch = synchronized(claimRegistry) {
            // The flag is read and cleared only when this ticket is still active; also returns its
            // previous value.
            claimRegistry.activeTicket == ticket && claimRegistry.pendingRetry.also {
                claimRegistry.pendingRetry = false
            }
        }
        store.showDialog(CampaignKind.CLAIM_V2, CheckState.V2_FALLBACK, DiagnosticReason.NONE, generation)
        store.manualPopupActions.onPopupHint(
            newEpochKnown || syncedEpoch || hint != null,
            hint,
        )
    }

    @JvmOverloads
    fun refresh(
        newEpochKnown: Boolean = false,
        hint: NotificationPopupHint? = null,
    ) {
        // Nothing happens without a session, while a password change is required, or during boot.
        val state = store.uiState.value
        val session = state.session ?: return
        if (session.mustChangePassword || state.isBooting) return
        // On a user switch, registry tickets, the pending claim, the mode, the legacy deadline and
        // shown popups are all reset.
        if (ownerKey != session.userId) {
            ownerKey = session.userId
            claimRegistry.reset()
            pendingClaim = null
            claimMode = SessionMode.UNKNOWN
            legacyUntilMillis = 0L
            clearSelectedClaim()
        }
        val now = System.currentTimeMillis()
        val storedHint = store.stateStore.loadPendingClaim(now, session.userId)
        // A passed hint counts only if CampaignHints judges it recent for this user.
        val freshHint = hint?.takeIf {
            CampaignHints.isRecentHint(it, session.userId, now)
        }
        // The higher generation wins, e.g. fresh 4 vs stored 7 picks stored; on a tie the fresh
        // hint wins, as maxByOrNull keeps the first maximum.
        val newest = listOfNotNull(freshHint, storedHint)
            .maxByOrNull { it.generation }
        val known = newEpochKnown || newest != null
        if (known) {
            store.showDialog(CampaignKind.POPUP, CheckState.REFRESH_REQUESTED)
        }
        // Within the legacy window no fetch is made; the hint goes straight to the manual popup
        // actions.
        if (claimMode == SessionMode.LEGACY && now < legacyUntilMillis) {
            store.manualPopupActions.onPopupHint(known, newest)
            return
        }
        // A fetch starts only when there is no pending claim for this user.
        if (pendingClaim?.accountId != session.userId) {
            // A null ticket means the registry refused the request, so no fetch is launched.
            val ticket = claimRegistry.acquire(session.userId, known) ?: return
            val sessionId = claimTimer.resolveSurfaceSession(now)
            // If the launch is rejected, the ticket is released at once so later refreshes are not
            // blocked.
            val job = store.launchScoped(
                FetchClaimJob(
                    store = store,
                    session = session,
                    controller = this,
                    newEpochKnown = known,
                    ticket = ticket,
                    hint = newest,
                    identity = sessionId,
                ),
            ) ?: run {
                claimRegistry.release(ticket)
                return
            }
            // The ticket is released however the fetch ends, including cancellation.
            job.invokeOnCompletion {
                claimRegistry.release(ticket)
            }
        }
    }

    fun clearSelectedClaim() {
        store.uiState.update {
            it.copy(
                importantMessagePopups = emptyList<InboxItem>(),
                campaignMessagePopups = emptyList<InboxItem>(),
            )
        }
    }

    fun tryClaim(
        claim: ActiveClaim,
        pending: String,
        callable: () -> Unit,
    ) {
        // A claim is run only once at a time, only for the current pending token and only for the
        // account now signed in.
        if (claim.completionInFlight) return
        if (pendingClaim?.token != claim.token) return
        val viewModel = store
        val session = viewModel.uiState.value.session ?: return
        if (session.userId != claim.accountId) return
        // Set before launching so repeated taps return early while the runner is active.
        claim.completionInFlight = true
        val job = viewModel.launchScoped(
            ClaimRunner(
                controller = this,
                claim = claim,
                viewModel = viewModel,
                callable = callable,
                session = session,
                pending = pending,
            ),
        ) ?: run {
            claim.completionInFlight = false
            return
        }
        job.invokeOnCompletion {
            claim.completionInFlight = false
        }
    }

    fun onCampaignEvent(small: String, item: String) {
            val viewModel = store
            val pending = pendingClaim
            // First path: the shown event for the pending V2 claim's item, reported at most once.
            if (claimMode == SessionMode.V2 && pending != null
                && pending.item.id == small && pending.itemType == item) {
                if (pending.shownConfirmed || pending.shownReportInFlight) return
                val session = viewModel.uiState.value.session ?: return
                if (session.userId != pending.accountId) return
                // Report that the pending claim's item was shown.
                pending.shownReportInFlight = true
                val job = viewModel.launchScoped(
                    ClaimShownJob(
                        controller = this,
                        pending = pending,
                        viewModel = viewModel,
                        item = item,
                        session = session,
                    ),
                ) ?: run {
                    pending.shownReportInFlight = false
                    return
                }
                job.invokeOnCompletion {
                    pending.shownReportInFlight = false
                }
                return
            }
            // Second path: only campaign items, looked up by id among the campaign popups.
            if (item != "campaign") return
            val owner = viewModel.campaignActions
            val core = owner.owner
            val state = core.uiState
            val slug = state.value.campaignMessagePopups.firstOrNull {
                it.id == small
            } ?: return
            val session = state.value.session ?: return
            if (slug.id in owner.shownCampaignIds) return
            // add returns false for an id already present, so duplicate events do not launch a
            // second show.
            if (!owner.dismissedCampaignIds.add(slug.id)) return
            // Roll back the show-gate if the launch is rejected.
            val release = slug.id
            val job = core.launchScoped(
                ShowCampaignCoroutine(core = core, session = session, owner = owner, slug = slug),
            )
            if (job == null) {
                owner.dismissedCampaignIds.remove(release)
                return
            }
            job.invokeOnCompletion { MultiLambda(owner, 12, slug)(it) }
        }

    companion object {
        /**
         * Five minutes.
         */
        private const val CLAIM_TIMEOUT_MILLIS = 300_000L
        private const val SESSION_TIMER_V1 = 1
    }
}
