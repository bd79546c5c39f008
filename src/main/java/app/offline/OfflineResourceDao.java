/*
 * Data access for the offline_resources table. Reads prepare a query with the SQL and its
 * arguments and run it with an OfflineDownloadQuery of a given kind; writes hand a
 * RecordingStateUpdateTask, ResourceUpdateTask or RoomDaoTask the dao itself, and those tasks take
 * the database and the statements created once in the constructor from it. observeByAccount is the
 * only method returning a Flow instead of taking a continuation.
 */
package app.offline;

import android.os.CancellationSignal;

import java.util.TreeMap;

public final class OfflineResourceDao implements ResourceDao {
    public final androidx.room.RoomDatabase database;
    public final LiveRecordingInsertAdapter insertAdapter;
    public final OfflineSqlStatement updateProgressStatement;
    public final OfflineSqlStatement updateResourceStatement;
    public final OfflineSqlStatement deleteResourceStatement;
    public final OfflineSqlStatement deleteResourcesStatement;

    public OfflineResourceDao(androidx.room.RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new LiveRecordingInsertAdapter(roomDatabase, 4);
        // The numbers pick SQL from OfflineSqlStatement: 9 sets state, byte counts and
        // failureCode, 10 marks a row available with its file path and MIME type, 11 deletes one
        // resource, 12 deletes every resource of an account.
        this.updateProgressStatement = new OfflineSqlStatement(roomDatabase, 9);
        this.updateResourceStatement = new OfflineSqlStatement(roomDatabase, 10);
        this.deleteResourceStatement = new OfflineSqlStatement(roomDatabase, 11);
        this.deleteResourcesStatement = new OfflineSqlStatement(roomDatabase, 12);
    }

    public final Object getOfflineResource(String str, String str2, String str3, String str4, kotlin.coroutines.Continuation continuationImpl) {
        TreeMap treeMap = androidx.room.y_2.t;
        // str to str4 go to positions 1 to 4, which the SQL reads as accountId, courseSlug,
        // lessonId and resourceId; LIMIT 1 keeps the result to at most one row.
        androidx.room.RoomSQLiteQuery roomSqliteQueryAcquire = W2.s.g("SELECT * FROM offline_resources WHERE accountId = ? AND courseSlug = ? AND lessonId = ? AND resourceId = ? LIMIT 1", 4);
        roomSqliteQueryAcquire.E(str, 1);
        roomSqliteQueryAcquire.E(str2, 2);
        roomSqliteQueryAcquire.E(str3, 3);
        roomSqliteQueryAcquire.E(str4, 4);
        return s4.b_2.Q(this.database, new CancellationSignal(), new OfflineDownloadQuery(this, roomSqliteQueryAcquire, 1), continuationImpl);
    }

