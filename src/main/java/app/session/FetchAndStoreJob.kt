package app.session

/**
 * Runs a MemberUnblocker through syncSuspend, with this view model as its repository.
 */
internal suspend fun AppViewModel.fetchAndStoreJob(campaignId: String, token: String) {
    syncSuspend(
        task =
            MemberUnblocker(
                repository = this,
                campaignId = campaignId,
                token = token,
            ),
    )
}
