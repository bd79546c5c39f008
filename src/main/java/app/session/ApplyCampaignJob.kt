package app.session

class ApplyCampaignJob(
    private val store: LearningViewModel,
    private val campaignId: String,
) {
    /**
     * Hydrates the course for campaignId using the session given at run time.
     */
    suspend operator fun invoke(claimInfo: NativeSession) {
        LearningViewModel.hydrateCourse(store, claimInfo, campaignId)
    }
}
