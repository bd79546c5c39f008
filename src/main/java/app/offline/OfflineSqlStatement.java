/*
 * Holds one SQL text per classId, for the offline tables (course access, lessons, live recordings,
 * quiz questions, resources, pending quiz submissions) and for the SystemIdInfo, WorkProgress and
 * workspec tables; createQuery returns the text chosen at construction. Placeholders are numbered
 * in the order they appear, so a caller filling values must follow that order, as
 * RecordingStateUpdateTask does for 9 and 10.
 */
package app.offline;

public final class OfflineSqlStatement extends androidx.room.SharedSQLiteStatement {
    // Selects which SQL statement b() returns.
    public final int classId;

    public OfflineSqlStatement(androidx.room.RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.classId = i;
    }

    @Override
    public final String createQuery() {
        // Any classId outside 0 to 28 falls to the default and gets the stop_reason update.
        switch (this.classId) {
            case 0:
                return "DELETE FROM offline_course_access WHERE accountId = ?";
            case 1:
                return "DELETE FROM offline_lessons WHERE accountId = ?";
            case 2:
                return "UPDATE offline_live_recordings SET state = ?, downloadedBytes = ?, totalBytes = ?, failureCode = ?, updatedAtEpochMs = ? WHERE accountId = ? AND courseSlug = ? AND recordingId = ?";
            case 3:
                // Marking a recording available also clears failureCode and sets serverAvailable
                // to 1, so one update records the file and its validation time together.
                return "UPDATE offline_live_recordings SET state = 'available', localRelativePath = ?, mimeType = ?, downloadedBytes = ?, totalBytes = ?, failureCode = '', serverAvailable = 1, lastValidatedAtEpochMs = ?, updatedAtEpochMs = ? WHERE accountId = ? AND courseSlug = ? AND recordingId = ?";
            case 4:
                return "UPDATE offline_live_recordings SET serverAvailable = ?, lastValidatedAtEpochMs = ?, updatedAtEpochMs = ? WHERE accountId = ? AND courseSlug = ? AND recordingId = ?";
            case 5:
                return "DELETE FROM offline_live_recordings WHERE accountId = ? AND courseSlug = ? AND recordingId = ?";
            case 6:
                return "DELETE FROM offline_live_recordings WHERE accountId = ?";
            case 7:
                return "DELETE FROM offline_quiz_questions WHERE accountId = ? AND courseSlug = ? AND lessonId = ?";
            case 8:
                return "DELETE FROM offline_quiz_questions WHERE accountId = ?";
            case 9:
                return "UPDATE offline_resources SET state = ?, downloadedBytes = ?, totalBytes = ?, failureCode = ?, updatedAtEpochMs = ? WHERE accountId = ? AND courseSlug = ? AND lessonId = ? AND resourceId = ?";
            case 10:
                return "UPDATE offline_resources SET state = ?, localRelativePath = ?, mimeType = ?, downloadedBytes = ?, totalBytes = ?, failureCode = '', updatedAtEpochMs = ? WHERE accountId = ? AND courseSlug = ? AND lessonId = ? AND resourceId = ?";
            case 11:
                return "DELETE FROM offline_resources WHERE accountId = ? AND courseSlug = ? AND lessonId = ? AND resourceId = ?";
            case 12:
                return "DELETE FROM offline_resources WHERE accountId = ?";
            case 13:
                // Cancels every other open submission for the same lesson, syncing ones included,
                // clears their lease and records the replacing submission; the last placeholder
                // keeps that new submission itself out.
                return "UPDATE pending_quiz_submissions SET state = 'cancelled', failureCode = 'superseded', syncLeaseId = '', syncLeaseStartedAtEpochMs = 0, supersededBySubmissionId = ?, updatedAtEpochMs = ? WHERE accountId = ? AND courseSlug = ? AND lessonId = ? AND state IN ('queued', 'failed', 'syncing') AND submissionId != ?";
            case 14:
                // Claims a submission for syncing and counts the attempt. A syncing row is taken
                // over only when its lease began at or before the last argument: with 1000 passed,
                // a lease started at 1000 is reclaimed, one started at 1001 is left alone.
                return "UPDATE pending_quiz_submissions SET state = 'syncing', attemptCount = attemptCount + 1, failureCode = '', syncLeaseId = ?, syncLeaseStartedAtEpochMs = ?, updatedAtEpochMs = ? WHERE submissionId = ? AND (state IN ('queued', 'failed') OR (state = 'syncing' AND syncLeaseStartedAtEpochMs <= ?))";
            case 15:
                // Both this and 16 touch a row only while it is syncing under the same lease id,
                // so a holder whose lease was taken over by 14 changes nothing.
                return "UPDATE pending_quiz_submissions SET state = ?, resultSummaryJson = ?, failureCode = ?, syncLeaseId = '', syncLeaseStartedAtEpochMs = 0, updatedAtEpochMs = ? WHERE submissionId = ? AND state = 'syncing' AND syncLeaseId = ?";
            case 16:
                return "UPDATE pending_quiz_submissions SET state = 'queued', failureCode = ?, syncLeaseId = '', syncLeaseStartedAtEpochMs = 0, updatedAtEpochMs = ? WHERE submissionId = ? AND state = 'syncing' AND syncLeaseId = ?";
            case 17:
                return "DELETE FROM pending_quiz_submissions WHERE accountId = ?";
            case 18:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 19:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 20:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 21:
                return "DELETE FROM WorkProgress";
            case 22:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 23:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 24:
                // Sets the override to Long.MAX_VALUE, but only while the generation still equals
                // the given one.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 25:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 26:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 27:
                // Deletes rows in states 2, 3 and 5 unless a dependency row lists them as
                // prerequisite of a work spec whose state is outside that set.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 28:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            default:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
        }
    }
}
