package app.session

import kotlinx.coroutines.CoroutineScope

/**
 * Hands source to a CampaignListRefresher bound to this view model (marks the item read).
 */
class LoadPortalCoroutine(private val viewModel: LearningViewModel, private val source: InboxItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncSuspend(CampaignListRefresher(viewModel, source))
    }
}
