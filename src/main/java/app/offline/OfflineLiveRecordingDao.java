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
    public final RoomDatabase db;
    public final ScopeInsertAdapter insertAdapter;
    public final OfflineSqlStatement upsertStatement;
    public final OfflineSqlStatement progressStatement;
    public final OfflineSqlStatement lastValidatedStatement;
    public final OfflineSqlStatement clearStatement;
    public final OfflineSqlStatement deleteStatement;
    /**
     * RecordingDaoCallable binds six positions into lastValidatedStatement, so its SQL must keep
     * that placeholder layout.
     */
    public OfflineLiveRecordingDao(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new ScopeInsertAdapter(database, 2);
        this.upsertStatement = new OfflineSqlStatement(database, 2);
        this.progressStatement = new OfflineSqlStatement(database, 3);
        this.lastValidatedStatement = new OfflineSqlStatement(database, 4);
        this.clearStatement = new OfflineSqlStatement(database, 5);
        this.deleteStatement = new OfflineSqlStatement(database, 6);
    }
    @Override public Object findRecording(String accountId, String courseSlug, String recordingId, d5.c_2 completion) {
        final TreeMap queryPool = RoomSQLiteQuery.t;
        // The 3 matches the number of ? placeholders, and the bindings below follow their order.
        // LIMIT 1 returns at most one row per key triple.
        final RoomSQLiteQuery _tmp = W2.s.g("SELECT * FROM offline_live_recordings WHERE accountId = ? AND courseSlug = ? AND recordingId = ? LIMIT 1", 3);
        _tmp.E(accountId, 1);
        _tmp.E(courseSlug, 2);
        _tmp.E(recordingId, 3);
        final RoomDatabase __db = this.db;
        return s4.b_2.Q(__db, new CancellationSignal(), new RecordingQueryCall(this, _tmp, 1), completion);
    }
    @Override public Object findRecordingsForCourse(String accountId, String courseSlug, d5.c_2 completion) {
        final TreeMap queryPool = RoomSQLiteQuery.t;
        // Orders by newest actualStartAt first, then by ascending partNumber among rows with the
        // same start. actualStartAt is a String, so the order is chronological only while all
        // values share one sortable format.
        final RoomSQLiteQuery _tmp = W2.s.g("SELECT * FROM offline_live_recordings WHERE accountId = ? AND courseSlug = ? ORDER BY actualStartAt DESC, partNumber", 2);
        _tmp.E(accountId, 1);
        _tmp.E(courseSlug, 2);
        final RoomDatabase __db = this.db;
        return s4.b_2.Q(__db, new CancellationSignal(), new RecordingQueryCall(this, _tmp, 2), completion);
    }
    @Override public Object upsertRecording(String accountId, String courseSlug, String recordingId, String state, String partNumber, long titleOrRelativePath, long mimeTypeOrRelativePath, long lastValidatedAtEpochMsOrDownloadedBytes, RetryDelay $completion) {
        final RecordingUpdateCall task = new RecordingUpdateCall(this, state, partNumber, titleOrRelativePath, mimeTypeOrRelativePath, lastValidatedAtEpochMsOrDownloadedBytes, accountId, courseSlug, recordingId);
        final RoomDatabase __db = this.db;
        final boolean openInternal = __db.isOpenInternal();
        final X4.o_2 unit = X4.o_2.a;
        Object outcome;
        // If this thread already holds a transaction on an open database, the task runs inline and
        // joins that transaction. isOpenInternal is checked first, so a closed database is never
        // asked about transactions.
        if (openInternal && __db.inTransaction()) {
            task.call();
            outcome = unit;
        } else {
            final b5.i_2 context = $completion.m;
            // A TransactionElement in the caller's context is reused; without one, D1.j_2.P(__db)
            // supplies the context.
            final TransactionElement element = (TransactionElement) context.h(TransactionElement.n);
            outcome = v5.w_2.C(element != null ? element.l : D1.j_2.P(__db), new androidx.room.g_2(task, null), $completion);
        }
        // The COROUTINE_SUSPENDED marker must be returned as is so that the caller suspends. Any
        // completed outcome is replaced by unit.
        if (outcome == c5.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return unit;
    }
    /**
     * Runs RecordingDaoCallable kind 0, whose execution result is dropped, so the caller only
     * learns that the update finished.
     */
    @Override public Object updateLastValidated(String accountId, String courseSlug, String recordingId, long nowMs, d5.c_2 completion) {
        final RecordingDaoCallable task = new RecordingDaoCallable(this, nowMs, accountId, courseSlug, recordingId);
        final RoomDatabase __db = this.db;
        final boolean openInternal = __db.isOpenInternal();
        final X4.o_2 unit = X4.o_2.a;
        Object outcome;
        if (openInternal && __db.inTransaction()) {
            task.call();
            outcome = unit;
        } else {
            final TransactionElement element = (TransactionElement) completion.m().h(TransactionElement.n);
            outcome = v5.w_2.C(element != null ? element.l : D1.j_2.P(__db), new androidx.room.g_2(task, null), completion);
        }
        if (outcome == c5.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return unit;
    }
    /**
     * Uses the same inline-or-dispatch path as upsertRecording, with the progress values passed to
     * RecordingUpdateCall.
     */
    @Override public Object updateProgress(String accountId, String courseSlug, String recordingId, String state, long downloadedBytes, long totalBytes, String failureCode, long serverAvailable, d5.c_2 completion) {
        final RecordingUpdateCall task = new RecordingUpdateCall(this, state, downloadedBytes, totalBytes, failureCode, serverAvailable, accountId, courseSlug, recordingId);
        final RoomDatabase __db = this.db;
        final boolean openInternal = __db.isOpenInternal();
        final X4.o_2 unit = X4.o_2.a;
        Object outcome;
        if (openInternal && __db.inTransaction()) {
            task.call();
            outcome = unit;
        } else {
            final TransactionElement element = (TransactionElement) completion.m().h(TransactionElement.n);
            outcome = v5.w_2.C(element != null ? element.l : D1.j_2.P(__db), new androidx.room.g_2(task, null), completion);
        }
        if (outcome == c5.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return unit;
    }
    @Override public Object insertRecording(OfflineLiveRecordingEntity recording, d5.c_2 completion) {
        final RoomDaoTask task = new RoomDaoTask(this, 5, recording);
        final RoomDatabase __db = this.db;
        final boolean openInternal = __db.isOpenInternal();
        final X4.o_2 unit = X4.o_2.a;
        Object outcome;
        if (openInternal && __db.inTransaction()) {
            task.call();
            outcome = unit;
        } else {
            final TransactionElement element = (TransactionElement) completion.m().h(TransactionElement.n);
            outcome = v5.w_2.C(element != null ? element.l : D1.j_2.P(__db), new androidx.room.g_2(task, null), completion);
        }
        if (outcome == c5.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return unit;
    }
}
