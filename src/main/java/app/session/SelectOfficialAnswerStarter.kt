package app.session

import kotlinx.coroutines.CoroutineScope

/**
 * Marks a reply as the official answer of a discussion post (SwitchAction kind 14); a null replyId
 * clears it. The course is reloaded afterwards so the post shows the new answer.
 */
class SelectOfficialAnswerStarter(
    private val viewModel: LearningViewModel,
    private val postId: String,
    private val replyId: String?,
    private val courseSlug: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncSuspend { session ->
            viewModel.updateState { it.copy(isBusy = true, error = "", message = "") }
            viewModel.store.markOfficialAnswer(session.accessToken, postId, replyId)
            viewModel.hydrateCourse(session, courseSlug)
            viewModel.updateState { it.copy(isBusy = false) }
        }
    }
}
