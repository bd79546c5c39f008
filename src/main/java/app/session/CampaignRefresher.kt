/*
 * Marks every inbox item of one kind read, first on the server on the IO dispatcher and then in
 * local state. Locally it stores the returned unread counts and clears the error.
 */
package app.session

import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CampaignRefresher(
    private val viewModel: LearningViewModel,
    private val target: InboxKind,
) : suspend (NativeSession) -> Unit {
    override suspend operator fun invoke(session: NativeSession) {
        val unread = withContext(Dispatchers.IO) {
            viewModel.store.markInboxItemRead(
                accessToken = session.accessToken,
                kind = target,
            )
        }
        viewModel.updateState { current ->
            val updatedItems = current.inboxItems.map { item ->
                if (item.kind == target && item.readAt == null) {
                    InboxItem.withReadAt(item, Instant.now().toString())
                } else {
                    item
                }
            }
            current.copy(
                inboxItems = updatedItems,
                inboxUnread = unread,
                error = "",
            )
        }
    }
}
