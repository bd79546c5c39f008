package app.offline

import kotlinx.coroutines.flow.Flow

/** Room DAO of pending_quiz_submissions; implemented by PendingSubmissionDao. */
interface PendingSubmissionRepository {
    suspend fun getPendingSubmission(submissionId: String): PendingQuizSubmissionEntity?

    /** The newest queued or syncing submission of the lesson, if any. */
    suspend fun queryActiveSubmission(accountId: String, courseSlug: String, lessonId: String): PendingQuizSubmissionEntity?

    /** Ids of the lesson's queued, failed or syncing submissions other than excludingSubmissionId. */
    suspend fun countActiveSubmissions(
        accountId: String,
        courseSlug: String,
        lessonId: String,
        excludingSubmissionId: String,
    ): List<String>

    /** True while the submission is still syncing under this lease. */
    suspend fun countActiveSubmissions(submissionId: String, leaseId: String): Boolean

    /** Ids of the account's submissions that still wait for a sync (queued or syncing). */
    suspend fun getPendingSubmissionIds(accountId: String): List<String>

    suspend fun insert(submission: PendingQuizSubmissionEntity): Long

    /** Claims the row for a sync run; returns the number of rows claimed (0 or 1). */
    suspend fun acquireSyncLease(submissionId: String, leaseId: String, nowMs: Long, staleBeforeMs: Long): Int

    /** Ends a sync run under its lease with a final state and result. */
    suspend fun markDone(
        submissionId: String,
        leaseId: String,
        state: String,
        resultSummaryJson: String,
        failureCode: String,
        updatedAtEpochMs: Long,
    ): Int

    /** Returns a row held under this lease to queued, with a failure code. */
    suspend fun updateSyncState(submissionId: String, leaseId: String, failureCode: String, updatedAtEpochMs: Long): Int

    /** Cancels the lesson's other open submissions as superseded by submissionId. */
    suspend fun updateSyncState(
        accountId: String,
        courseSlug: String,
        lessonId: String,
        submissionId: String,
        updatedAtEpochMs: Long,
    ): Int

    fun observeByAccount(accountId: String): Flow<List<PendingQuizSubmissionEntity>>

    suspend fun countByAccount(accountId: String): Int

    suspend fun deleteByAccount(accountId: String)
}
