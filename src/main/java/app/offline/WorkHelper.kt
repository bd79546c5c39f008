/*
 * Builds one-time WorkManager requests for resource downloads, live-recording downloads and
 * quiz-submission syncs. Each request carries its ids as input data, has a 30-second exponential
 * backoff and gets a tag per account. It is then enqueued as unique work under a name built from
 * the same ids that the matching cancel method uses. The download constraints come from
 * NetworkMode, while the quiz sync only needs some connection. The two cancel helpers at the end
 * act on any unique name or tag.
 */
package app.offline

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.mitarel.lms.offline.LiveRecordingDownloadWorker
import com.mitarel.lms.offline.OfflineDownloadWorker
import com.mitarel.lms.offline.PendingQuizSyncWorker
import java.util.concurrent.TimeUnit

/**
 * Enqueues and cancels the offline workers. Each download is unique work per resource or
 * recording and tagged by account, so an account's work can be cancelled together.
 */
object WorkHelper {
    /**
     * WIFI_ONLY maps to UNMETERED, which also admits other unmetered networks. ANY_CONNECTED maps
     * to CONNECTED, which admits any network. Both modes wait while device storage is low.
     */
    private fun constraintsFor(mode: NetworkMode): Constraints = Constraints.Builder()
        .setRequiredNetworkType(if (mode == NetworkMode.WIFI_ONLY) NetworkType.UNMETERED else NetworkType.CONNECTED)
        .setRequiresStorageNotLow(true)
        .build()

    /**
     * For example, account a1, course c, lesson l and resource r give "offline-download:a1:c:l:r".
     * Enqueue and cancel both call this function, so they always agree on the name.
     */
    private fun downloadWorkName(request: OfflineDownloadSpec): String =
        "offline-download:${request.accountId}:${request.courseSlug}:${request.lessonId}:${request.resourceId}"

    /**
     * sessionId is not part of the name, so unique recording work is keyed by account, course and
     * recording only.
     */
    private fun recordingWorkName(key: LiveRecordingWorkKey): String =
        "live-recording:${key.accountId}:${key.courseSlug}:${key.recordingId}"

    /**
     * Queues OfflineDownloadWorker for the resource. force replaces queued or running work (a
     * resume after waiting for Wi-Fi); otherwise work already queued for the resource is kept.
     */
    @JvmStatic
    fun enqueueDownload(context: Context, request: OfflineDownloadSpec, networkMode: NetworkMode, force: Boolean): Operation {
        val work = OneTimeWorkRequestBuilder<OfflineDownloadWorker>()
            .setInputData(
                workDataOf(
                    "accountId" to request.accountId,
                    "courseSlug" to request.courseSlug,
                    "lessonId" to request.lessonId,
                    "resourceId" to request.resourceId,
                    "networkMode" to networkMode.value,
                ),
            )
            .setConstraints(constraintsFor(networkMode))
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .addTag("offline-account:${request.accountId}")
            .build()
        // With KEEP, unfinished work under the same name stays and the new request is dropped.
        // With REPLACE, the old work is cancelled and this request takes its place with the new
        // network mode.
        return WorkManager.getInstance(context).enqueueUniqueWork(
            downloadWorkName(request),
            if (force) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            work,
        )
    }

    /**
     * This only cancels work if the spec carries the same four ids used when the download was
     * enqueued.
     */
    @JvmStatic
    fun cancelDownload(context: Context, request: OfflineDownloadSpec): Operation =
        WorkManager.getInstance(context).cancelUniqueWork(downloadWorkName(request))

    /** Queues LiveRecordingDownloadWorker for the recording; force replaces work already queued. */
    @JvmStatic
    fun enqueueLiveRecording(context: Context, key: LiveRecordingWorkKey, force: Boolean): Operation {
        // The tag prefix differs from the download tag. Cancelling one account's resource
        // downloads by tag leaves its recording work running, and the reverse.
        val work = OneTimeWorkRequestBuilder<LiveRecordingDownloadWorker>()
            .setInputData(
                workDataOf(
                    "accountId" to key.accountId,
                    "courseSlug" to key.courseSlug,
                    "sessionId" to key.sessionId,
                    "recordingId" to key.recordingId,
                    "networkMode" to key.networkMode.value,
                ),
            )
            .setConstraints(constraintsFor(key.networkMode))
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .addTag("live-recording-account:${key.accountId}")
            .build()
        return WorkManager.getInstance(context).enqueueUniqueWork(
            recordingWorkName(key),
            if (force) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            work,
        )
    }

    @JvmStatic
    fun cancelLiveRecording(context: Context, key: LiveRecordingWorkKey): Operation =
        WorkManager.getInstance(context).cancelUniqueWork(recordingWorkName(key))

    /**
     * Queues the sync of one pending quiz submission (unique work "pending-quiz-sync:<id>"). Work
     * already queued for it is kept.
     */
    @JvmStatic
    fun updateSyncState(context: Context, accountId: String, submissionId: String): Operation {
        // Only the submission id is passed as input. The request needs some connection but, unlike
        // downloads, places no storage condition.
        val work = OneTimeWorkRequestBuilder<PendingQuizSyncWorker>()
            .setInputData(workDataOf(PendingQuizSyncWorker.KEY_SUBMISSION_ID to submissionId))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .addTag("pending-quiz-account:$accountId")
            .build()
        // KEEP makes repeated calls for a submission that is still waiting or running add no
        // second sync.
        return WorkManager.getInstance(context).enqueueUniqueWork(
            "pending-quiz-sync:$submissionId",
            ExistingWorkPolicy.KEEP,
            work,
        )
    }

    @JvmStatic
    fun cancelUniqueWork(context: Context, name: String): Operation =
        WorkManager.getInstance(context).cancelUniqueWork(name)

    /**
     * Cancels every request carrying the tag, for example all of an account's downloads through
     * "offline-account:" plus the account id.
     */
    @JvmStatic
    fun cancelByTag(context: Context, tag: String): Operation =
        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
}
