package app.session

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the content for [session] and reloads the list of [plan]
 * when that kind is still the one selected on screen.
 */
class SyncPlanCoroutine(
    private val viewModel: LearningViewModel,
    private val session: NativeSession,
    private val plan: InboxKind,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.courseRepository.refreshInbox(session)
        // Checked after refresh returns, so switching kinds meanwhile skips the reload.
        if (viewModel.uiState.value.selectedInboxKind == plan) {
            viewModel.courseRepository.loadInboxPage(session, plan, null, false)
        }
    }
}
