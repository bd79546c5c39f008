/*
 * Uploads one offline quiz submission, named by the work input, to the server and records the
 * outcome in its local row. doWork claims the row with a random lease id, checks the stored
 * session and the cached answers, then submits them through submitWithRefresh. Every later state
 * write passes the same lease id, so each write is tied to that run's claim. HTTP statuses split
 * into three groups: a permanent rejection, a sign-in prompt, or a retry. Retries go through
 * handleNetworkError until the attempt limit is reached.
 */
package com.mitarel.lms.offline

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.session.ApiClient
import app.session.ApiException
import app.session.NativeSession
import app.session.QuizSubmitResult
import app.session.SessionStore
import app.session.SubmittedAnswer
import java.io.IOException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import org.json.JSONObject
import app.offline.SubmissionQuery

class PendingQuizSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    /**
     * The DAO, session store and API client are built for each worker instance and shared by
     * doWork and its helpers.
     */
    val pendingQuizDao = OfflineDatabase.getInstance(appContext).pendingQuizDao()
    val authStore = SessionStore(appContext, 0)
    val quizApi = ApiClient()

    override suspend fun doWork(): Result {
        val submissionId = inputData.getString(KEY_SUBMISSION_ID).orEmpty()
        // A missing or blank id cannot name a row, so retrying would never help.
        if (submissionId.isBlank()) return Result.failure()

        val submission = pendingQuizDao.getPendingSubmission(submissionId)
            ?: return Result.success()
        if (submission.state == STATE_SYNCED || submission.state == STATE_REJECTED) {
            return Result.success()
        }

        // Claim the submission with a fresh lease id before syncing it.
        val leaseId = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        // A result of 0 means the claim failed; the cutoff passed in is two minutes, 120,000 ms,
        // before now.
        if (pendingQuizDao.acquireSyncLease(submissionId, leaseId, now, now - SYNC_LEASE_MS) == 0) {
            val current = pendingQuizDao.getPendingSubmission(submissionId) ?: return Result.success()
            // If another run still holds the row as syncing, retry later; any other state means
            // there is nothing left for this run to do.
            return if (current.state == STATE_SYNCING) Result.retry() else Result.success()
        }

        // Without a stored session the row is parked for sign-in rather than failed, so it can
        // sync after the user logs in.
        val session = authStore.restoreSession() ?: run {
            pendingQuizDao.updateSyncState(submissionId, leaseId, STATE_SIGN_IN_REQUIRED, System.currentTimeMillis())
            return Result.success()
        }
        // Answers are only sent under the account that created them.
        if (session.userId != submission.ownerUserId) {
            pendingQuizDao.updateSyncState(submissionId, leaseId, STATE_ACCOUNT_MISMATCH, System.currentTimeMillis())
            return Result.success()
        }

        // Unreadable cached answers can never succeed, so the row is rejected at once instead of
        // retried.
        val answers = try {
            SubmissionQuery.parse(submission.answersJson)
        } catch (e: Exception) {
            pendingQuizDao.markDone(
                submissionId,
                leaseId,
                STATE_REJECTED,
                "",
                "invalid_cached_answers",
                System.currentTimeMillis(),
            )
            return Result.failure()
        }
        // An empty list, or any answer with a blank quiz id or option, is rejected with the same
        // code as a parse failure.
        if (answers.isEmpty() || answers.any { it.quizId.isBlank() || it.selectedOption.isBlank() }) {
            pendingQuizDao.markDone(
                submissionId,
                leaseId,
                STATE_REJECTED,
                "",
                "invalid_cached_answers",
                System.currentTimeMillis(),
            )
            return Result.failure()
        }
        // If this check returns false, the worker stops without submitting.
        if (!pendingQuizDao.countActiveSubmissions(submissionId, leaseId)) {
            return Result.success()
        }

        try {
            val result = submitWithRefresh(session, submission.courseSlug, answers)
            // Only these three result fields are kept as JSON on the synced row.
            val resultJson = JSONObject()
                .put("allCorrect", result.allCorrect)
                .put("completedLesson", result.completedLesson)
                .put("progress", result.progress)
                .toString()
            pendingQuizDao.markDone(
                submissionId,
                leaseId,
                STATE_SYNCED,
                resultJson,
                "",
                System.currentTimeMillis(),
            )
            return Result.success()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: ApiException) {
            return when {
                // A 401 here means the refresh path in submitWithRefresh did not help, or had no
                // refresh token to try.
                exception.statusCode == 401 -> {
                    pendingQuizDao.updateSyncState(
                        submissionId,
                        leaseId,
                        STATE_SIGN_IN_REQUIRED,
                        System.currentTimeMillis(),
                    )
                    Result.success()
                }
                // These statuses are final; the server reason becomes the stored failure code and
                // is also returned in the work output.
                exception.statusCode == 400 ||
                    exception.statusCode == 403 ||
                    exception.statusCode == 404 ||
                    exception.statusCode == 409 ||
                    exception.statusCode == 410 ||
                    exception.statusCode == 422 -> {
                    val code = sanitizeFailureCode(exception.reason)
                    pendingQuizDao.markDone(
                        submissionId,
                        leaseId,
                        STATE_REJECTED,
                        "",
                        code,
                        System.currentTimeMillis(),
                    )
                    Result.failure(workDataOf(KEY_FAILURE_CODE to code))
                }
                // Timeouts, rate limits and server errors follow the same retry path as IO
                // failures.
                exception.statusCode == 408 ||
                    exception.statusCode == 429 ||
                    exception.statusCode >= 500 -> handleNetworkError(submissionId, leaseId)
                else -> {
                    // Any other status, such as 3xx or an unlisted 4xx, is rejected with a generic
                    // code.
                    pendingQuizDao.markDone(
                        submissionId,
                        leaseId,
                        STATE_REJECTED,
                        "",
                        "quiz_sync_rejected",
                        System.currentTimeMillis(),
                    )
                    Result.failure()
                }
            }
        } catch (e: IOException) {
            return handleNetworkError(submissionId, leaseId)
        } catch (e: Exception) {
            // Any other unexpected error is also treated as a network failure and retried.
            return handleNetworkError(submissionId, leaseId)
        }
    }

    /**
     * runAttemptCount is 0 on the first run, so runs 0 to 4 retry and the sixth run (count 5)
     * marks the row failed.
     */
    suspend fun handleNetworkError(submissionId: String, leaseId: String): Result {
        val attempts = runAttemptCount
        val now = System.currentTimeMillis()
        if (attempts >= MAX_ATTEMPTS) {
            pendingQuizDao.markDone(
                submissionId,
                leaseId,
                STATE_FAILED,
                "",
                "network_failed",
                now,
            )
            return Result.failure(workDataOf(KEY_FAILURE_CODE to "network_failed"))
        }
        pendingQuizDao.updateSyncState(
            submissionId,
            leaseId,
            STATE_NETWORK_RETRY,
            now,
        )
        return Result.retry()
    }

    @Throws(ApiException::class)
    suspend fun submitWithRefresh(
        session: NativeSession,
        courseSlug: String,
        answers: List<SubmittedAnswer>,
    ): QuizSubmitResult {
        try {
            return quizApi.submitQuizAnswers(answers, courseSlug, session.accessToken)
        } catch (exception: ApiException) {
            // Only a 401 with a refresh token in hand leads to one refresh; every other error
            // reaches the caller unchanged.
            if (exception.statusCode != 401 || session.refreshToken.isBlank()) {
                throw exception
            }
        }
        // The access token was rejected: refresh the session once, store it and submit again.
        val refreshed = quizApi.refreshTokens(session.refreshToken)
        // The refreshed tokens are saved before the second submit, so they are kept even if that
        // submit throws.
        authStore.saveSession(refreshed)
        return quizApi.submitQuizAnswers(answers, courseSlug, refreshed.accessToken)
    }

    companion object {
        const val KEY_SUBMISSION_ID = "submissionId"
        const val KEY_FAILURE_CODE = "failureCode"

        private const val STATE_SYNCED = "synced"
        private const val STATE_REJECTED = "rejected"
        private const val STATE_SYNCING = "syncing"
        private const val STATE_FAILED = "failed"
        private const val STATE_SIGN_IN_REQUIRED = "sign_in_required"
        private const val STATE_ACCOUNT_MISMATCH = "account_mismatch"
        private const val STATE_NETWORK_RETRY = "network_retry"

        private const val MAX_ATTEMPTS = 5
        private const val SYNC_LEASE_MS = 2 * 60_000L

        /**
         * Lowercases the value, replaces each character outside a-z, 0-9, underscore and hyphen
         * with an underscore, and keeps at most 80 characters; for example, "Quota Exceeded!"
         * becomes "quota_exceeded_".
         */
        @JvmStatic
        fun sanitizeFailureCode(value: String): String {
            val safeValue = Pattern.compile("[^a-z0-9_-]")
                .matcher(value.lowercase(Locale.ROOT))
                .replaceAll("_")
                .take(80)
            // Every input character maps to a non-space character, so only an empty reason reaches
            // this fallback.
            return if (safeValue.isBlank()) "quiz_sync_rejected" else safeValue
        }

    }
}
