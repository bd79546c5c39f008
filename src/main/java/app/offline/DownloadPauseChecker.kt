/*
 * Marks one offline resource download as queued with failure code network_paused, and saves the
 * bytes already downloaded so the stored row keeps its progress.
 */
package app.offline

import com.mitarel.lms.offline.OfflineDownloadWorker

class DownloadPauseChecker(
  private val worker: OfflineDownloadWorker,
  private val request: DownloadWorkKey,
  private val config: OfflineDownloadSpec,
) {
  suspend fun check() {
    val dao = worker.resourceDao
    val current = dao.getOfflineResource(
      accountId = request.accountId,
      courseSlug = request.courseSlug,
      lessonId = request.lessonId,
      resourceId = request.resourceId,
    )
    val currentBytes =
      worker.existingBytes(config).coerceAtLeast(0L)
    val currentTotal = current?.totalBytes ?: -1L
    // The stored total is kept only if it is positive and not below the downloaded bytes; for
    // example, a total of 500 with 800 existing bytes is saved as -1.
    val persistedTotal = if (currentTotal > 0L && currentTotal >= currentBytes) currentTotal else -1L
    dao.updateResource(
      accountId = request.accountId,
      courseSlug = request.courseSlug,
      lessonId = request.lessonId,
      resourceId = request.resourceId,
      state = "queued",
      downloadedBytes = currentBytes,
      totalBytes = persistedTotal,
      failureCode = "network_paused",
      updatedAtEpochMs = System.currentTimeMillis(),
    )
  }
}
