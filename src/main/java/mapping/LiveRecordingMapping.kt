package mapping

import app.offline.ContentKind
import app.offline.OfflineDownloadSpec
import app.offline.OfflineLiveRecordingEntity

/**
 * The file target of a recording download: recordings are stored like lesson resources, keyed by
 * account, course, session and recording, as video files.
 */
fun OfflineLiveRecordingEntity.toDownloadTarget(url: String): OfflineDownloadSpec =
    OfflineDownloadSpec(accountId, courseSlug, sessionId, recordingId, recordingTitle, url, ContentKind.VIDEO)
