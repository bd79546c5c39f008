package app.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Joins a protected live session (MultiLambda kind 23): fetches the session's join link under the
 * signed-in account and hands it to open as a Meet, Zoom or plain https route, on the main thread.
 */
class ResolveLiveLinkStarter(
    private val viewModel: LearningViewModel,
    private val courseSlug: String,
    private val session: ProtectedSession,
    // The route opener (LambdaDispatcher kind 25); typed Any because Kotlin does not see the Java
    // lambda group as a function type.
    private val open: Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncSuspend { active ->
            val joinUrl = viewModel.store.liveSessionJoinUrl(active.accessToken, courseSlug, session.sessionId)
            val route = sessionLinkRoute(joinUrl)
            if (route == null) {
                viewModel.updateState { it.copy(error = "This live session is not open yet.") }
                return@syncSuspend
            }
            @Suppress("UNCHECKED_CAST")
            val opener = open as (SessionFlags) -> Unit
            withContext(Dispatchers.Main) { opener(route) }
        }
    }
}
