package app.offline

import android.app.Application
import android.content.Context
import androidx.room.withTransaction
import androidx.work.Operation
import com.mitarel.lms.offline.OfflineDatabase
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OfflineContentRepository @Throws(IOException::class) constructor(application: Application) {
    private val context: Context = application.applicationContext
    private val database = OfflineDatabase.getInstance(application)
    private val fileStore = OfflineFileStore(context)
    private val courseAccessDao = database.courseAccessDao()
    private val lessonDao = database.lessonDao()
    private val quizQuestionDao = database.quizQuestionDao()
    private val resourceDao = database.resourceDao()
    private val pendingQuizDao = database.pendingQuizDao()
    private val liveRecordingDao = database.liveRecordingDao()

    fun observeCourseAccess(accountId: String): Flow<List<AccessRecord>> {
        return courseAccessDao.observeByAccount(accountId)
    }

    suspend fun countAccountRecords(accountId: String): OfflineStorageSummary {
        require(accountId.isNotBlank())
        val recordCount = courseAccessDao.countByAccount(accountId) +
            lessonDao.countByAccount(accountId) +
            quizQuestionDao.countByAccount(accountId) +
            resourceDao.countByAccount(accountId) +
            pendingQuizDao.countByAccount(accountId) +
            liveRecordingDao.countByAccount(accountId)
        return withContext(Dispatchers.IO) {
            OfflineStorageSummary(recordCount, fileStore.accountBytes(accountId))
        }
    }

    suspend fun loadLessonContent(accountId: String, courseSlug: String, lessonId: String): LessonContent? {
        val lesson = lessonDao.findLesson(accountId, courseSlug, lessonId) ?: return null
        return LessonContent(
            access = courseAccessDao.findCourseAccess(accountId, courseSlug),
            lesson = lesson,
            questions = quizQuestionDao.findQuestions(accountId, courseSlug, lessonId),
            resources = resourceDao.findResourcesForLesson(accountId, courseSlug, lessonId)
        )
    }

    fun checkAccess(access: AccessRecord): AccessResult {
        return access.evaluate(ApkVerification.get(context))
    }

    fun evaluateAccessState(lesson: LessonContent): AccessResult {
        val verification = ApkVerification.get(context)
        // Trimming and lowercasing with Locale.ROOT lets " Locked " match regardless of the device
        // locale.
        val status = lesson.lesson.status.trim().lowercase(Locale.ROOT)
        if (status == "revoked" || status == "locked" || status == "unavailable") {
            return AccessResult(AccessStatus.REVOKED_OR_LOCKED, lesson.access?.accessExpiresAtEpochMs ?: 0L)
        }
        // A lesson with no access record is reported as needing an online check, with expiry 0.
        val access = lesson.access ?: return AccessResult(AccessStatus.CLOCK_ROLLBACK_REQUIRES_ONLINE, 0L)
        return access.evaluate(verification)
    }

    suspend fun saveCourseAccess(access: AccessRecord) {
        require(access.accountId.isNotBlank() && access.courseSlug.isNotBlank())
        courseAccessDao.insertEntry(access)
    }

    fun getResourceFile(resource: ResourceRecord): File? {
        // Only the exact state "available" counts. The file must also resolve, be a regular file
        // and be non-empty.
        if (resource.state != "available") {
            return null
        }
        return fileStore.resolveSafe(resource.localRelativePath)?.takeIf { file ->
            file.isFile && file.length() > 0L
        }
    }

    suspend fun deleteResourceDownload(request: DownloadRequest) {
        // The cancellation result is awaited before any file is touched, so the work is already
        // told to stop when its file is deleted.
        awaitOperation(WorkHelper.cancelDownload(context, request))
        val existing = resourceDao.getOfflineResource(
            accountId = request.accountId,
            courseSlug = request.courseSlug,
            lessonId = request.lessonId,
            resourceId = request.resourceId
        )
        withContext(Dispatchers.IO) {
            // Both the path recorded in the row and the request's own target are deleted, because
            // the two can differ.
            existing?.let { fileStore.resolveSafe(it.localRelativePath)?.delete() }
            fileStore.fileFor(request).delete()
        }
        resourceDao.deleteResource(
            accountId = request.accountId,
            courseSlug = request.courseSlug,
            lessonId = request.lessonId,
            resourceId = request.resourceId
        )
    }

    suspend fun prepareDownload(request: DownloadRequest, options: DownloadOptions): AccessResult {
        require(request.accountId.isNotBlank() && request.accountId.length <= 256)
        require(request.courseSlug.isNotBlank() && request.courseSlug.length <= 256)
        require(request.lessonId.isNotBlank() && request.lessonId.length <= 256)
        require(request.resourceId.isNotBlank() && request.resourceId.length <= 256)
        require(request.label.isNotBlank() && request.label.length <= 100)
        val normalizedUrl = UrlValidator.normalizeHttpsUrl(request.sourceUrl)
            ?: throw IllegalArgumentException("Download URL must be a safe public HTTPS URL.")
        // The normalized URL is used for the stored record, the target file and the enqueued work,
        // so all three agree.
        val normalizedRequest = request.copy(sourceUrl = normalizedUrl)
        val current = resourceDao.getOfflineResource(
            accountId = request.accountId,
            courseSlug = request.courseSlug,
            lessonId = request.lessonId,
            resourceId = request.resourceId
        )
        val target = fileStore.fileFor(normalizedRequest)
        // A missing or non-regular target counts as 0 bytes already downloaded.
        val actualBytes = (if (target.isFile) target.length() else 0L).coerceAtLeast(0L)
        resourceDao.updateRecording(
            ResourceRecord(
                accountId = request.accountId,
                courseSlug = request.courseSlug,
                lessonId = request.lessonId,
                resourceId = request.resourceId,
                label = request.label.trim(),
                remoteUrl = normalizedUrl,
                contentKind = request.contentKind.value,
                state = "queued",
                localRelativePath = current?.localRelativePath.orEmpty(),
                mimeType = current?.mimeType.orEmpty(),
                downloadedBytes = actualBytes,
                totalBytes = current?.totalBytes?.takeIf { it > 0L && it >= actualBytes } ?: -1L,
                sha256 = "",
                updatedAtEpochMs = System.currentTimeMillis()
            )
        )
        return WorkHelper.enqueueDownload(context, normalizedRequest, options, force = false)
    }

    suspend fun cancelResourceDownload(request: DownloadRequest) {
        awaitOperation(WorkHelper.cancelDownload(context, request))
        withContext(Dispatchers.IO) {
            fileStore.fileFor(request).delete()
        }
        // When no row exists, only the file is removed and no "cancelled" row is created.
        resourceDao.getOfflineResource(
            accountId = request.accountId,
            courseSlug = request.courseSlug,
            lessonId = request.lessonId,
            resourceId = request.resourceId
        ) ?: return
        resourceDao.updateResource(
            accountId = request.accountId,
            courseSlug = request.courseSlug,
            lessonId = request.lessonId,
            resourceId = request.resourceId,
            state = "cancelled",
            downloadedBytes = 0L,
            totalBytes = -1L,
            sha256 = "",
            updatedAtEpochMs = System.currentTimeMillis()
        )
    }

    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    suspend fun submitQuizAnswers(request: QuizSubmission): String {
        require(request.accountId.isNotBlank() && request.ownerUserId.isNotBlank())
        require(request.courseSlug.isNotBlank() && request.lessonId.isNotBlank())
        require(request.token.isNotBlank() && request.token.length <= 128)
        // The token is limited to letters, digits and - _ . : so it stays a single plain string.
        require(request.token.all { it.isLetterOrDigit() || it == '-' || it == '_' || it == '.' || it == ':' })
        require(request.answers.isNotEmpty() && request.answers.size <= 100)
        require(request.answers.all { it.quizId.isNotBlank() && it.selectedOption.isNotBlank() })
        // Each quizId may appear once; three answers with two distinct ids give a set of size 2
        // and fail here.
        require(request.answers.map { it.quizId }.toSet().size == request.answers.size) {
            "Duplicate quiz answers are not allowed."
        }
        val answersJson = JSONArray().apply {
            // Sorting by quizId makes the JSON, and so its hash, independent of answer order:
            // answers given as (q2, q1) and (q1, q2) yield the same clientAttemptId.
            request.answers.sortedBy { it.quizId }.forEach { answer ->
                put(JSONObject().put("quizId", answer.quizId).put("selectedOption", answer.selectedOption))
            }
        }.toString()
        // Hex SHA-256 of the canonical (sorted) answers JSON
        val answersHash = MessageDigest.getInstance("SHA-256")
            .digest(answersJson.toByteArray(Charsets.UTF_8))
            .joinToString("") { byte -> "%02x".format(byte) }
        // The result carries the new submissionId plus the ids it supersedes; their sync work is
        // cancelled below, after the insert commits.
        val submissionId = database.withTransaction {
            pendingQuizDao.insertSubmission(
                accountId = request.accountId,
                ownerDeviceUserId = request.ownerUserId,
                courseSlug = request.courseSlug,
                lessonId = request.lessonId,
                clientAttemptId = answersHash,
                submittedAtEpochMs = System.currentTimeMillis(),
                answersJson = answersJson
            )
        }
        // Each pending submission syncs under the unique work name "pending-quiz-sync:<id>", so
        // cancelling by that name stops only the stale one.
        submissionId.supersededSubmissionIds.forEach { stale -> // cancel superseded submissions
            WorkHelper.cancelUniqueWork(context, "pending-quiz-sync:$stale")
        }
        WorkHelper.updateSyncState(context, request.accountId, submissionId.submissionId)
        return submissionId.submissionId
    }

    suspend fun cancelPendingSubmissions(accountId: String) {
        val submissions = pendingQuizDao.getPendingSubmissionIds(accountId)
        submissions.forEach { submissionId ->
            WorkHelper.updateSyncState(context, accountId, submissionId)
        }
    }

    suspend fun deleteAccountData(accountId: String) {
        require(accountId.isNotBlank())
        awaitOperation(WorkHelper.cancelByTag(context, "offline-account:$accountId"))
        awaitOperation(WorkHelper.cancelByTag(context, "offline-account:$accountId"))
        WorkHelper.cancelByTag(context, "live-recording-account:$accountId")
        // Files go first, and a failure throws before the rows are removed. The records stay in
        // place, so a later call can retry.
        val filesDeleted = withContext(Dispatchers.IO) {
            fileStore.deleteAccountFiles(accountId)
        }
        if (!filesDeleted) {
            throw IllegalStateException("Could not delete all app-private offline files for this account.")
        }
        // One transaction clears all six tables, so an account is never left partly deleted.
        database.withTransaction {
            courseAccessDao.deleteByAccount(accountId)
            lessonDao.deleteByAccount(accountId)
            quizQuestionDao.deleteByAccount(accountId)
            resourceDao.deleteByAccount(accountId)
            pendingQuizDao.deleteByAccount(accountId)
            liveRecordingDao.deleteByAccount(accountId)
        }
    }

    companion object {
        // Waits for a WorkManager operation to finish without blocking the caller's thread.
        private suspend fun awaitOperation(operation: Operation) {
            withContext(Dispatchers.IO) {
                // get() blocks an IO thread until the operation ends, and it throws if the
                // operation failed.
                operation.result.get()
            }
        }
    }
}
