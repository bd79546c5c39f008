/*
 * Schema step that adds the offline_live_recordings table and its two indexes. Each CREATE
 * statement goes to db.k in turn, with the table first because the indexes refer to it.
 */
package app.offline;

public final class LiveRecordingsMigration extends androidx.room.migration.Migration {

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The primary key is accountId, courseSlug and recordingId without sessionId, so a
        // recording id appears once per account and course. durationSeconds is the only nullable
        // column. IF NOT EXISTS lets the step run against a database that already has the table.
        db.k("CREATE TABLE IF NOT EXISTS `offline_live_recordings` (\n  `accountId` TEXT NOT NULL,\n  `courseSlug` TEXT NOT NULL,\n  `sessionId` TEXT NOT NULL,\n  `recordingId` TEXT NOT NULL,\n  `sessionTitle` TEXT NOT NULL,\n  `recordingTitle` TEXT NOT NULL,\n  `partNumber` INTEGER NOT NULL,\n  `actualStartAt` TEXT NOT NULL,\n  `actualEndAt` TEXT NOT NULL,\n  `durationSeconds` INTEGER,\n  `state` TEXT NOT NULL,\n  `localRelativePath` TEXT NOT NULL,\n  `mimeType` TEXT NOT NULL,\n  `downloadedBytes` INTEGER NOT NULL,\n  `totalBytes` INTEGER NOT NULL,\n  `failureCode` TEXT NOT NULL,\n  `serverAvailable` INTEGER NOT NULL,\n  `lastValidatedAtEpochMs` INTEGER NOT NULL,\n  `updatedAtEpochMs` INTEGER NOT NULL,\n  PRIMARY KEY(`accountId`, `courseSlug`, `recordingId`)\n)");
        db.k("CREATE INDEX IF NOT EXISTS `index_offline_live_recordings_accountId_state` ON `offline_live_recordings` (`accountId`, `state`)");
        // Covers the column prefix accountId, courseSlug, sessionId, then partNumber.
        db.k("CREATE INDEX IF NOT EXISTS `index_offline_live_recordings_accountId_courseSlug_sessionId_partNumber` ON `offline_live_recordings` (`accountId`, `courseSlug`, `sessionId`, `partNumber`)");
    }

    public LiveRecordingsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
