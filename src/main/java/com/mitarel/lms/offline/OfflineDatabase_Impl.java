/*
 * Room implementation of the offline schema. createOpenHelper hands RoomOpenHelper a version 2
 * delegate, which creates tables from CREATE_STATEMENTS, records IDENTITY_HASH, drops and
 * validates the tables named in TABLES and starts the invalidation tracker once a connection
 * opens. TABLES is the one list that dropping, validation, change tracking and clearAllTables
 * walk, so it must name every table that CREATE_STATEMENTS creates. Each DAO getter casts a lazily
 * built OfflineDaoFactory result, and clearAllTables empties every table in one transaction before
 * it checkpoints and vacuums the file.
 */
package com.mitarel.lms.offline;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.offline.CourseAccessDao;
import app.offline.LiveRecordingDao;
import app.offline.OfflineDaoFactory;
import app.offline.OfflineLessonDao;
import app.offline.PendingSubmissionRepository;
import app.offline.QuizQuestionDao;
import app.offline.ResourceDao;

import java.util.HashMap;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Room implementation of OfflineDatabase: the version 2 schema and one lazily built DAO per table
 * (OfflineDaoFactory kinds 0 to 5).
 */
public final class OfflineDatabase_Impl extends OfflineDatabase {
    /**
     * Passed to RoomOpenHelper as both the identity hash and the legacy hash, and written to
     * room_master_table on create; Room compares the stored value on later opens, so a schema
     * change needs a new value here.
     */
    static final String IDENTITY_HASH = "6a1f0c2e9b4d47f8a3c5e0d19b7f2a64";

    /**
     * dropAllTables, onValidateSchema, the invalidation tracker and clearAllTables all iterate
     * this array, so a table added to CREATE_STATEMENTS must also be named here.
     */
    static final String[] TABLES = {
        "offline_course_access", "offline_lessons", "offline_quiz_questions", "offline_resources",
        "pending_quiz_submissions", "offline_live_recordings"
    };

    /**
     * Run in array order by createAllTables, each index after its table. IF NOT EXISTS turns a
     * rerun into a no-op but never changes an existing table's columns. Every table except
     * pending_quiz_submissions is keyed by accountId and courseSlug first; that one is keyed by
     * submissionId alone. Only accessStartsAtEpochMs, accessExpiresAtEpochMs and durationSeconds
     * may be NULL.
     */
    static final String[] CREATE_STATEMENTS = {
        "CREATE TABLE IF NOT EXISTS `offline_course_access` (`accountId` TEXT NOT NULL, `courseSlug` TEXT NOT NULL, `courseTitle` TEXT NOT NULL, `serverTimeEpochMs` INTEGER NOT NULL, `accessStartsAtEpochMs` INTEGER, `accessExpiresAtEpochMs` INTEGER, `isLifetime` INTEGER NOT NULL, `accessStatus` TEXT NOT NULL, `validatedDeviceEpochMs` INTEGER NOT NULL, `validatedElapsedRealtimeMs` INTEGER NOT NULL, `validatedBootCount` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, PRIMARY KEY(`accountId`, `courseSlug`))",
        "CREATE TABLE IF NOT EXISTS `offline_lessons` (`accountId` TEXT NOT NULL, `courseSlug` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `unitId` TEXT NOT NULL, `unitNumber` INTEGER NOT NULL, `unitTitle` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `title` TEXT NOT NULL, `duration` TEXT NOT NULL, `serverStatus` TEXT NOT NULL, `isComplete` INTEGER NOT NULL, `lastSyncedAtEpochMs` INTEGER NOT NULL, PRIMARY KEY(`accountId`, `courseSlug`, `lessonId`))",
        "CREATE TABLE IF NOT EXISTS `offline_quiz_questions` (`accountId` TEXT NOT NULL, `courseSlug` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `quizId` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `question` TEXT NOT NULL, `optionsJson` TEXT NOT NULL, PRIMARY KEY(`accountId`, `courseSlug`, `lessonId`, `quizId`))",
        "CREATE TABLE IF NOT EXISTS `offline_resources` (`accountId` TEXT NOT NULL, `courseSlug` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `resourceId` TEXT NOT NULL, `label` TEXT NOT NULL, `sourceUrl` TEXT NOT NULL, `contentKind` TEXT NOT NULL, `state` TEXT NOT NULL, `localRelativePath` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `downloadedBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `failureCode` TEXT NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, PRIMARY KEY(`accountId`, `courseSlug`, `lessonId`, `resourceId`))",
        "CREATE INDEX IF NOT EXISTS `index_offline_resources_accountId_state` ON `offline_resources` (`accountId`, `state`)",
        "CREATE TABLE IF NOT EXISTS `pending_quiz_submissions` (`submissionId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `ownerUserId` TEXT NOT NULL, `courseSlug` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `answersJson` TEXT NOT NULL, `answersFingerprint` TEXT NOT NULL, `state` TEXT NOT NULL, `attemptCount` INTEGER NOT NULL, `resultSummaryJson` TEXT NOT NULL, `failureCode` TEXT NOT NULL, `syncLeaseId` TEXT NOT NULL, `syncLeaseStartedAtEpochMs` INTEGER NOT NULL, `supersededBySubmissionId` TEXT NOT NULL, `createdAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, PRIMARY KEY(`submissionId`))",
        "CREATE INDEX IF NOT EXISTS `index_pending_quiz_submissions_accountId_courseSlug_lessonId_state` ON `pending_quiz_submissions` (`accountId`, `courseSlug`, `lessonId`, `state`)",
        "CREATE TABLE IF NOT EXISTS `offline_live_recordings` (`accountId` TEXT NOT NULL, `courseSlug` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `recordingId` TEXT NOT NULL, `sessionTitle` TEXT NOT NULL, `recordingTitle` TEXT NOT NULL, `partNumber` INTEGER NOT NULL, `actualStartAt` TEXT NOT NULL, `actualEndAt` TEXT NOT NULL, `durationSeconds` INTEGER, `state` TEXT NOT NULL, `localRelativePath` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `downloadedBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `failureCode` TEXT NOT NULL, `serverAvailable` INTEGER NOT NULL, `lastValidatedAtEpochMs` INTEGER NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL, PRIMARY KEY(`accountId`, `courseSlug`, `recordingId`))",
        "CREATE INDEX IF NOT EXISTS `index_offline_live_recordings_accountId_state` ON `offline_live_recordings` (`accountId`, `state`)",
        "CREATE INDEX IF NOT EXISTS `index_offline_live_recordings_accountId_courseSlug_sessionId_partNumber` ON `offline_live_recordings` (`accountId`, `courseSlug`, `sessionId`, `partNumber`)",
    };

