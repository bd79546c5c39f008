package app.offline

import com.mitarel.lms.offline.OfflineDownloadWorker

class OfflineDownloadStarter(
  private val worker: OfflineDownloadWorker,
  private val config: OfflineDownloadSpec,
  private val request: DownloadWorkKey,
) {
  /**
   * Runs OfflineDownloadWorker.downloadWithFallback(config, key): the body of its withContext(IO) block.
   */
  suspend fun start() {
    worker.downloadWithFallback(config, request)
  }
}
