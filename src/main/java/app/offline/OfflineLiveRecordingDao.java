/*
 * Reads and writes rows of the offline_live_recordings table through Room on a single
 * RoomDatabase. Read methods bind account, course and recording identifiers into parameterised
 * queries and hand them to RecordingQueryCall objects tagged with a kind number. Write methods
 * wrap prepared statements in callable tasks. upsertRecording, markUnavailable, updateProgress and
 * insertRecording share one pattern: run the task inline when this thread already holds an open
 * transaction, otherwise dispatch it and pass any suspension marker back. Only observeByAccount
 * returns a Flow instead of taking a continuation.
 */
package app.offline;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionElement;

import java.util.TreeMap;

/**
 * DAO for the offline_live_recordings table.
 */
public final class OfflineLiveRecordingDao implements LiveRecordingDao {
    public final RoomDatabase database;
    public final LiveRecordingInsertAdapter insertAdapter;
    public final OfflineSqlStatement updateStateAdapter;
    public final OfflineSqlStatement updateLeaseAdapter;
    public final OfflineSqlStatement lastValidatedStatement;
    public final OfflineSqlStatement updateValidationAdapter;
    public final OfflineSqlStatement deleteAdapter;
    /**
     * Each OfflineSqlStatement is built once here with its own integer kind, so a DAO instance
     * reuses the same shared statements for its lifetime; RecordingDaoCallable borrows
     * lastValidatedStatement and database from this object.
     */
    public OfflineLiveRecordingDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new LiveRecordingInsertAdapter(database, 2);
        this.updateStateAdapter = new OfflineSqlStatement(database, 2);
        this.updateLeaseAdapter = new OfflineSqlStatement(database, 3);
        this.lastValidatedStatement = new OfflineSqlStatement(database, 4);
        this.updateValidationAdapter = new OfflineSqlStatement(database, 5);
        this.deleteAdapter = new OfflineSqlStatement(database, 6);
    }
    @Override public Object findRecording(String accountId, String courseSlug, String recordingId, kotlin.coroutines.Continuation completion) {
        final TreeMap queryPool = RoomSQLiteQuery.t;
        // The argument count 3 matches the three placeholders, and values are bound in order at
        // indices 1 to 3. LIMIT 1 caps the result at one row even if several rows match.
        final RoomSQLiteQuery _tmp = W2.s.g("SELECT * FROM offline_live_recordings WHERE accountId = ? AND courseSlug = ? AND recordingId = ? LIMIT 1", 3);
        _tmp.E(accountId, 1);
        _tmp.E(courseSlug, 2);
        _tmp.E(recordingId, 3);
        final RoomDatabase __db = this.database;
        // RecordingQueryCall kind 1 is used here, while the course list uses kind 2, the flow kind
        // 3 and the count kind 0.
        return s4.b_2.Q(__db, new CancellationSignal(), new RecordingQueryCall(this, _tmp, 1), completion);
    }
    @Override public Object findRecordingsForCourse(String accountId, String courseSlug, kotlin.coroutines.Continuation completion) {
        final TreeMap queryPool = RoomSQLiteQuery.t;
        // Rows come with the largest actualStartAt first, and rows sharing a start value are
        // ordered by partNumber ascending. For example, parts 2 and 1 of one session with the same
        // start come back as part 1, then part 2.
        final RoomSQLiteQuery _tmp = W2.s.g("SELECT * FROM offline_live_recordings WHERE accountId = ? AND courseSlug = ? ORDER BY actualStartAt DESC, partNumber", 2);
        _tmp.E(accountId, 1);
        _tmp.E(courseSlug, 2);
        final RoomDatabase __db = this.database;
        return s4.b_2.Q(__db, new CancellationSignal(), new RecordingQueryCall(this, _tmp, 2), completion);
    }
    @Override public Object upsertRecording(String accountId, String courseSlug, String recordingId, String state, String partNumber, long titleOrRelativePath, long mimeTypeOrRelativePath, long lastValidatedAtEpochMsOrDownloadedBytes, kotlin.coroutines.Continuation $completion) {
        // The argument order differs from this method's: state, partNumber and the three long
        // values come first, and the three identifiers come last.
        final RecordingUpdateCall task = new RecordingUpdateCall(this, state, partNumber, titleOrRelativePath, mimeTypeOrRelativePath, lastValidatedAtEpochMsOrDownloadedBytes, accountId, courseSlug, recordingId);
        final RoomDatabase __db = this.database;
        final boolean openInternal = __db.isOpenInternal();
        final X4.o_2 unit = X4.o_2.a;
        Object outcome;
        // When the database is open and this thread is already inside a transaction, the task runs
        // inline so its statement joins that transaction. The method then returns unit without
        // suspending.
        if (openInternal && __db.inTransaction()) {
            task.call();
            outcome = unit;
        } else {
            final b5.i_2 context = $completion.getContext();
            final TransactionElement element = (TransactionElement) context.h(TransactionElement.n);
            // Otherwise the task is wrapped for v5.w_2.C. It uses the l of a TransactionElement
            // found in the coroutine context when one is present, and D1.j_2.P(__db) when none is.
            outcome = v5.w_2.C(element != null ? element.l : D1.j_2.P(__db), new androidx.room.g_2(task, null), $completion);
        }
        // COROUTINE_SUSPENDED is passed back so the caller suspends; any completed outcome is
        // dropped and unit is returned instead.
        if (outcome == c5.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return unit;
    }
    @Override public Object markUnavailable(String accountId, String courseSlug, String recordingId, long nowMs, kotlin.coroutines.Continuation completion) {
        // RecordingDaoCallable kind 0 binds 0, then nowMs twice, into lastValidatedStatement along
        // with the three identifiers, and runs it in its own transaction. The inline-or-dispatch
        // choice below is the same as in upsertRecording.
        final RecordingDaoCallable task = new RecordingDaoCallable(this, nowMs, accountId, courseSlug, recordingId);
        final RoomDatabase __db = this.database;
        final boolean openInternal = __db.isOpenInternal();
        final X4.o_2 unit = X4.o_2.a;
        Object outcome;
        if (openInternal && __db.inTransaction()) {
            task.call();
            outcome = unit;
        } else {
            final TransactionElement element = (TransactionElement) completion.getContext().h(TransactionElement.n);
            outcome = v5.w_2.C(element != null ? element.l : D1.j_2.P(__db), new androidx.room.g_2(task, null), completion);
        }
        if (outcome == c5.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return unit;
    }
    @Override public Object updateProgress(String accountId, String courseSlug, String recordingId, String state, long downloadedBytes, long totalBytes, String failureCode, long serverAvailable, kotlin.coroutines.Continuation completion) {
        // This is the same RecordingUpdateCall class as in upsertRecording, but here it takes
        // state, downloadedBytes, totalBytes, failureCode and serverAvailable, followed by the
        // identifiers.
        final RecordingUpdateCall task = new RecordingUpdateCall(this, state, downloadedBytes, totalBytes, failureCode, serverAvailable, accountId, courseSlug, recordingId);
        final RoomDatabase __db = this.database;
        final boolean openInternal = __db.isOpenInternal();
        final X4.o_2 unit = X4.o_2.a;
        Object outcome;
        if (openInternal && __db.inTransaction()) {
            task.call();
            outcome = unit;
        } else {
            final TransactionElement element = (TransactionElement) completion.getContext().h(TransactionElement.n);
            outcome = v5.w_2.C(element != null ? element.l : D1.j_2.P(__db), new androidx.room.g_2(task, null), completion);
        }
        if (outcome == c5.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return unit;
    }
    @Override public Object insertRecording(OfflineLiveRecordingEntity recording, kotlin.coroutines.Continuation completion) {
        // RoomDaoTask kind 5 carries the whole entity; deleteByAccount uses kind 4 of the same
        // class.
        final RoomDaoTask task = new RoomDaoTask(this, 5, recording);
        final RoomDatabase __db = this.database;
        final boolean openInternal = __db.isOpenInternal();
        final X4.o_2 unit = X4.o_2.a;
        Object outcome;
        if (openInternal && __db.inTransaction()) {
            task.call();
            outcome = unit;
        } else {
            final TransactionElement element = (TransactionElement) completion.getContext().h(TransactionElement.n);
            outcome = v5.w_2.C(element != null ? element.l : D1.j_2.P(__db), new androidx.room.g_2(task, null), completion);
        }
        if (outcome == c5.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return unit;
    }

    /** StatusUpdateCall kind 0 runs updateValidationAdapter (delete one recording row). */
    @Override public Object deleteRecording(String accountId, String courseSlug, String recordingId, kotlin.coroutines.Continuation completion) {
        // The true flag makes Room run StatusUpdateCall inside a transaction, so its write commits
        // or rolls back as one unit.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new StatusUpdateCall(this, accountId, courseSlug, recordingId, 0), completion);
    }
    @Override public kotlinx.coroutines.flow.Flow observeByAccount(String accountId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM offline_live_recordings WHERE accountId = ? ORDER BY actualStartAt DESC, partNumber", 1);
        query.bindString(1, accountId);
        // The flow is not transactional (false) and watches only offline_live_recordings. Room
        // re-runs RecordingQueryCall kind 3 when that table is invalidated; changes to other
        // tables do not trigger a new emission.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"offline_live_recordings"}, new RecordingQueryCall(this, query, 3));
    }
    @Override public Object countByAccount(String accountId, kotlin.coroutines.Continuation completion) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM offline_live_recordings WHERE accountId = ?", 1);
        query.bindString(1, accountId);
        // COUNT(*) always yields exactly one row, so an account with no recordings still produces
        // a row holding 0. The read runs outside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RecordingQueryCall(this, query, 0), completion);
    }
    @Override public Object deleteByAccount(String accountId, kotlin.coroutines.Continuation completion) {
        // Runs RoomDaoTask kind 4 with only the account id, inside a Room transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomDaoTask(this, 4, accountId), completion);
    }
}
