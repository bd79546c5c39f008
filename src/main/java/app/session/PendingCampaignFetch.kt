/*
 * Runs as a coroutine body that fetches pending campaign popups for one session, merges them into
 * the shared UI state queue and reports the outcome through the tracker's showDialog. The fetch
 * goes through retryWithBackoff, and a null result ends the run silently. A success is applied
 * only while the account still matches, then a server quota or a local 30-minute spacing rule
 * gates selection. A disabled-campaign 404 sets a five-minute back-off and releases the local
 * quota, while other failures are logged and reported as FETCH_FAILED.
 */
package app.session

import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PendingCampaignFetch(
    private val campaignKey: NativeSession,
    private val cacheState: CampaignPopupController,
    private val tracker: LearningViewModel,
    private val popupConfig: NotificationPopupHint?,
    private val popupListener: PopupRequestTicket
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
        val pending = retryWithBackoff(
            PopupUiKt.RETRY_DELAYS_MS,
            { tracker.isCurrentAccount(campaignKey) },
            { tracker.currentSession() },
            { null },
            { null },
        ) { tracker.store.fetchPendingCampaignPopups(campaignKey.accessToken, popupConfig?.messageId) } ?: return
        @Suppress("UNCHECKED_CAST")
        val campaigns = pending.items as ArrayList<InboxItem>
        // A response for another account is dropped so it cannot fill this user's queue.
        if (pending.accountId != campaignKey.userId) return
        cacheState.nextCheckTime = 0L
        val localQuotaStatus = run {
            val lastShown = cacheState.lastImpressionElapsed
            val now = SystemClock.elapsedRealtime()
            if (lastShown <= 0L) {
                CampaignPopupLocalQuotaStatus(0, true)
            } else {
                // Uses the monotonic clock, with negative gaps clamped to zero. Example: 1,000,500
                // ms elapsed leaves 799,500 ms, rounded up to 800 seconds.
                val elapsed = (now - lastShown).coerceAtLeast(0L)
                // 30 minutes must pass between two popups
                val remaining = (1_800_000L - elapsed).coerceAtLeast(0L)
                if (remaining == 0L) {
                    CampaignPopupLocalQuotaStatus(0, true)
                } else {
                    CampaignPopupLocalQuotaStatus(
                        ((remaining + 999L) / 1000L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt(),
                        false,
                    )
                }
            }
        }
        val quota = pending.quota
        // A quota sent by the server overrides the local spacing rule, which applies only when
        // quota is null.
        val localAllowed = quota?.regularCampaignAllowed ?: localQuotaStatus.allowed
        val localRetryAfter = if (localAllowed) 0 else quota?.retryAfterSeconds ?: localQuotaStatus.retryAfterSeconds
        var selection = CampaignPopupEvaluation(null, 0, null, 0, 15)
        // update may rerun the lambda on contention, so selection ends up holding the run that was
        // committed.
        tracker.uiState.update { state ->
            if (state.session?.userId == campaignKey.userId) {
                selection = CampaignHelper.selectCampaign(state.campaignMessagePopups, campaigns, state.handledCampaignMessageIds, localAllowed, localRetryAfter)
                @Suppress("UNCHECKED_CAST")
                state.copy(campaignMessagePopups = selection.queue as List<InboxItem>)
            } else {
                state
            }
        }
        // A non-empty queue is reported as queued whatever the reason. The retry delay is passed
        // only for a quota rejection, otherwise -1.
        tracker.showDialog(CampaignKind.CAMPAIGN, when {
            selection.queue.isNotEmpty() -> CheckState.STATE_QUEUED
            selection.reason == DiagnosticReason.NONE -> CheckState.FETCHED
            else -> CheckState.POLICY_REJECTED
        }, selection.reason, 200, campaigns.size, selection.eligibleCount, selection.queue.size, selection.retryAfterSeconds.takeIf { selection.reason == DiagnosticReason.REGULAR_CAMPAIGN_QUOTA } ?: -1)
        // The pending claim is cleared only after the UI state has been updated.
        if (popupConfig != null) {
            tracker.stateStore.clearPendingClaimFor(popupConfig.generation, campaignKey.userId)
        }
        } catch (error: ApiException) {
            if (error.statusCode == 404 && error.reason == "campaign_popup_disabled") {
                // back off for 5 minutes
                cacheState.nextCheckTime = System.currentTimeMillis() + 300_000L
                cacheState.localQuota.release(popupListener)
                if (popupConfig != null) {
                    tracker.stateStore.clearPendingClaimFor(popupConfig.generation, campaignKey.userId)
                }
            } else {
                PopupUiKt.logFailure("campaign", "pending", error); tracker.showDialog(CampaignKind.CAMPAIGN, CheckState.FETCH_FAILED, DiagnosticReason.NONE, error.statusCode)
            }
        } catch (e: CancellationException) { throw e } catch (error: Exception) {
            PopupUiKt.logFailure("campaign", "pending", error); tracker.showDialog(CampaignKind.CAMPAIGN, CheckState.FETCH_FAILED)
        }
    }
}
