package app.session

/**
 * Refreshes the content for [session] and reloads the list of [plan]
 * when that kind is still the one selected on screen.
 */
private suspend fun LearningViewModel.SyncPlanCoroutine(session: NativeSession, plan: InboxKind) {
    contentActions.refresh(session)
    // Checked after refresh returns, so switching kinds meanwhile skips the reload.
    if (uiState.value.selectedInboxKind == plan) {
        contentActions.loadPage(session, plan, null, false)
    }
}
