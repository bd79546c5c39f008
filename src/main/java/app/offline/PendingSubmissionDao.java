/*
 * Data access for the pending_quiz_submissions table. Each write method with its own callable runs
 * it at once when the open database is already in a transaction. Otherwise it hands the callable
 * to v5.w_2.C with the Room transaction element's dispatcher or DatabaseDispatchers.forDatabase.
 * Reads acquire a query, bind its placeholders in order and run it through CoroutineRoom or
 * CoroutinesRoom. Each read uses a SubmissionQuery whose int code selects how rows become a
 * result. The statement adapters are made once here and shared with the callables, which read them
 * as fields.
 */
package app.offline;

import android.os.CancellationSignal;

import app.db.RoomSql;
import app.dispatch.DatabaseDispatchers;
import app.util.CoroutineRoom;

import java.util.TreeMap;

public final class PendingSubmissionDao implements PendingSubmissionRepository {
    public final androidx.room.RoomDatabase database;
    public final LiveRecordingInsertAdapter insertAdapter;
    public final OfflineSqlStatement markDoneAdapter;
    public final OfflineSqlStatement resetAdapter;
    public final OfflineSqlStatement stateUpdateAdapter;
    public final OfflineSqlStatement syncUpdateAdapter;
    /**
     * Each adapter gets its own int code. Callables reach the adapters by field:
     * InsertSubmissionCallable uses deleteAdapter and UpdateSubmissionCallable uses
     * stateUpdateAdapter, so swapping codes changes what those callables execute.
     */
    public final OfflineSqlStatement deleteAdapter;

    public PendingSubmissionDao(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new LiveRecordingInsertAdapter(database, 5);
        this.stateUpdateAdapter = new OfflineSqlStatement(database, 13);
        this.syncUpdateAdapter = new OfflineSqlStatement(database, 14);
        this.deleteAdapter = new OfflineSqlStatement(database, 15);
        this.markDoneAdapter = new OfflineSqlStatement(database, 16);
        this.resetAdapter = new OfflineSqlStatement(database, 17);
    }

    /**
     * InsertSubmissionCallable takes updatedAt before submissionId and status, so the arguments
     * are reordered here.
     */
    public Object markDone(String submissionId, String status, String accountId, String courseSlug, String lessonId, long updatedAt, kotlin.coroutines.Continuation continuation) {
        InsertSubmissionCallable insertSubmissionCallable = new InsertSubmissionCallable(this, accountId, courseSlug, lessonId, updatedAt, submissionId, status);
        androidx.room.u_2 db = this.database;
        // Inside a transaction the callable runs on the current thread and its Integer is returned
        // directly. Otherwise the wrapped callable goes to v5.w_2.C with the transaction element's
        // dispatcher when the context holds one, else with the database's.
        if (db.isOpenInternal() && db.inTransaction()) {
            return insertSubmissionCallable.call();
        }
        androidx.room.D_2 transactionElement = (androidx.room.D_2) continuation.getContext().h(androidx.room.D_2.n);
        return v5.w_2.C(transactionElement != null ? transactionElement.l : DatabaseDispatchers.forDatabase(db), new androidx.room.g_2(insertSubmissionCallable, null), continuation);
    }

    public Object getPendingSubmission(String submissionId, kotlin.coroutines.Continuation continuation) {
        TreeMap treeMap = androidx.room.y_2.t;
        // The acquire count must equal the number of ? placeholders, and bind positions are
        // 1-based in placeholder order.
        androidx.room.y_2 query = RoomSql.acquire("SELECT * FROM pending_quiz_submissions WHERE submissionId = ? LIMIT 1", 1);
        query.E(submissionId, 1);
        return CoroutineRoom.execute(this.database, new CancellationSignal(), new SubmissionQuery(this, query, 2), continuation);
    }

    public Object updateSyncState(String accountId, String courseSlug, String submissionId, long updatedAt, kotlin.coroutines.Continuation continuation) {
        // Same dispatch rule as markDone, running RecordingDaoCallable without a lessonId.
        RecordingDaoCallable recordingDaoCallable = new RecordingDaoCallable(this, submissionId, updatedAt, accountId, courseSlug);
        androidx.room.u_2 db = this.database;
        if (db.isOpenInternal() && db.inTransaction()) {
            return recordingDaoCallable.call();
        }
        androidx.room.D_2 transactionElement = (androidx.room.D_2) continuation.getContext().h(androidx.room.D_2.n);
        return v5.w_2.C(transactionElement != null ? transactionElement.l : DatabaseDispatchers.forDatabase(db), new androidx.room.g_2(recordingDaoCallable, null), continuation);
    }

