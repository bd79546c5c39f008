/*
 * Chooses one offline table by a fixed kind number and supplies Room's EntityInsertionAdapter with
 * that table's INSERT OR REPLACE statement and the matching bind routine. createQuery and bind
 * switch on the same kind, so for each table the column list and the bind positions must change
 * together. Room compiles the statement once and reuses it for each entity inserted. Nullable text
 * and Long fields go through two helpers that bind NULL in place of a value.
 */
package app.offline;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert-or-replace adapter of one offline table, chosen by kind: 0 offline_course_access,
 * 1 offline_lessons, 2 offline_live_recordings, 3 offline_quiz_questions, 4 offline_resources,
 * 5 pending_quiz_submissions. Bind positions follow the column lists of createQuery.
 */
public final class LiveRecordingInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Any kind outside 0 to 4 falls to the default branch in both switches and is treated as
     * pending_quiz_submissions.
     */
    public final int kind;

    public LiveRecordingInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // An existing row with the same primary key is deleted and replaced, so an insert also
        // serves as an update.
        switch (this.kind) {
            case 0:
                // The 12 placeholders line up with the 12 columns. Adding a column means adding a
                // placeholder here and a bind call in case 0 below.
                return "INSERT OR REPLACE INTO `offline_course_access` (`accountId`,`courseSlug`,`courseTitle`,`serverTimeEpochMs`,`accessStartsAtEpochMs`,`accessExpiresAtEpochMs`,`isLifetime`,`accessStatus`,`validatedDeviceEpochMs`,`validatedElapsedRealtimeMs`,`validatedBootCount`,`updatedAtEpochMs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `offline_lessons` (`accountId`,`courseSlug`,`lessonId`,`unitId`,`unitNumber`,`unitTitle`,`sortOrder`,`title`,`duration`,`serverStatus`,`isComplete`,`lastSyncedAtEpochMs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // This statement has 19 columns and 19 placeholders. Binds 1 to 19 in case 2 fill
                // them in order.
                return "INSERT OR REPLACE INTO `offline_live_recordings` (`accountId`,`courseSlug`,`sessionId`,`recordingId`,`sessionTitle`,`recordingTitle`,`partNumber`,`actualStartAt`,`actualEndAt`,`durationSeconds`,`state`,`localRelativePath`,`mimeType`,`downloadedBytes`,`totalBytes`,`failureCode`,`serverAvailable`,`lastValidatedAtEpochMs`,`updatedAtEpochMs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `offline_quiz_questions` (`accountId`,`courseSlug`,`lessonId`,`quizId`,`sortOrder`,`question`,`optionsJson`) VALUES (?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `offline_resources` (`accountId`,`courseSlug`,`lessonId`,`resourceId`,`label`,`sourceUrl`,`contentKind`,`state`,`localRelativePath`,`mimeType`,`downloadedBytes`,`totalBytes`,`failureCode`,`updatedAtEpochMs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // This statement has 16 columns and 16 placeholders, bound in the default case of
                // bind.
                return "INSERT OR REPLACE INTO `pending_quiz_submissions` (`submissionId`,`accountId`,`ownerUserId`,`courseSlug`,`lessonId`,`answersJson`,`answersFingerprint`,`state`,`attemptCount`,`resultSummaryJson`,`failureCode`,`syncLeaseId`,`syncLeaseStartedAtEpochMs`,`supersededBySubmissionId`,`createdAtEpochMs`,`updatedAtEpochMs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast in each case throws ClassCastException if the entity does not match the
        // adapter's kind. For example, an OfflineLessonEntity passed to kind 3 fails before any
        // value is bound.
        switch (this.kind) {
            case 0: {
                CachedCourseAccessEntity row = (CachedCourseAccessEntity) entity;
                text(statement, 1, row.accountId);
                text(statement, 2, row.courseSlug);
                text(statement, 3, row.courseTitle);
                // Primitive long fields cannot be null, so they are bound directly.
                statement.bindLong(4, row.serverTimeEpochMs);
                // accessStartsAtEpochMs and accessExpiresAtEpochMs are nullable Longs, so an open
                // start or end is stored as NULL.
                number(statement, 5, row.accessStartsAtEpochMs);
                number(statement, 6, row.accessExpiresAtEpochMs);
                // SQLite has no boolean type. true is stored as 1 and false as 0, so a lifetime
                // course binds 1 at position 7.
                statement.bindLong(7, row.isLifetime ? 1L : 0L);
                text(statement, 8, row.accessStatus);
                statement.bindLong(9, row.validatedDeviceEpochMs);
                statement.bindLong(10, row.validatedElapsedRealtimeMs);
                // An int is widened to long, because SupportSQLiteStatement only binds 64-bit
                // integers. A boot count of 3 becomes 3L.
                statement.bindLong(11, (long) row.validatedBootCount);
                statement.bindLong(12, row.updatedAtEpochMs);
                return;
            }
            case 1: {
                OfflineLessonEntity row = (OfflineLessonEntity) entity;
                text(statement, 1, row.accountId);
                text(statement, 2, row.courseSlug);
                text(statement, 3, row.lessonId);
                text(statement, 4, row.unitId);
                statement.bindLong(5, (long) row.unitNumber);
                text(statement, 6, row.unitTitle);
                statement.bindLong(7, (long) row.sortOrder);
                text(statement, 8, row.title);
                text(statement, 9, row.duration);
                text(statement, 10, row.serverStatus);
                statement.bindLong(11, row.isComplete ? 1L : 0L);
                statement.bindLong(12, row.lastSyncedAtEpochMs);
                return;
            }
            case 2: {
                OfflineLiveRecordingEntity row = (OfflineLiveRecordingEntity) entity;
                text(statement, 1, row.accountId);
                text(statement, 2, row.courseSlug);
                text(statement, 3, row.sessionId);
                text(statement, 4, row.recordingId);
                text(statement, 5, row.sessionTitle);
                text(statement, 6, row.recordingTitle);
                statement.bindLong(7, (long) row.partNumber);
                text(statement, 8, row.actualStartAt);
                text(statement, 9, row.actualEndAt);
                // durationSeconds may be null when the length is unknown, and it is stored as
                // NULL.
                number(statement, 10, row.durationSeconds);
                text(statement, 11, row.state);
                text(statement, 12, row.localRelativePath);
                text(statement, 13, row.mimeType);
                statement.bindLong(14, row.downloadedBytes);
                statement.bindLong(15, row.totalBytes);
                text(statement, 16, row.failureCode);
                // serverAvailable is stored as 1 or 0, like the other booleans.
                statement.bindLong(17, row.serverAvailable ? 1L : 0L);
                statement.bindLong(18, row.lastValidatedAtEpochMs);
                statement.bindLong(19, row.updatedAtEpochMs);
                return;
            }
            case 3: {
                OfflineQuizQuestionEntity row = (OfflineQuizQuestionEntity) entity;
                text(statement, 1, row.accountId);
                text(statement, 2, row.courseSlug);
                text(statement, 3, row.lessonId);
                text(statement, 4, row.quizId);
                statement.bindLong(5, (long) row.sortOrder);
                text(statement, 6, row.question);
                text(statement, 7, row.optionsJson);
                return;
            }
            case 4: {
                OfflineResourceEntity row = (OfflineResourceEntity) entity;
                text(statement, 1, row.accountId);
                text(statement, 2, row.courseSlug);
                text(statement, 3, row.lessonId);
                text(statement, 4, row.resourceId);
                text(statement, 5, row.label);
                text(statement, 6, row.sourceUrl);
                text(statement, 7, row.contentKind);
                text(statement, 8, row.state);
                text(statement, 9, row.localRelativePath);
                text(statement, 10, row.mimeType);
                statement.bindLong(11, row.downloadedBytes);
                statement.bindLong(12, row.totalBytes);
                text(statement, 13, row.failureCode);
                statement.bindLong(14, row.updatedAtEpochMs);
                return;
            }
            // This branch is the only place that binds pending_quiz_submissions, and it is reached
            // for every kind above 4 or below 0.
            default: {
                PendingQuizSubmissionEntity row = (PendingQuizSubmissionEntity) entity;
                text(statement, 1, row.submissionId);
                text(statement, 2, row.accountId);
                text(statement, 3, row.ownerUserId);
                text(statement, 4, row.courseSlug);
                text(statement, 5, row.lessonId);
                text(statement, 6, row.answersJson);
                text(statement, 7, row.answersFingerprint);
                text(statement, 8, row.state);
                statement.bindLong(9, (long) row.attemptCount);
                text(statement, 10, row.resultSummaryJson);
                text(statement, 11, row.failureCode);
                text(statement, 12, row.syncLeaseId);
                // The lease start is a primitive long, so a row without a lease still binds a
                // number here rather than NULL.
                statement.bindLong(13, row.syncLeaseStartedAtEpochMs);
                text(statement, 14, row.supersededBySubmissionId);
                statement.bindLong(15, row.createdAtEpochMs);
                statement.bindLong(16, row.updatedAtEpochMs);
            }
        }
    }

    // A null reaches SQLite as NULL; the NOT NULL columns then reject the row.
    private static void text(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * A boxed Long: null binds NULL, and any other value is unboxed and bound as a 64-bit integer.
     */
    private static void number(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
