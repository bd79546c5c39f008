/*
 * Marks one inbox item as read through attemptSync, then writes the returned unread counts and a
 * current ISO-8601 read time into the UI state. Errors other than cancellation are logged, and the
 * transaction callback receives 3 in every outcome.
 */
package app.session

import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class DownloadStateUpdater(
    private val store: LearningViewModel,
    private val request: NativeSession,
    private val transaction: (Int) -> Unit,
    private val entry: InboxItem,
) {
    suspend operator fun invoke() {
        try {
            val nextUnreadCounts = store.authActions.attemptSync(request, { PopupUiKt.logFailure("important", "read", it) }) { BatchSendCoroutine(store, entry).run(it) }
            if (nextUnreadCounts != null) {
                val readAt = Instant.now().toString()
                store.uiState.update { current ->
                    if (current.session?.userId != request.userId) return@update current
                    current.copy(
                        inboxItems = current.inboxItems.map { item ->
                            if (item.id == entry.id) InboxItem.withReadAt(item, readAt) else item
                        },
                        inboxUnread = nextUnreadCounts,
                    )
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            PopupUiKt.logFailure("important", "read", error)
        } finally {
            transaction(3)
        }
    }
}
