package app.session

/**
 * Hands source to a CampaignListRefresher bound to this view model.
 */
private suspend fun LearningViewModel.LoadPortalCoroutine(source: InboxItem) {
    syncSuspend(CampaignListRefresher(this, source))
}
