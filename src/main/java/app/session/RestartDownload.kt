/*
 * Re-enqueues a stored offline recording download in any-connection or Wi-Fi-only mode, chosen by
 * anyConnection, and posts a message that names the chosen mode.
 */
package app.session

import app.offline.NetworkMode
import app.offline.LiveRecordingDownloadSpec
import app.offline.OfflineLiveRecordingEntity
import kotlinx.coroutines.CoroutineScope

/** UseCase: владеет сценарием "Restart download" и его зависимостями. */
class RestartDownload(
    private val repository: LearningViewModel,
    private val request: OfflineLiveRecordingEntity,
    private val anyConnection: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The entity's ten fields are passed by position, so they must follow the spec
        // constructor's parameter order.
        val restartRequest = LiveRecordingDownloadSpec(
            request.accountId, request.courseSlug, request.sessionId, request.recordingId, request.sessionTitle,
            request.recordingTitle, request.partNumber, request.actualStartAt, request.actualEndAt, request.durationSeconds,
        )
        // No exception is caught here, so an enqueue failure reaches the caller and skips the
        // state update.
        repository.accessChecker.enqueue(
            request = restartRequest,
            networkMode = if (anyConnection) NetworkMode.ANY_CONNECTED else NetworkMode.WIFI_ONLY,
        )
        repository.updateState { it.copy(error = "", message = if (anyConnection) "Recording download restarted on the current connection." else "Recording download restarted for Wi-Fi or Ethernet.") }
    }
}
