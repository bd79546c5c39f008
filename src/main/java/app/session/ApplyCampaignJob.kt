/*
 * Wraps course hydration for a fixed campaign id as a suspend function of a session.
 */
package app.session

class ApplyCampaignJob(
    private val store: LearningViewModel,
    private val campaignId: String,
) : suspend (NativeSession) -> Unit {
    override suspend operator fun invoke(claimInfo: NativeSession) {
        store.hydrateCourse(claimInfo, campaignId)
    }
}
