/*
 * Keeps an account's offline course data (course access, lessons, quiz questions, resources,
 * queued quiz submissions and live recordings) in Room tables and app-private files, and ties it
 * to WorkManager jobs. Download methods write a row with state "queued" and then enqueue work.
 * Cancel and delete methods wait for the work's cancellation to complete before touching the file,
 * and only then change the row. Access checks combine a lesson's server status with a clock
 * snapshot. Quiz answers are turned into sorted JSON and hashed, then recorded in one transaction
 * before their sync work is updated.
 */
package app.offline

import android.app.Application
import android.content.Context
import androidx.room.withTransaction
import androidx.work.Operation
import accesspolicy.evaluateAccess
import clock.readClockSnapshot
import com.mitarel.lms.offline.OfflineDatabase
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import mapping.toDownloadTarget
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every DAO field comes from the same OfflineDatabase instance, so database.withTransaction blocks
 * in this class cover all six tables together.
 */
class OfflineContentRepository @Throws(IOException::class) constructor(application: Application) {
    private val context: Context = application.applicationContext
    val database = OfflineDatabase.getInstance(application)
    @JvmField val fileStore = OfflineStorage(context)
    val courseAccessDao = database.courseAccessDao()
    val lessonDao = database.lessonDao()
    val quizQuestionDao = database.quizQuestionDao()
    val resourceDao = database.resourceDao()
    val pendingQuizDao = database.pendingQuizDao()
    val liveRecordingDao = database.liveRecordingDao()

    fun observeCourseAccess(accountId: String): Flow<List<CachedCourseAccessEntity>> {
        return courseAccessDao.observeByAccount(accountId)
    }

    suspend fun countAccountRecords(accountId: String): OfflineAccountSummary {
        require(accountId.isNotBlank())
        // Sums the row counts from all six DAOs; a blank accountId fails require with
        // IllegalArgumentException before any query runs.
        val recordCount = courseAccessDao.countByAccount(accountId) +
            lessonDao.countByAccount(accountId) +
            quizQuestionDao.countByAccount(accountId) +
            resourceDao.countByAccount(accountId) +
            pendingQuizDao.countByAccount(accountId) +
            liveRecordingDao.countByAccount(accountId)
        // AccountSummaryCalculation counts the account's files and bytes on disk.
        return withContext(Dispatchers.IO, AccountSummaryCalculation(recordCount, this, accountId, null) as suspend CoroutineScope.() -> OfflineAccountSummary)
    }

    suspend fun loadLessonContent(accountId: String, courseSlug: String, lessonId: String): OfflineLessonBundle? {
        // A missing lesson row gives null. The course access row is passed on as found, so the
        // bundle's access can be null, which evaluateAccessState handles.
        val lesson = lessonDao.findLesson(accountId, courseSlug, lessonId) ?: return null
        return OfflineLessonBundle(
            courseAccessDao.findCourseAccess(accountId, courseSlug),
            lesson,
            quizQuestionDao.findQuestions(accountId, courseSlug, lessonId),
            resourceDao.findResourcesForLesson(accountId, courseSlug, lessonId)
        )
    }

    fun checkAccess(access: CachedCourseAccessEntity): OfflineAccessResult {
        // Only the cached grant and a fresh clock snapshot decide here; the lesson's server status
        // is not consulted.
        return evaluateAccess(access, readClockSnapshot(context))
    }

    fun evaluateAccessState(lesson: OfflineLessonBundle): OfflineAccessResult {
        val verification = readClockSnapshot(context)
        // Status is trimmed and lowercased first, so " Locked " matches "locked" and gives
        // REVOKED_OR_LOCKED, with the access expiry or 0 when there is no access row.
        val status = lesson.lesson.serverStatus.trim().lowercase(Locale.ROOT)
        if (status == "revoked" || status == "locked" || status == "unavailable") {
            return OfflineAccessResult(OfflineAccessDecision.REVOKED_OR_LOCKED, lesson.access?.accessExpiresAtEpochMs ?: 0L)
        }
        // With no cached access row the result is CLOCK_ROLLBACK_REQUIRES_ONLINE with expiry 0,
        // and evaluateAccess is not reached.
        val access = lesson.access ?: return OfflineAccessResult(OfflineAccessDecision.CLOCK_ROLLBACK_REQUIRES_ONLINE, 0L)
        return evaluateAccess(access, verification)
    }