    /**
     * kotlin's lazy() is synchronized by default, so each factory runs at most once, on the first
     * getter call, even across threads. The number goes to OfflineDaoFactory, and the matching
     * getter casts its result, so a number paired with the wrong getter fails only at that cast
     * with ClassCastException.
     */
    private final Lazy<Object> courseAccessDao = LazyKt.lazy(new OfflineDaoFactory(this, 0));
    private final Lazy<Object> lessonDao = LazyKt.lazy(new OfflineDaoFactory(this, 1));
    private final Lazy<Object> liveRecordingDao = LazyKt.lazy(new OfflineDaoFactory(this, 2));
    private final Lazy<Object> quizQuestionDao = LazyKt.lazy(new OfflineDaoFactory(this, 3));
    private final Lazy<Object> resourceDao = LazyKt.lazy(new OfflineDaoFactory(this, 4));
    private final Lazy<Object> pendingQuizDao = LazyKt.lazy(new OfflineDaoFactory(this, 5));

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 is the schema version that RoomOpenHelper compares with the file's version to
        // choose between creating the tables and migrating them.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String statement : CREATE_STATEMENTS) {
                    db.execSQL(statement);
                }
                // Row 42 of room_master_table holds IDENTITY_HASH for later opens to read back;
                // INSERT OR REPLACE keeps a single row if this runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Dropping a table also drops its indexes in SQLite; room_master_table is not in
                // TABLES and stays.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open connection in RoomDatabase's mDatabase, then starts the
                // invalidation tracker on that same connection so changes to TABLES are reported
                // from the first query.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            // Every table of the schema must exist after creation or migration.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    // Only checks that a table of that name exists, not its columns or indexes.
                    // For example, a version 1 file left unmigrated fails with
                    // "offline_live_recordings: table missing".
                    android.database.Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{table});
                    try {
                        if (!cursor.moveToFirst()) {
                            return new RoomOpenHelper.ValidationResult(false, table + ": table missing");
                        }
                    } finally {
                        // Closed in finally so the early return for a missing table does not leak
                        // the cursor.
                        cursor.close();
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // Opening the database through this helper drives the RoomOpenHelper callback and, through
        // it, the delegate above, under the file name from the Room configuration.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables and no views; the tracker watches exactly the names in
        // TABLES.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Obtained before the transaction so that the finally block can checkpoint and vacuum on
        // the same handle even after a failed DELETE.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All DELETEs share one transaction: if any throws, endTransaction runs without
            // setTransactionSuccessful and every table is rolled back.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // The transaction ends first, the full WAL checkpoint then copies logged pages into
            // the main file, and VACUUM rebuilds the file to release the freed space. VACUUM
            // cannot run inside a transaction, so it is skipped when an outer transaction is still
            // open.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CourseAccessDao courseAccessDao() {
        // The first call builds the DAO; later calls return the same object.
        return (CourseAccessDao) this.courseAccessDao.getValue();
    }

    @Override
    public OfflineLessonDao lessonDao() {
        return (OfflineLessonDao) this.lessonDao.getValue();
    }

    @Override
    public QuizQuestionDao quizQuestionDao() {
        return (QuizQuestionDao) this.quizQuestionDao.getValue();
    }

    @Override
    public ResourceDao resourceDao() {
        return (ResourceDao) this.resourceDao.getValue();
    }

    @Override
    public PendingSubmissionRepository pendingQuizDao() {
        return (PendingSubmissionRepository) this.pendingQuizDao.getValue();
    }

    @Override
    public LiveRecordingDao liveRecordingDao() {
        return (LiveRecordingDao) this.liveRecordingDao.getValue();
    }
}
