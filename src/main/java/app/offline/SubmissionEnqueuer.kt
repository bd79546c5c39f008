/*
 * Queues a pending quiz submission for one account, course and lesson. An active queued or syncing
 * row is touched and reused if it has the same owner and its answersFingerprint equals
 * currentUserId. Otherwise a new queued row is inserted under a free id. Both paths return the
 * chosen id with the count of other active submissions.
 */
package app.offline

import java.util.UUID

class SubmissionEnqueuer(
  private val database: OfflineContentRepository,
  private val request: PendingQuizSpec,
  private val currentUserId: String,
  private val title: String,
) {
  suspend fun enqueue(): PendingQuizQueueOutcome {
    val dao = database.pendingQuizDao
    val current = dao.queryActiveSubmission(
      accountId = request.accountId,
      courseSlug = request.courseSlug,
      lessonId = request.lessonId,
    )
    // Reuse needs all four checks to pass; a null row, or a state other than queued or syncing,
    // falls through to insertion.
    if (
      current != null &&
      current.state in listOf("queued", "syncing") &&
      current.ownerUserId == request.ownerUserId &&
      current.answersFingerprint == currentUserId
    ) {
      val replacements = dao.countActiveSubmissions(
        accountId = request.accountId,
        courseSlug = request.courseSlug,
        lessonId = request.lessonId,
        excludingSubmissionId = current.submissionId,
      )
      dao.updateSyncState(
        accountId = request.accountId,
        courseSlug = request.courseSlug,
        lessonId = request.lessonId,
        submissionId = current.submissionId,
        updatedAtEpochMs = System.currentTimeMillis(),
      )
      return PendingQuizQueueOutcome(current.submissionId, replacements)
    }

    // Keep the requested key unless a submission with that id already exists.
    var submissionId = request.submissionKey
    // Each collision draws a random UUID and checks again, so the inserted id has no matching
    // pending submission when checked.
    while (dao.getPendingSubmission(submissionId) != null) {
      submissionId = UUID.randomUUID().toString()
    }
    // This count is taken before the insert and excludes the new id, so the row being added is not
    // counted.
    val replaces = dao.countActiveSubmissions(
      accountId = request.accountId,
      courseSlug = request.courseSlug,
      lessonId = request.lessonId,
      excludingSubmissionId = submissionId,
    )
    val now = System.currentTimeMillis()
    dao.insert(
      PendingQuizSubmissionEntity(
        submissionId,
        request.accountId,
        request.ownerUserId,
        request.courseSlug,
        request.lessonId,
        title,
        currentUserId,
        "queued",
        0,
        "",
        "",
        "",
        0L,
        "",
        request.createdAtEpochMs,
        now,
      ),
    )
    dao.updateSyncState(
      accountId = request.accountId,
      courseSlug = request.courseSlug,
      lessonId = request.lessonId,
      submissionId = submissionId,
      updatedAtEpochMs = System.currentTimeMillis(),
    )
    return PendingQuizQueueOutcome(submissionId, replaces)
  }
}
