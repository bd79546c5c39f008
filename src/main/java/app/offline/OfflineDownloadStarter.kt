package app.offline

import com.mitarel.lms.offline.OfflineDownloadWorker

class OfflineDownloadStarter(
  private val worker: OfflineDownloadWorker,
  private val config: DownloadRequest,
  private val request: DownloadWorkKey,
) {
  /**
   * Forwards the worker, config and key to OfflineDownloadWorker.downloadFile.
   */
  suspend fun start() {
    OfflineDownloadWorker.downloadFile(worker, config, request)
  }
}