    suspend fun saveCourseAccess(access: CachedCourseAccessEntity) {
        require(access.accountId.isNotBlank() && access.courseSlug.isNotBlank())
        courseAccessDao.insertEntry(access)
    }

    fun getResourceFile(resource: OfflineResourceEntity): File? {
        // Only rows in state "available" can yield a file. A path that resolveSafe rejects, or a
        // missing or zero-byte file, also gives null.
        if (resource.state != "available") {
            return null
        }
        return fileStore.resolveSafe(resource.localRelativePath)?.takeIf { file ->
            file.isFile && file.length() > 0L
        }
    }

    suspend fun deleteResourceDownload(request: OfflineDownloadSpec) {
        // Cancellation is awaited first so a running worker is stopped before its file is removed.
        awaitOperation(WorkHelper.cancelDownload(context, request))
        // The row is read before deletion because its stored path can differ from finalFile; both
        // candidates are deleted and their delete() results are ignored.
        val existing = resourceDao.getOfflineResource(
            accountId = request.accountId,
            courseSlug = request.courseSlug,
            lessonId = request.lessonId,
            resourceId = request.resourceId
        )
        withContext(Dispatchers.IO) {
            existing?.let { fileStore.resolveSafe(it.localRelativePath)?.delete() }
            fileStore.finalFile(request).delete()
        }
        resourceDao.deleteResource(
            accountId = request.accountId,
            courseSlug = request.courseSlug,
            lessonId = request.lessonId,
            resourceId = request.resourceId
        )
    }

    suspend fun prepareDownload(request: OfflineDownloadSpec, options: NetworkMode): Operation {
        // Each id must be 1 to 256 characters and the label 1 to 100; any breach throws
        // IllegalArgumentException before the URL is checked.
        require(request.accountId.isNotBlank() && request.accountId.length <= 256)
        require(request.courseSlug.isNotBlank() && request.courseSlug.length <= 256)
        require(request.lessonId.isNotBlank() && request.lessonId.length <= 256)
        require(request.resourceId.isNotBlank() && request.resourceId.length <= 256)
        require(request.label.isNotBlank() && request.label.length <= 100)
        val normalizedUrl = UrlUtils.normalizeHttpsUrl(request.sourceUrl)
            ?: throw IllegalArgumentException("Download URL must be a safe public HTTPS URL.")
        // From here on, finalFile and the enqueued work use the request that carries the
        // normalized URL.
        val normalizedRequest = request.copy(request.label, normalizedUrl)
        val current = resourceDao.getOfflineResource(
            accountId = request.accountId,
            courseSlug = request.courseSlug,
            lessonId = request.lessonId,
            resourceId = request.resourceId
        )
        val target = fileStore.finalFile(normalizedRequest)
        // Bytes already on disk for the target file, or 0 when no file exists.
        val actualBytes = (if (target.isFile) target.length() else 0L).coerceAtLeast(0L)
        // The row is rewritten as queued with its failure code cleared, keeping any earlier path
        // and MIME type. A stored total is kept only if positive and at least the bytes on disk:
        // total 1000 with 400 on disk stays 1000, while total 300 with 400 on disk becomes -1.
        resourceDao.updateRecording(
            OfflineResourceEntity(
                request.accountId,
                request.courseSlug,
                request.lessonId,
                request.resourceId,
                request.label.trim(),
                normalizedUrl,
                request.contentKind.key,
                "queued",
                current?.localRelativePath.orEmpty(),
                current?.mimeType.orEmpty(),
                actualBytes,
                current?.totalBytes?.takeIf { it > 0L && it >= actualBytes } ?: -1L,
                "",
                System.currentTimeMillis()
            )
        )
        // Enqueued with force = false, after the row exists so the worker finds it.
        return WorkHelper.enqueueDownload(context, normalizedRequest, options, force = false)
    }

    suspend fun cancelResourceDownload(request: OfflineDownloadSpec) {
        awaitOperation(WorkHelper.cancelDownload(context, request))
        withContext(Dispatchers.IO) {
            // Only the finalFile path is removed here; unlike deleteResourceDownload, the row's
            // stored localRelativePath is not consulted.
            fileStore.finalFile(request).delete()
        }
        // With no row there is nothing to mark, so the method returns once the file is gone.
        resourceDao.getOfflineResource(
            accountId = request.accountId,
            courseSlug = request.courseSlug,
            lessonId = request.lessonId,
            resourceId = request.resourceId
        ) ?: return
        // The row stays but is reset: state "cancelled", 0 bytes downloaded, total -1 and no
        // failure code.
        resourceDao.updateResource(
            accountId = request.accountId,
            courseSlug = request.courseSlug,
            lessonId = request.lessonId,
            resourceId = request.resourceId,
            state = "cancelled",
            downloadedBytes = 0L,
            totalBytes = -1L,
            failureCode = "",
            updatedAtEpochMs = System.currentTimeMillis()
        )
    }

