/*
 * Marks one inbox message read and then updates the local state to match. The server call runs on
 * the IO dispatcher and returns the new unread counts. The state update stores those counts,
 * stamps readAt on the item with the same id and clears error to an empty string.
 */
package app.session

import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CampaignListRefresher(
    private val viewModel: LearningViewModel,
    private val entry: InboxItem,
) : suspend (NativeSession) -> Unit {
    override suspend operator fun invoke(session: NativeSession) {
        val unread = withContext(Dispatchers.IO) {
            viewModel.store.markMessagesRead(
                accessToken = session.accessToken,
                ids = listOf(entry.id),
            )
        }
        viewModel.updateState { current ->
            current.copy(
                inboxUnread = unread,
                inboxItems = current.inboxItems.map { item ->
                    if (item.id == entry.id) {
                        // Instant.now() is evaluated inside the map only for items whose id
                        // matches.
                        InboxItem.withReadAt(item, Instant.now().toString())
                    } else {
                        item
                    }
                },
                error = "",
            )
        }
    }
}
