/*
 * Requests an inbox page of the given kind with no campaign event and the delivered flag cleared,
 * and discards the loaded page.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

class CampaignEventStarter(
    private val repository: LmsCourseRepository,
    private val detail: NativeSession,
    private val target: InboxKind,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.loadInboxPage(
            session = detail,
            kind = target,
            campaignEvent = null,
            campaignDelivered = false,
        )
    }
}
