package app.session

import kotlinx.coroutines.CoroutineScope

class GuardedInvokeJob(
    private val store: LearningViewModel,
    private val lastSeen: Long,
    private val delegate: suspend (CoroutineScope) -> Unit,
) {
    suspend operator fun invoke(session: CoroutineScope) {
        // Skip if the session generation changed while this
        // coroutine was queued.
        val valid = synchronized(store.sessionGeneration) {
            store.sessionGeneration.dirty &&
                lastSeen == store.sessionGeneration.version
        }
        if (valid) delegate(session)
    }
}
