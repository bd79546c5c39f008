/*
 * Marks one live recording download as queued with failure code network_paused. It stores the
 * bytes already written to the recording's local file, so the row keeps its progress while paused.
 */
package app.offline

import com.mitarel.lms.offline.LiveRecordingDownloadWorker

internal object PauseNetworkDownloadCoroutine {
    suspend fun run(worker: LiveRecordingDownloadWorker, work: LiveRecordingWorkKey) {
        val current =
            worker.liveRecordingDao.findRecording(
                work.accountId,
                work.courseSlug,
                work.recordingId
            )

        // The byte count comes from the file length on disk, not the stored value. A missing row,
        // a path resolveSafe does not resolve, or a path that is not a regular file all give 0.
        val downloadedBytes = if (current == null) {
            0L
        } else {
            worker.recordingFiles.resolveSafe(current.localRelativePath).let { localFile ->
                if (localFile != null && localFile.isFile) {
                    localFile.length()
                } else {
                    0L
                }
            }
        }

        // A missing row gives a total of -1, written alongside 0 downloaded bytes.
        val totalBytes = current?.totalBytes ?: -1L

        worker.liveRecordingDao.updateProgress(
            accountId = work.accountId,
            courseSlug = work.courseSlug,
            recordingId = work.recordingId,
            state = "queued",
            downloadedBytes = downloadedBytes,
            totalBytes = totalBytes,
            failureCode = "network_paused",
            updatedAtEpochMs = System.currentTimeMillis()
        )
    }
}
