/*
 * Requests an inbox page of the given kind, passing along a named campaign event with the
 * delivered flag set, and discards the loaded page.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

class CampaignEventSender(
    private val repository: LmsCourseRepository,
    private val detail: NativeSession,
    private val target: InboxKind,
    private val eventName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.loadInboxPage(
            session = detail,
            kind = target,
            campaignEvent = eventName,
            campaignDelivered = true,
        )
    }
}
