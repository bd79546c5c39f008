package app.session

import app.offline.NetworkMode
import app.offline.OfflineDownloadSpec
import app.offline.OfflineLiveRecordingEntity
import app.recording.RecordingHolder
import java.util.concurrent.CancellationException
import F.F_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The coroutines LearningViewModel launches, one kind each; argument is the kind's input.
 */
class SessionTask(
    private val viewModel: LearningViewModel,
    private val kind: Int,
    private val argument: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.courseRepository
        when (kind) {
            // Open a course (argument: slug).
            0 -> viewModel.syncSuspend { repository.openCourse(it, argument as String) }
            // Open a book preview (argument: slug); the old preview is cleared first.
            1 -> viewModel.resetStateJob(repository, argument as String)
            // Open an inbox tab (argument: InboxKind).
            2 -> viewModel.syncSuspend { SyncPlanCoroutine(viewModel, it, argument as InboxKind).invoke(scope) }
            // Next inbox page of the open tab (argument: InboxKind): the page after inboxNextCursor, appended.
            3 -> viewModel.syncSuspend { repository.loadInboxPage(it, argument as InboxKind, viewModel.uiState.value.inboxNextCursor, true) }
            // Remove the profile photo.
            4 -> viewModel.syncSuspend { removeProfilePhoto(viewModel, it) }
            // The offline library kept for an account (argument: account id): its lists and size follow the database.
            5 -> try {
                val accountId = argument as String
                val offline = viewModel.accessChecker
                // The saved recordings reach the state as the database lists them (HomeActionHandler kind 0). A restore
                // starts this before its session is in the state, and Room's first list may come at once.
                scope.launch { offline.liveRecordingDao.observeByAccount(accountId).collect(HomeActionHandler(viewModel, 0)) }
                combine(
                    offline.observeCourseAccess(accountId),
                    offline.lessonDao.observeByAccount(accountId),
                    offline.resourceDao.observeByAccount(accountId),
                    offline.pendingQuizDao.observeByAccount(accountId),
                    HomeAssembleCoroutine(5, null) as suspend (List<*>, List<*>, List<*>, List<*>) -> OfflineSnapshot,
                ).collect(F_2(viewModel, accountId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The restore goes on without the offline size.
            }
            // Stop a resource download (argument: OfflineDownloadSpec).
            6 -> viewModel.accessChecker.cancelResourceDownload(argument as OfflineDownloadSpec)
            // Delete a downloaded resource (argument: OfflineDownloadSpec).
            7 -> viewModel.accessChecker.deleteResourceDownload(argument as OfflineDownloadSpec)
            // Open a saved recording (argument: request, recording, saved row, session).
            9 -> (argument as Array<*>).let {
                RecordingHolder.handleRecordingResult(
                    viewModel.recordingHolder, viewModel, it[0] as LiveReplayPlaybackRequest, it[1] as LiveRecordingItem,
                    it[2] as OfflineLiveRecordingEntity?,
                )
            }
            // Open a recording's media link from the server (same argument); a link it refuses is shown as the request's error.
            10 -> (argument as Array<*>).let {
                val request = it[0] as LiveReplayPlaybackRequest
                try {
                    RecordingHolder.openRecordingUrl(viewModel.recordingHolder, viewModel, request, it[1] as LiveRecordingItem, it[3] as NativeSession)
                } catch (e: ApiException) {
                    viewModel.recordingHolder.applyRequestResult(viewModel, request, ErrorResult(request, e.message ?: ""))
                }
            }
            // Accept the UGC terms; an action held back for them (commentActions.secondary) runs next.
            11 -> viewModel.syncSuspend { session ->
                viewModel.updateState { it.copy(isBusy = true, error = "", message = "") }
                val status = viewModel.store.acceptUgcTerms(session.accessToken)
                viewModel.updateState { it.copy(isBusy = false, ugcStatus = status, showUgcTerms = false) }
                val pending = viewModel.commentActions.secondary
                if (pending != null && status.accepted) viewModel.commentActions.submitDiscussion(session, pending)
            }
            // Send a report (argument: target, reason, details).
            12 -> (argument as Array<*>).let { args ->
                val target = args[0] as UgcTarget
                viewModel.syncSuspend { session ->
                    viewModel.updateState { it.copy(isBusy = true, error = "", message = "") }
                    viewModel.store.submitReport(
                        session.accessToken, target.sourceKind, target.sourceId, 0, (args[1] as DiscussionPost2).key, args[2] as String,
                    )
                    viewModel.updateState {
                        it.copy(isBusy = false, ugcReportTarget = null, ugcReportReason = null, ugcReportDetails = "", message = "Report sent.")
                    }
                }
            }
            // Load the blocked members and show them.
            13 -> viewModel.syncSuspend { session ->
                viewModel.updateState { it.copy(isBusy = true, error = "", message = "") }
                val blocked = viewModel.store.fetchUgcBlocks(session.accessToken)
                viewModel.updateState { it.copy(isBusy = false, showBlockedMembers = true, blockedMembers = blocked) }
            }
            // Block a member in a course (argument: target, course slug).
            14 -> (argument as Array<*>).let { discussionBlockLauncher(viewModel, it[0] as UgcTarget, it[1] as String) }
            // Move a post to another unit/lesson (argument: post id, unit id, lesson id, course slug).
            15 -> (argument as Array<*>).let { args ->
                viewModel.syncSuspend { session ->
                    viewModel.updateState { it.copy(isBusy = true, error = "", message = "") }
                    viewModel.store.updateDiscussionScope(session.accessToken, args[0] as String, args[1] as String, args[2] as String?)
                    viewModel.hydrateCourse(session, args[3] as String)
                    viewModel.updateState { it.copy(isBusy = false) }
                }
            }
            // Save the account editor (argument: name, short bio).
            16 -> (argument as Array<*>).let { args ->
                viewModel.syncSuspend { session ->
                    viewModel.updateState { it.copy(isBusy = true, error = "", message = "") }
                    val profile = viewModel.store.updateProfile(session.accessToken, args[0] as String, args[1] as String)
                    viewModel.updateState { it.copy(isBusy = false, profile = profile, showAccountEditor = false, message = "Profile updated.") }
                }
            }
            // Queue the file of the connection prompt shown (argument: NetworkMode) and close the prompt.
            17 -> viewModel.uiState.value.pendingDownloadPrompt?.let { prompt ->
                val mode = argument as NetworkMode
                viewModel.accessChecker.prepareDownload(prompt.spec, mode)
                val message = if (mode == NetworkMode.WIFI_ONLY) "Download queued for Wi-Fi." else "Download queued using the current connection."
                viewModel.updateState { it.copy(pendingDownloadPrompt = null, error = "", message = message) }
            }
            // Popup hints from push messages, for the view model's lifetime.
            else -> EventStreams.readonlyEvents.collect(HomeActionHandler(viewModel, 2))
        }
    }
}
