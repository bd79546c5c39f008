/*
 * Fetches the pending important popups for one account and merges the ones not yet handled into
 * the UI state, then reports the outcome through showDialog. The fetch runs through
 * retryWithBackoff, which is given the delay list and lambdas that read whether the account is
 * still current, the current session and the current generation. A result is applied only while
 * the account and the session in the UI state both still belong to the same user. A 404 with
 * reason "popup_inbox_disabled" switches to a five-minute suppression and reports nothing. Other
 * failures are logged and reported as FETCH_FAILED.
 */
package app.session

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import popup.PopupSuppression

/** Fetches the pending important messages of an account and merges the unhandled ones into the UI state. */
class PopupInboxCoroutine(
    private val account: NativeSession,
    private val prefs: PopupSuppression,
    private val viewModel: LearningViewModel,
    private val popupConfig: NotificationPopupHint?,
    private val target: PopupRequestTicket,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateStore = viewModel.stateStore
        try {
            val pendingPayload =
                retryWithBackoff(
                    PopupUiKt.RETRY_DELAYS_MS,
                    { viewModel.isCurrentAccount(account) },
                    { viewModel.currentSession() },
                    { null },
                    { viewModel.currentSessionGeneration() },
                ) { viewModel.store.fetchPendingPopups(account.accessToken, popupConfig?.messageId) }
            // A result for another account is dropped.
            if (pendingPayload == null || pendingPayload.accountId != account.userId) return
            // A successful fetch lifts any suppression left over from an earlier disabled
            // response.
            prefs.suppressedUntil = 0L
            var preFilter = 0
            var normalizedCount = 0
            // MutableStateFlow.update may run this lambda more than once under contention, so the
            // counters are assigned, not added to, and the last run's values count.
            viewModel.uiState.update { state ->
                if (state.session?.userId != account.userId) return@update state
                // Merging into an empty list counts the fetched items that are not yet handled,
                // leaving out the popups already queued in the state.
                preFilter = PopupUiKt.mergeUnhandled(
                    emptyList<InboxItem>(),
                    pendingPayload.items,
                    state.handledImportantMessageIds,
                ).size
                // The same merge against the popups already in the state gives the list that is
                // stored.
                val unhandled = PopupUiKt.mergeUnhandled(
                    state.importantMessagePopups,
                    pendingPayload.items,
                    state.handledImportantMessageIds,
                )
                normalizedCount = unhandled.size
                state.copy(importantMessagePopups = unhandled)
            }
            // For example, three fetched items that are all handled give preFilter 0 with a
            // non-empty list, so POLICY_REJECTED. An empty fetch gives FETCHED, and any unhandled
            // item gives STATE_QUEUED.
            val pendingState = when {
                preFilter > 0 -> CheckState.STATE_QUEUED
                pendingPayload.items.isEmpty() -> CheckState.FETCHED
                else -> CheckState.POLICY_REJECTED
            }
            viewModel.showDialog(
                CampaignKind.IMPORTANT,
                pendingState,
                DiagnosticReason.NONE,
                200,
                pendingPayload.items.size,
                preFilter,
                normalizedCount,
                -1,
            )
            // The pending claim is cleared only after a success or a disabled inbox. Other
            // failures leave it in place.
            if (popupConfig != null) {
                stateStore.clearPendingClaimFor(popupConfig.generation, account.userId)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (err: ApiException) {
            // Any other API error is logged, and its status code goes to showDialog.
            if (err.statusCode == 404 && err.reason == "popup_inbox_disabled") {
                // A disabled popup inbox suppresses further requests for five minutes.
                prefs.suppressedUntil = System.currentTimeMillis() + 300000L
                (prefs.requestGate as PopupRequestGate).clearPending(target)
                if (popupConfig != null) {
                    stateStore.clearPendingClaimFor(popupConfig.generation, account.userId)
                }
            } else {
                PopupUiKt.logFailure(
                    "important",
                    "pending",
                    err,
                )
                viewModel.showDialog(CampaignKind.IMPORTANT, CheckState.FETCH_FAILED, DiagnosticReason.NONE, err.statusCode)
            }
        } catch (e: Exception) {
            // Errors that are not ApiException are reported without a status code.
            PopupUiKt.logFailure(
                "important",
                "pending",
                e,
            )
            viewModel.showDialog(CampaignKind.IMPORTANT, CheckState.FETCH_FAILED)
        }
    }
}
