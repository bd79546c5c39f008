/*
 * Wraps the account id in an ApplyCampaignJob and hands it to syncSuspend.
 */
package app.session

private class AccountLoadCoroutine(
    private val repository: LearningViewModel,
    private val accountId: String,
) {
    suspend fun run() {
        repository.syncSuspend(
            ApplyCampaignJob(repository, accountId),
        )
    }
}
