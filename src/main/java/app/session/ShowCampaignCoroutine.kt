package app.session

import java.util.concurrent.CancellationException

private suspend fun LearningViewModel.ShowCampaignCoroutine(session: NativeSession, campaignStore: CampaignPopupController, source: InboxItem) {
    try {
        // Report the shown campaign to the server, retrying on failure.
        val echoed = requestWithRetry(
            retryDelaysMs,
            { refreshSession(session) },
            { error -> isTransientFailure(error) },
        ) { app.session.ShowCampaignCoroutine(session, source) }
        // Only act when the account that reported it is still the signed-in one.
        val currentAccountId = uiState.value.session?.userId
        // A null echo means no confirmation, so nothing is recorded or shown.
        if (echoed != null && currentAccountId == session.userId) {
            campaignStore.onCampaignShown(source)
            showDialogWithDefaults(
                kind = DialogKind.CAMPAIGN,
                checkState = CheckState.SHOWN_CONFIRMED,
                statusCode = 200,
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so cancelling the scope still stops this coroutine; the generic catch would
        // swallow it.
        throw e
    } catch (e: Exception) {
        // Other failures are only logged; no dialog appears.
        logFailure("campaign", "shown", e)
    }
}