    /** The recording's unique work; its name leaves out the network rule, so any mode names it. */
    private fun liveRecordingKey(recording: OfflineLiveRecordingEntity): LiveRecordingWorkKey =
        LiveRecordingWorkKey(recording.accountId, recording.courseSlug, recording.sessionId, recording.recordingId, NetworkMode.WIFI_ONLY)

    /** The live-recording twin of cancelResourceDownload: stops the work, drops the file, marks the row cancelled. */
    suspend fun cancelLiveRecordingDownload(recording: OfflineLiveRecordingEntity) {
        awaitOperation(WorkHelper.cancelLiveRecording(context, liveRecordingKey(recording)))
        withContext(Dispatchers.IO) {
            // The target file's path does not depend on the URL.
            fileStore.finalFile(recording.toDownloadTarget("")).delete()
        }
        // Without a row the method ends after the file deletion.
        liveRecordingDao.findRecording(recording.accountId, recording.courseSlug, recording.recordingId) ?: return
        // Same reset as for resources: "cancelled", 0 downloaded, total -1, empty failure code,
        // current time.
        liveRecordingDao.updateProgress(
            recording.accountId,
            recording.courseSlug,
            recording.recordingId,
            "cancelled",
            0L,
            -1L,
            "",
            System.currentTimeMillis(),
        )
    }

    /** The live-recording twin of deleteResourceDownload: stops the work, deletes the file and the row. */
    suspend fun deleteLiveRecordingDownload(recording: OfflineLiveRecordingEntity) {
        awaitOperation(WorkHelper.cancelLiveRecording(context, liveRecordingKey(recording)))
        // Read before the files are deleted so that the stored path is still known.
        val existing = liveRecordingDao.findRecording(recording.accountId, recording.courseSlug, recording.recordingId)
        withContext(Dispatchers.IO) {
            existing?.let { fileStore.resolveSafe(it.localRelativePath)?.delete() }
            fileStore.finalFile(recording.toDownloadTarget("")).delete()
        }
        liveRecordingDao.deleteRecording(recording.accountId, recording.courseSlug, recording.recordingId)
    }

    /**
     * Validation comes first: the submission key has 1 to 128 characters from letters, digits,
     * '-', '_', '.' and ':'. There are 1 to 100 answers with non-blank fields, and no quizId
     * appears twice; each breach throws IllegalArgumentException.
     */
    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    suspend fun submitQuizAnswers(request: PendingQuizSpec): String {
        require(request.accountId.isNotBlank() && request.ownerUserId.isNotBlank())
        require(request.courseSlug.isNotBlank() && request.lessonId.isNotBlank())
        require(request.submissionKey.isNotBlank() && request.submissionKey.length <= 128)
        require(request.submissionKey.all { it.isLetterOrDigit() || it == '-' || it == '_' || it == '.' || it == ':' })
        require(request.answers.isNotEmpty() && request.answers.size <= 100)
        require(request.answers.all { it.quizId.isNotBlank() && it.selectedOption.isNotBlank() })
        require(request.answers.map { it.quizId }.toSet().size == request.answers.size) {
            "Duplicate quiz answers are not allowed."
        }
        // Sorting by quizId makes the JSON, and thus the hash, independent of answer order:
        // answers given as q2 then q1 serialize as q1 then q2 either way.
        val answersJson = JSONArray().apply {
            request.answers.sortedBy { it.quizId }.forEach { answer ->
                put(JSONObject().put("quizId", answer.quizId).put("selectedOption", answer.selectedOption))
            }
        }.toString()
        // Hex SHA-256 of the canonical (sorted) answers JSON
        val answersHash = MessageDigest.getInstance("SHA-256")
            .digest(answersJson.toByteArray(Charsets.UTF_8))
            .joinToString("") { byte -> "%02x".format(byte) }
        // SubmissionEnqueuer runs inside one Room transaction, so its reads and writes commit
        // together. It returns the new submission id and the ids it superseded.
        val submissionId = database.withTransaction {
            SubmissionEnqueuer(this, request, answersHash, answersJson).enqueue()
        }
        submissionId.supersededSubmissionIds.forEach { stale -> // cancel superseded submissions
            WorkHelper.cancelUniqueWork(context, "pending-quiz-sync:$stale")
        }
        // Runs after the superseded works are cancelled, with the id that is also returned to the
        // caller.
        WorkHelper.updateSyncState(context, request.accountId, submissionId.submissionId)
        return submissionId.submissionId
    }

