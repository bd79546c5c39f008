/*
 * Marks one inbox item as read through the store with the session's access token, and returns the
 * unread counts the store reports.
 */
package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatchSendCoroutine(
    private val repository: LearningViewModel,
    private val source: InboxItem,
) {
    suspend fun run(session: NativeSession): InboxUnreadCounts {
        val accessToken = session.accessToken
        val ids = listOf(source.id)
        // The one-id read call runs on Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            repository.store.markMessagesRead(accessToken, ids)
        }
    }
}