    /**
     * Writes offline_resources through the kind-0 RecordingStateUpdateTask and statement 10, so by
     * that SQL the arguments are accountId, courseSlug, lessonId, resourceId, localRelativePath,
     * mimeType, downloaded bytes, total bytes and update time, and the row's state becomes
     * available.
     */
    public final Object updateRecording(String str, String str2, String str3, String str4, String str5, String str6, long j, long j2, long j3, kotlin.coroutines.Continuation downloadWorkerContinuation) {
        RecordingStateUpdateTask recordingStateUpdateTask = new RecordingStateUpdateTask(this, str5, str6, j, j2, j3, str, str2, str3, str4);
        androidx.room.u_2 roomDatabase = this.database;
        // When the database is open and this thread already holds a transaction, the task runs
        // right here inside it instead of going through v5.w_2.C.
        if (roomDatabase.isOpenInternal() && roomDatabase.inTransaction()) {
            recordingStateUpdateTask.call();
        } else {
            b5.i_2 context = downloadWorkerContinuation.getContext();
            androidx.room.D_2 transactionElement = (androidx.room.D_2) context.h(androidx.room.D_2.n);
            // Otherwise the task goes to v5.w_2.C with a context taken from a transaction element
            // in the caller's coroutine context, or from D1.j_2.P of the database when there is
            // none.
            Object objWithContext = v5.w_2.C(transactionElement != null ? transactionElement.l : D1.j_2.P(roomDatabase), new androidx.room.g_2(recordingStateUpdateTask, null), downloadWorkerContinuation);
            c5.a_2 coroutineSingletons = c5.a_2.COROUTINE_SUSPENDED;
            // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends; any other result
            // means the task finished, and X4.o_2.a is returned as on the inline path.
            if (objWithContext == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return X4.o_2.a;
    }

    /**
     * Writes download progress through the kind-1 RecordingStateUpdateTask and statement 9: by
     * that SQL the arguments are accountId, courseSlug, lessonId, resourceId, new state,
     * downloaded and total bytes, failureCode and update time. Dispatch works as in
     * updateRecording above.
     */
    public final Object updateResource(String str, String str2, String str3, String str4, String str5, long j, long j2, String str6, long j3, kotlin.coroutines.Continuation continuationImpl) {
        RecordingStateUpdateTask recordingStateUpdateTask = new RecordingStateUpdateTask(this, str5, j, j2, str6, j3, str, str2, str3, str4);
        androidx.room.u_2 roomDatabase = this.database;
        if (roomDatabase.isOpenInternal() && roomDatabase.inTransaction()) {
            recordingStateUpdateTask.call();
        } else {
            androidx.room.D_2 transactionElement = (androidx.room.D_2) continuationImpl.getContext().h(androidx.room.D_2.n);
            Object objWithContext = v5.w_2.C(transactionElement != null ? transactionElement.l : D1.j_2.P(roomDatabase), new androidx.room.g_2(recordingStateUpdateTask, null), continuationImpl);
            c5.a_2 coroutineSingletons = c5.a_2.COROUTINE_SUSPENDED;
            if (objWithContext == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return X4.o_2.a;
    }

    public final Object findResourcesForLesson(String accountId, String courseSlug, String lessonId, kotlin.coroutines.Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM offline_resources WHERE accountId = ? AND courseSlug = ? AND lessonId = ? ORDER BY label", 3);
        query.bindString(1, accountId);
        query.bindString(2, courseSlug);
        query.bindString(3, lessonId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new OfflineDownloadQuery(this, query, 2), continuation);
    }

    public final Object queuedWifiRequired(String accountId, kotlin.coroutines.Continuation continuation) {
        // Returns the account's rows still queued because they need Wi-Fi, in ascending
        // updatedAtEpochMs, oldest first.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM offline_resources WHERE accountId = ? AND state = 'queued' AND failureCode = 'wifi_required' ORDER BY updatedAtEpochMs", 1);
        query.bindString(1, accountId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new OfflineDownloadQuery(this, query, 3), continuation);
    }

    public final Object updateRecording(OfflineResourceEntity resource, kotlin.coroutines.Continuation continuation) {
        // Kind 9 of RoomDaoTask inserts or replaces the row through insertAdapter.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomDaoTask(this, 9, resource), continuation);
    }

    public final Object deleteResource(String accountId, String courseSlug, String lessonId, String resourceId, kotlin.coroutines.Continuation continuation) {
        // Deletes the one row matching all four keys through statement 11; true makes
        // CoroutinesRoom run the task inside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ResourceUpdateTask(this, accountId, courseSlug, lessonId, resourceId), continuation);
    }

    public final kotlinx.coroutines.flow.Flow observeByAccount(String accountId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM offline_resources WHERE accountId = ? ORDER BY courseSlug, label", 1);
        query.bindString(1, accountId);
        // The flow re-runs the query whenever offline_resources changes, so each emission is the
        // account's full list sorted by courseSlug, then label.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"offline_resources"}, new OfflineDownloadQuery(this, query, 4));
    }

    public final Object countByAccount(String accountId, kotlin.coroutines.Continuation continuation) {
        // COUNT(*) always yields exactly one row, 0 when the account has no resources.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM offline_resources WHERE accountId = ?", 1);
        query.bindString(1, accountId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new OfflineDownloadQuery(this, query, 0), continuation);
    }

    public final Object deleteByAccount(String accountId, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomDaoTask(this, 8, accountId), continuation);
    }
}
