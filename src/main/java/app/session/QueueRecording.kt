/*
 * Queues one recording download in Wi-Fi-only mode and reports the result through the shared UI
 * state. The request is built from the queue item, the recording's session id, the media id and
 * the options. Success clears the error and posts a message, while any other exception sets only
 * an error.
 */
package app.session

import app.offline.NetworkMode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** UseCase: владеет сценарием "Queue Wifi or Ethernet download" и его зависимостями. */
class QueueRecording(
    private val repository: LearningViewModel,
    private val queue: LiveRecordingItem,
    private val recording: NativeSession,
    private val mediaId: String,
    private val options: LiveSessionItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            repository.accessChecker.enqueue(
                request = PopupUiKt.buildRecord(queue, repository.sessionIdOf(recording), mediaId, options),
                networkMode = NetworkMode.WIFI_ONLY,
            )
            repository.updateState {
                it.copy(error = "", message = "Recording queued. It will download on Wi-Fi or Ethernet.")
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of being reported as a
            // queue failure.
            throw error
        } catch (error: Exception) {
            repository.updateState {
                it.copy(error = "Could not queue this recording.")
            }
        }
    }
}
