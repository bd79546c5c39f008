package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class BatchSendCoroutine(
    private val repository: LearningViewModel,
    private val source: InboxItem,
) {
    suspend fun run(session: Account): Any {
        // Token comes from the passed session, not from repository state.
        val accessToken = session.accessToken
        val ids = listOf(source.id)
        // FetchTask is the block, so the one-id fetch runs on Dispatchers.IO.
        return withContext(
            Dispatchers.IO,
            FetchTask(
                courseOverviewIds = ids,
                api = repository.store,
                token = accessToken,
            ),
        )
    }
}
