package app.session

import app.offline.NetworkMode
import app.offline.OfflineLiveRecordingEntity

/** UseCase: владеет сценарием "Restart download" и его зависимостями. */
internal class RestartDownload(
    private val repository: AppViewModel,
    private val request: OfflineLiveRecordingEntity,
    private val anyConnection: Boolean,
) {
    suspend fun run() {
        val restartRequest = request.toDownloadSpec()
        // ANY_CONNECTED when anyConnection is true, otherwise WIFI_ONLY; the status message below
        // follows the same flag so it names the chosen network.
        repository.offlineStore.enqueue(
            request = restartRequest,
            networkMode = if (anyConnection) NetworkMode.ANY_CONNECTED else NetworkMode.WIFI_ONLY,
        )
        repository.updateUi { it.copy(error = "", statusMessage = if (anyConnection) "Recording download restarted on the current connection." else "Recording download restarted for Wi-Fi or Ethernet.") }
    }
}
