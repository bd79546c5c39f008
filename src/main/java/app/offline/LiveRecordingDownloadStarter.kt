package app.offline

import com.mitarel.lms.offline.LiveRecordingDownloadWorker

class LiveRecordingDownloadStarter(
  private val worker: LiveRecordingDownloadWorker,
  private val config: DownloadRequest,
  private val request: LiveRecordingWorkKey,
) {
  /**
   * Forwards the worker, config and key to LiveRecordingDownloadWorker.downloadRecording.
   */
  suspend fun start() {
    LiveRecordingDownloadWorker.downloadRecording(worker, config, request)
  }
}
