/*
 * Runs CampaignRefresher through the view model's syncSuspend, so all items of one inbox kind are
 * marked read.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

class CampaignRefreshStarter(
    private val viewModel: LearningViewModel,
    private val target: InboxKind,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.syncSuspend(CampaignRefresher(viewModel, target))
    }
}
