/*
 * Runs one prepared update as a Callable, using either OfflineLiveRecordingDao's
 * lastValidatedStatement or PendingSubmissionDao's markDoneAdapter depending on kind. Each
 * constructor fixes the kind and stores three identifiers and a timestamp. call acquires the
 * shared statement from its owner, binds the values, executes it inside a transaction it opens
 * itself, and passes the statement to spm.c in a finally block whatever the outcome.
 */
package app.offline;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs one shared update statement of a DAO inside a transaction.
 */
public final class RecordingDaoCallable implements Callable {
    /** 0 = OfflineLiveRecordingDao update, otherwise PendingSubmissionDao update */
    public final int kind;
    public final Object dao;
    public final String accountId;
    public final String courseSlug;
    public final String recordingId;
    public final long timestampMs;

    // Used by OfflineLiveRecordingDao.updateLastValidated
    public RecordingDaoCallable(OfflineLiveRecordingDao dao, long nowMs, String accountId, String courseSlug, String recordingId) {
        // Kind 0 is the one OfflineLiveRecordingDao.markUnavailable builds, with nowMs as the
        // timestamp.
        this.kind = 0; this.dao = dao; this.timestampMs = nowMs;
        this.accountId = accountId; this.courseSlug = courseSlug; this.recordingId = recordingId;
    }

    // PendingSubmissionDao update
    public RecordingDaoCallable(PendingSubmissionDao dao, String accountId, long ts, String courseSlug, String recordingId) {
        // In this constructor the timestamp comes second, between accountId and courseSlug, unlike
        // the kind 0 constructor.
        this.kind = 1; this.dao = dao; this.accountId = accountId;
        this.timestampMs = ts; this.courseSlug = courseSlug; this.recordingId = recordingId;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                OfflineLiveRecordingDao receiver = (OfflineLiveRecordingDao) dao;
                SharedSQLiteStatement spm = receiver.lastValidatedStatement;
                RoomDatabase db = receiver.database;
                O2.g_2 stmt = spm.a();
                // Binds 0 at index 1, the timestamp at both 2 and 3, then the three identifiers at
                // 4 to 6. For example, markUnavailable(a, c, r, 1000) binds 0, 1000, 1000, a, c,
                // r.
                stmt.Q(0, 1);
                stmt.Q(timestampMs, 2);
                stmt.Q(timestampMs, 3);
                stmt.E(accountId, 4);
                stmt.E(courseSlug, 5);
                stmt.E(recordingId, 6);
                try {
                    // The outer finally returns the statement even if the transaction throws. The
                    // inner finally ends the transaction, which commits only if
                    // setTransactionSuccessful was reached.
                    db.beginTransaction();
                    try {
                        stmt.t();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    spm.c(stmt);
                }
                // Kind 0 ignores the result of stmt.t() and returns unit, while kind 1 returns
                // that int.
                return X4.o_2.a;
            }
            default: {
                PendingSubmissionDao receiver = (PendingSubmissionDao) dao;
                SharedSQLiteStatement spm = receiver.markDoneAdapter;
                RoomDatabase db = receiver.database;
                O2.g_2 stmt = spm.a();
                // The bind layout differs from kind 0: accountId at 1, the timestamp at 2, then
                // courseSlug and recordingId at 3 and 4.
                stmt.E(accountId, 1);
                stmt.Q(timestampMs, 2);
                stmt.E(courseSlug, 3);
                stmt.E(recordingId, 4);
                try {
                    db.beginTransaction();
                    try {
                        int n = stmt.t();
                        db.setTransactionSuccessful();
                        // The int is returned from inside the try, so both finally blocks still
                        // run, ending the transaction and returning the statement before the
                        // caller receives the value.
                        return n;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    spm.c(stmt);
                }
            }
        }
    }
}
