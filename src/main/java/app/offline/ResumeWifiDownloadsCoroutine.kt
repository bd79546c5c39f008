/*
 * Re-enqueues the signed-in user's queued Wi-Fi-only resources after NetworkMonitor sees a
 * validated Wi-Fi or Ethernet link. It restores the session and stops if a password change or
 * reauthentication is required. For each resource row it builds a download spec, marks the row
 * queued with wifi_resuming, then enqueues a forced WIFI_ONLY download.
 */
package app.offline

import android.content.Context
import app.session.SessionStore
import com.mitarel.lms.offline.OfflineDatabase

internal object ResumeWifiDownloadsCoroutine {
    suspend fun run(context: Context) {
        try {
            val sessionStore = SessionStore(context, 0)
            // With no restored session there is no user to resume for; returning here still runs
            // the finally block.
            val session = sessionStore.restoreSession() ?: return

            if (session.mustChangePassword || sessionStore.reauthenticationRequired()) {
                return
            }

            val database = OfflineDatabase.getInstance(context)
            val dao = database.resourceDao()

            val resources = dao.queuedWifiRequired(session.userId)

            for (resource in resources) {
                // A row whose contentKind matches no ContentKind key, or whose URL
                // normalizeHttpsUrl rejects, is skipped and left unchanged.
                val kind = ContentKind.entries.firstOrNull {
                    it.key == resource.contentKind
                } ?: continue

                val sourceUrl = UrlUtils.normalizeHttpsUrl(resource.sourceUrl) ?: continue

                val request = OfflineDownloadSpec(
                    resource.accountId,
                    resource.courseSlug,
                    resource.lessonId,
                    resource.resourceId,
                    resource.label,
                    sourceUrl,
                    kind
                )

                val now = System.currentTimeMillis()

                // Byte counts are copied from the row, so the state change keeps earlier progress.
                dao.updateResource(
                    accountId = resource.accountId,
                    courseSlug = resource.courseSlug,
                    lessonId = resource.lessonId,
                    resourceId = resource.resourceId,
                    state = "queued",
                    downloadedBytes = resource.downloadedBytes,
                    totalBytes = resource.totalBytes,
                    failureCode = "wifi_resuming",
                    updatedAtEpochMs = now
                )

                WorkHelper.enqueueDownload(
                    context = context,
                    request = request,
                    networkMode = NetworkMode.WIFI_ONLY,
                    force = true
                )
            }
        } finally {
            // Clears the guard set by NetworkMonitor.checkConnectionAndResume on every exit,
            // including early returns and exceptions, so a later connectivity check can start a
            // new pass.
            NetworkMonitor.resumeInProgress.set(false)
        }
    }
}
