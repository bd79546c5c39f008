/*
 * Writes one offline_resources row for OfflineResourceDao inside its own transaction. The kind-0
 * constructor feeds statement 10, which sets the row to available with its file path and MIME
 * type; the kind-1 constructor feeds statement 9, which sets state, byte counts and failureCode.
 * The two constructors take arguments in different orders, and each kind puts its fields at
 * positions as listed in call.
 */
package app.offline;

import java.util.concurrent.Callable;

public final class RecordingStateUpdateTask implements Callable {
    // 0 marks the resource as available, 1 updates its download progress.
    public final int classId;
    public final String $accountId;
    public final String $courseSlug;
    public final long $downloadedBytes;
    public final OfflineResourceDao $dao;
    public final String $lessonId;
    public final String $localRelativePath;
    public final String $mimeType;
    public final String $resourceId;
    public final long $totalBytes;
    public final long $updatedAtEpochMs;

    /**
     * Kind 0 takes localRelativePath and mimeType first, then the byte counts and time, then the
     * four keys.
     */
    public RecordingStateUpdateTask(OfflineResourceDao offlineResourceDao, String str, String str2, long j, long j2, long j3, String str3, String str4, String str5, String str6) {
        this.classId = 0;
        this.$dao = offlineResourceDao;
        this.$accountId = str;
        this.$mimeType = str2;
        this.$downloadedBytes = j;
        this.$totalBytes = j2;
        this.$updatedAtEpochMs = j3;
        this.$courseSlug = str3;
        this.$lessonId = str4;
        this.$resourceId = str5;
        this.$localRelativePath = str6;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            // By statement 10 the positions read: 1 the literal available, 2 localRelativePath
            // from $accountId, 3 mimeType from $mimeType, 4 to 6 downloaded bytes, total bytes and
            // update time, 7 to 10 accountId, courseSlug, lessonId and resourceId from
            // $courseSlug, $lessonId, $resourceId and $localRelativePath.
            case 0:
                androidx.room.C_2 sharedSqliteStatement = this.$dao.updateResourceStatement;
                androidx.room.u_2 roomDatabase = this.$dao.database;
                O2.g_2 sqliteStatementAcquire = sharedSqliteStatement.a();
                sqliteStatementAcquire.E("available", 1);
                sqliteStatementAcquire.E(this.$accountId, 2);
                sqliteStatementAcquire.E(this.$mimeType, 3);
                sqliteStatementAcquire.Q(this.$downloadedBytes, 4);
                sqliteStatementAcquire.Q(this.$totalBytes, 5);
                sqliteStatementAcquire.Q(this.$updatedAtEpochMs, 6);
                sqliteStatementAcquire.E(this.$courseSlug, 7);
                sqliteStatementAcquire.E(this.$lessonId, 8);
                sqliteStatementAcquire.E(this.$resourceId, 9);
                sqliteStatementAcquire.E(this.$localRelativePath, 10);
                try {
                    // The update commits only if setTransactionSuccessful is reached; if it
                    // throws, endTransaction rolls it back, and the outer finally still runs.
                    roomDatabase.beginTransaction();
                    try {
                        sqliteStatementAcquire.t();
                        roomDatabase.setTransactionSuccessful();
                        return X4.o_2.a;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement.c(sqliteStatementAcquire);
                }
            // By statement 9: 1 state from $accountId, 2 and 3 the byte counts, 4 failureCode from
            // $mimeType, 5 update time, 6 to 9 accountId, courseSlug, lessonId and resourceId from
            // $courseSlug, $lessonId, $resourceId and $localRelativePath.
            default:
                androidx.room.C_2 sharedSqliteStatement2 = this.$dao.updateProgressStatement;
                androidx.room.u_2 roomDatabase2 = this.$dao.database;
                O2.g_2 sqliteStatementAcquire2 = sharedSqliteStatement2.a();
                sqliteStatementAcquire2.E(this.$accountId, 1);
                sqliteStatementAcquire2.Q(this.$downloadedBytes, 2);
                sqliteStatementAcquire2.Q(this.$totalBytes, 3);
                sqliteStatementAcquire2.E(this.$mimeType, 4);
                sqliteStatementAcquire2.Q(this.$updatedAtEpochMs, 5);
                sqliteStatementAcquire2.E(this.$courseSlug, 6);
                sqliteStatementAcquire2.E(this.$lessonId, 7);
                sqliteStatementAcquire2.E(this.$resourceId, 8);
                sqliteStatementAcquire2.E(this.$localRelativePath, 9);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        sqliteStatementAcquire2.t();
                        roomDatabase2.setTransactionSuccessful();
                        return X4.o_2.a;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedSqliteStatement2.c(sqliteStatementAcquire2);
                }
        }
    }

    /**
     * Kind 1 keeps the order OfflineResourceDao.updateResource passes on: state first, failureCode
     * after the two byte counts, then time and the four keys.
     */
    public RecordingStateUpdateTask(OfflineResourceDao offlineResourceDao, String str, long j, long j2, String str2, long j3, String str3, String str4, String str5, String str6) {
        this.classId = 1;
        this.$dao = offlineResourceDao;
        this.$accountId = str;
        this.$downloadedBytes = j;
        this.$totalBytes = j2;
        this.$mimeType = str2;
        this.$updatedAtEpochMs = j3;
        this.$courseSlug = str3;
        this.$lessonId = str4;
        this.$resourceId = str5;
        this.$localRelativePath = str6;
    }
}
