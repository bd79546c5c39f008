package app.session

import kotlinx.coroutines.CoroutineScope

/**
 * Unblocks a member (token is the block id) through syncSuspend, then reloads the course
 * (campaignId: the open course's slug, null when none is open).
 */
class FetchAndStoreJob(
    private val viewModel: LearningViewModel,
    private val token: String,
    private val campaignId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchAndStoreJob(campaignId, token)
}

internal suspend fun LearningViewModel.fetchAndStoreJob(campaignId: String?, token: String) {
    syncSuspend { session ->
        store.unblockMember(session.accessToken, token)
        updateState { state -> state.copy(blockedMembers = state.blockedMembers.filter { (it as UgcBlockedMember).id != token }) }
        if (campaignId != null) hydrateCourse(session, campaignId)
    }
}