    suspend fun cancelPendingSubmissions(accountId: String) {
        // Only the unique works named "pending-quiz-sync:<id>", the same names submitQuizAnswers
        // cancels, are stopped; the pending rows themselves stay in the table.
        val submissions = pendingQuizDao.getPendingSubmissionIds(accountId)
        submissions.forEach { submissionId ->
            WorkHelper.cancelUniqueWork(context, "pending-quiz-sync:$submissionId")
        }
    }

    suspend fun deleteAccountData(accountId: String) {
        require(accountId.isNotBlank())
        // Account-tagged and live-recording work is cancelled and awaited before any file is
        // removed, so no worker for this account is left writing files.
        awaitOperation(WorkHelper.cancelByTag(context, "offline-account:$accountId"))
        awaitOperation(WorkHelper.cancelByTag(context, "offline-account:$accountId"))
        awaitOperation(WorkHelper.cancelByTag(context, "live-recording-account:$accountId"))
        // Files go first, and a failure throws before the rows are removed. The records stay in
        // place, so a later call can retry.
        // CheckOfflineFileExists deletes the account's folder; true when nothing of it is left.
        val filesDeleted = withContext(Dispatchers.IO, CheckOfflineFileExists(this, accountId, null) as suspend CoroutineScope.() -> Boolean)
        if (!filesDeleted) {
            throw IllegalStateException("Could not delete all app-private offline files for this account.")
        }
        // All six deletes share one transaction, so either every table loses the account's rows or
        // none does.
        database.withTransaction {
            courseAccessDao.deleteByAccount(accountId)
            lessonDao.deleteByAccount(accountId)
            quizQuestionDao.deleteByAccount(accountId)
            resourceDao.deleteByAccount(accountId)
            pendingQuizDao.deleteByAccount(accountId)
            liveRecordingDao.deleteByAccount(accountId)
        }
    }

    /**
     * Records a live recording for download (progress of an earlier attempt is kept) and queues
     * LiveRecordingDownloadWorker under the given network rule.
     */
    suspend fun enqueue(request: LiveRecordingDownloadSpec, networkMode: NetworkMode) {
        require(request.accountId.isNotBlank() && request.courseSlug.isNotBlank())
        require(request.sessionId.isNotBlank() && request.recordingId.isNotBlank())
        // An existing row supplies its path, MIME type, byte counts and last validation time. A
        // new row starts at 0 bytes, total -1, and is validated now.
        val current = liveRecordingDao.findRecording(request.accountId, request.courseSlug, request.recordingId)
        val now = System.currentTimeMillis()
        liveRecordingDao.insertRecording(
            OfflineLiveRecordingEntity(
                request.accountId,
                request.courseSlug,
                request.sessionId,
                request.recordingId,
                request.sessionTitle,
                request.recordingTitle,
                request.partNumber,
                request.actualStartAt.orEmpty(),
                request.actualEndAt.orEmpty(),
                request.durationSeconds,
                "queued",
                current?.localRelativePath.orEmpty(),
                current?.mimeType.orEmpty(),
                current?.downloadedBytes ?: 0L,
                current?.totalBytes ?: -1L,
                "",
                true,
                current?.lastValidatedAtEpochMs ?: now,
                now,
            ),
        )
        // This key carries the caller's network mode, and enqueueLiveRecording is awaited so the
        // row and the queued work are both in place when the method returns.
        val key = LiveRecordingWorkKey(request.accountId, request.courseSlug, request.sessionId, request.recordingId, networkMode)
        awaitOperation(WorkHelper.enqueueLiveRecording(context, key, true))
    }

    companion object {
        // Waits for a WorkManager operation to finish without blocking the caller's thread.
        private suspend fun awaitOperation(operation: Operation) {
            withContext(Dispatchers.IO) {
                // Blocks an IO thread, not the caller, until WorkManager reports the operation
                // done. A failed operation makes get() throw ExecutionException, which reaches the
                // caller and stops the steps after it.
                operation.result.get()
            }
        }
    }
}
