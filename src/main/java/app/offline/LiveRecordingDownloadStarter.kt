package app.offline

import com.mitarel.lms.offline.LiveRecordingDownloadWorker

class LiveRecordingDownloadStarter(
  private val worker: LiveRecordingDownloadWorker,
  private val config: OfflineDownloadSpec,
  private val request: LiveRecordingWorkKey,
) {
  /**
   * Runs LiveRecordingDownloadWorker.downloadWithFallback(config, key): the body of its withContext(IO) block.
   */
  suspend fun start() {
    worker.downloadWithFallback(config, request)
  }
}