    public Object updateSyncState(String accountId, String courseSlug, String lessonId, String submissionId, long updatedAt, kotlin.coroutines.Continuation continuation) {
        // This overload adds lessonId and runs UpdateSubmissionCallable, which binds submissionId
        // twice.
        UpdateSubmissionCallable updateSubmissionCallable = new UpdateSubmissionCallable(this, submissionId, updatedAt, accountId, courseSlug, lessonId);
        androidx.room.u_2 db = this.database;
        if (db.isOpenInternal() && db.inTransaction()) {
            return updateSubmissionCallable.call();
        }
        b5.i_2 context = continuation.getContext();
        androidx.room.D_2 transactionElement = (androidx.room.D_2) context.h(androidx.room.D_2.n);
        return v5.w_2.C(transactionElement != null ? transactionElement.l : DatabaseDispatchers.forDatabase(db), new androidx.room.g_2(updateSubmissionCallable, null), continuation);
    }

    /**
     * Returns ids, not a count: other submissions of the same account, course and lesson that are
     * queued, failed or syncing, with the given submissionId excluded.
     */
    public Object countActiveSubmissions(String accountId, String courseSlug, String lessonId, String submissionId, kotlin.coroutines.Continuation continuation) {
        TreeMap treeMap = androidx.room.y_2.t;
        androidx.room.y_2 query = RoomSql.acquire("SELECT submissionId FROM pending_quiz_submissions WHERE accountId = ? AND courseSlug = ? AND lessonId = ? AND state IN ('queued', 'failed', 'syncing') AND submissionId != ?", 4);
        query.E(accountId, 1);
        query.E(courseSlug, 2);
        query.E(lessonId, 3);
        query.E(submissionId, 4);
        return CoroutineRoom.execute(this.database, new CancellationSignal(), new SubmissionQuery(this, query, 6), continuation);
    }

    public Object queryActiveSubmission(String accountId, String courseSlug, String lessonId, kotlin.coroutines.Continuation continuation) {
        // Unlike the query above, this one excludes failed rows; the newest by updatedAtEpochMs
        // wins and at most one row comes back.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM pending_quiz_submissions WHERE accountId = ? AND courseSlug = ? AND lessonId = ? AND state IN ('queued', 'syncing') ORDER BY updatedAtEpochMs DESC LIMIT 1", 3);
        query.bindString(1, accountId);
        query.bindString(2, courseSlug);
        query.bindString(3, lessonId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SubmissionQuery(this, query, 0), continuation);
    }

    public Object countActiveSubmissions(String submissionId, String leaseId, kotlin.coroutines.Continuation continuation) {
        // Counts rows with this id that are syncing under exactly this lease id; 0 means no such
        // row, e.g. when the lease id differs or the state is not syncing.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM pending_quiz_submissions WHERE submissionId = ? AND state = 'syncing' AND syncLeaseId = ?", 2);
        query.bindString(1, submissionId);
        query.bindString(2, leaseId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SubmissionQuery(this, query, 4), continuation);
    }

    public Object getPendingSubmissionIds(String accountId, kotlin.coroutines.Continuation continuation) {
        // Oldest first by createdAtEpochMs; failed rows are left out.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT submissionId FROM pending_quiz_submissions WHERE accountId = ? AND state IN ('queued', 'syncing') ORDER BY createdAtEpochMs", 1);
        query.bindString(1, accountId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SubmissionQuery(this, query, 5), continuation);
    }

    public Object insert(PendingQuizSubmissionEntity submission, kotlin.coroutines.Continuation continuation) {
        // The true argument runs RoomDaoTask code 11 inside a transaction, as for the other write
        // tasks.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomDaoTask(this, 11, submission), continuation);
    }

    public Object acquireSyncLease(String submissionId, String leaseId, long nowMs, long staleBeforeMs, kotlin.coroutines.Continuation continuation) {
        // SyncLeaseUpdate receives leaseId, nowMs, submissionId and staleBeforeMs in that order,
        // unlike this method's parameters, and runs in a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new SyncLeaseUpdate(this, leaseId, nowMs, submissionId, staleBeforeMs), continuation);
    }

    public kotlinx.coroutines.flow.Flow observeByAccount(String accountId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM pending_quiz_submissions WHERE accountId = ? ORDER BY createdAtEpochMs", 1);
        query.bindString(1, accountId);
        // The flow re-runs the query whenever pending_quiz_submissions is invalidated, and lists
        // rows of every state for the account.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"pending_quiz_submissions"}, new SubmissionQuery(this, query, 3));
    }

    public Object countByAccount(String accountId, kotlin.coroutines.Continuation continuation) {
        // Counts rows of every state for the account.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM pending_quiz_submissions WHERE accountId = ?", 1);
        query.bindString(1, accountId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SubmissionQuery(this, query, 1), continuation);
    }

    public Object deleteByAccount(String accountId, kotlin.coroutines.Continuation continuation) {
        // Runs RoomDaoTask code 10 with the account id inside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomDaoTask(this, 10, accountId), continuation);
    }
}
