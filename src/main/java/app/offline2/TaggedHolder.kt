package app.offline2

import android.app.Application
import app.session.DiscussionDraft2
import app.session.LearningViewModel
import app.session.NativeSession
import app.session.OpenReport
import app.session.PopupUiKt
import app.session.Reply
import app.session.ReplyMarker
import app.session.copy
import app.session.hydrateCourse
import kotlinx.coroutines.flow.update

/**
 * The view model's discussion and UGC actions. An action waits in secondary while the UGC terms
 * dialog is shown; submitDiscussion carries it out once the terms are accepted.
 */
class TaggedHolder(@JvmField val viewModel: LearningViewModel) {
    @JvmField var secondary: ReplyMarker? = null

    /** A new post or reply goes to the server, the course is reloaded and the draft cleared; a report opens its dialog. */
    suspend fun submitDiscussion(session: NativeSession, action: ReplyMarker) {
        secondary = null
        val uiState = viewModel.uiState
        when (action) {
            is OpenReport -> uiState.update { it.copy(isBusy = false, ugcReportTarget = action.target, ugcReportDetails = "") }
            is Reply -> {
                uiState.update { it.copy(isBusy = true, error = "", message = "") }
                viewModel.store.createReply(session.accessToken, action.postId, action.body, action.parentReplyId)
                viewModel.hydrateCourse(session, action.courseSlug)
                // the sent text leaves its draft (a comment on the post, or a reply to a reply)
                val key = PopupUiKt.buildKey(action.courseSlug, action.postId, action.parentReplyId)
                uiState.update { it.copy(isBusy = false, discussionCommentDrafts = it.discussionCommentDrafts - key, discussionReplyDrafts = it.discussionReplyDrafts - key) }
            }
            is DiscussionDraft2 -> {
                uiState.update { it.copy(isBusy = true, error = "", message = "") }
                val images = viewModel.store.prepareDiscussionImages(action.imageUris, viewModel.getApplication<Application>())
                viewModel.store.createDiscussion(
                    session.accessToken, action.courseSlug, action.title, action.body, action.unitId, action.lessonId, images,
                )
                viewModel.hydrateCourse(session, action.courseSlug)
                uiState.update { it.copy(isBusy = false, showDiscussionComposer = false, discussionPostDrafts = it.discussionPostDrafts - action.courseSlug) }
            }
        }
    }
}
