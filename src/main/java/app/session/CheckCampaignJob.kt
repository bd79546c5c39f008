/*
 * Requests campaign detail for the preview's slug with the given session, discarding the result.
 */
package app.session

class CheckCampaignJob(
    private val campaignStore: LmsCourseRepository,
    private val campaignRequest: NativeCoursePreview,
) : suspend (NativeSession) -> Unit {
    override suspend operator fun invoke(claimInfo: NativeSession) {
        campaignStore.campaignDetail(
            claimInfo, campaignRequest.slug,
        )
    }
}
