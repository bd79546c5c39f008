package app.session

import app.offline.NetworkMode
import java.util.concurrent.CancellationException

/** UseCase: владеет сценарием "Queue Wifi or Ethernet download" и его зависимостями. */
internal class QueueRecording(
    private val repository: AppViewModel,
    private val queue: LiveRecordingItem,
    private val recording: NativeSession,
    private val mediaId: String,
    private val options: LiveSessionItem,
) {
    suspend fun run() {
        try {
            // This use case always queues with WIFI_ONLY; no other network mode is offered here.
            repository.offlineStore.enqueue(
                request = buildRecord(
                    recording = queue,
                    sessionId = AppViewModel.sessionIdOf(recording),
                    selectedHlsMediaId = mediaId,
                    selectedHlsOptions = options,
                ),
                networkMode = NetworkMode.WIFI_ONLY,
            )
            repository.updateUi {
                it.copy(error = "", statusMessage = "Recording queued. It will download on Wi-Fi or Ethernet.")
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of being shown as a
            // failed queue.
            throw error
        } catch (error: Exception) {
            // Only error is set; any earlier statusMessage is left untouched.
            repository.updateUi {
                it.copy(error = "Could not queue this recording.")
            }
        }
    }
}
