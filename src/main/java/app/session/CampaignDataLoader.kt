/*
 * Marks a single inbox message read on the server, on the IO dispatcher, and returns the unread
 * counts that the store reports back.
 */
package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CampaignDataLoader(
    private val viewModel: LearningViewModel,
    private val entry: InboxItem,
) : suspend (NativeSession) -> InboxUnreadCounts {
    override suspend operator fun invoke(session: NativeSession): InboxUnreadCounts = withContext(Dispatchers.IO) {
        viewModel.store.markMessagesRead(
            accessToken = session.accessToken,
            ids = listOf(entry.id),
        )
    }
}
