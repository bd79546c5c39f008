/*
 * Wraps one parameterized update of a live recording row as a Callable that writes the path, MIME
 * type, byte counts and update time for the row keyed by account, session and recording id. The
 * two constructors differ only in the order of their parameters, and that order sets kind, which
 * decides which of the DAO's two statement sources is used. The statement runs inside a database
 * transaction, and the call returns Unit.
 */
package app.offline;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Runs one of the two recording row updates; the constructor used picks which one. */
public final class RecordingUpdateCall implements Callable {
    /**
     * 0 selects the lease update and any other value selects the state update; only the
     * constructors set kind.
     */
    public final int kind;
    public final OfflineLiveRecordingDao dao;
    public final String localRelativePath;
    public final long downloadedBytes;
    public final long totalBytes;
    public final String mimeType;
    public final long updatedAtEpochMs;
    public final String accountId;
    public final String sessionId;
    public final String recordingId;

    /**
     * Sets kind 1: this overload takes the two byte counts before mimeType and leads to the state
     * update in the default branch.
     */
    public RecordingUpdateCall(OfflineLiveRecordingDao liveRecordingDaoImpl, String localRelativePath, long downloadedBytes, long totalBytes, String mimeType, long updatedAtEpochMs, String accountId, String sessionId, String recordingId) {
        this.kind = 1;
        this.dao = liveRecordingDaoImpl;
        this.localRelativePath = localRelativePath;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.mimeType = mimeType;
        this.updatedAtEpochMs = updatedAtEpochMs;
        this.accountId = accountId;
        this.sessionId = sessionId;
        this.recordingId = recordingId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                OfflineLiveRecordingDao liveRecordingDaoImpl = this.dao;
                androidx.room.C_2 updateLeaseAdapter = liveRecordingDaoImpl.updateLeaseAdapter;
                RoomDatabase database = liveRecordingDaoImpl.database;
                O2.g_2 statement = updateLeaseAdapter.a();
                // The values go in at positions 1 to 9, with updatedAtEpochMs given at both 5 and
                // 6, so the same time fills two slots in the statement.
                statement.E(this.localRelativePath, 1);
                statement.E(this.mimeType, 2);
                statement.Q(this.downloadedBytes, 3);
                statement.Q(this.totalBytes, 4);
                long updatedAtEpochMs = this.updatedAtEpochMs;
                statement.Q(updatedAtEpochMs, 5);
                statement.Q(updatedAtEpochMs, 6);
                statement.E(this.accountId, 7);
                statement.E(this.sessionId, 8);
                statement.E(this.recordingId, 9);
                try {
                    // The transaction commits only when setTransactionSuccessful is reached; if t
                    // throws, endTransaction still runs and ends the transaction without that
                    // mark, and the exception propagates.
                    database.beginTransaction();
                    try {
                        statement.t();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // c is called with the statement in an outer finally block, so it runs after
                    // the transaction has ended whether or not the update threw.
                    updateLeaseAdapter.c(statement);
                }
                return Unit.INSTANCE;
            }
            default: {
                OfflineLiveRecordingDao liveRecordingDaoImpl = this.dao;
                androidx.room.C_2 updateStateAdapter = liveRecordingDaoImpl.updateStateAdapter;
                RoomDatabase database = liveRecordingDaoImpl.database;
                O2.g_2 statement = updateStateAdapter.a();
                // Here eight values go in, with mimeType at position 4 after the byte counts and a
                // single updatedAtEpochMs at 5.
                statement.E(this.localRelativePath, 1);
                statement.Q(this.downloadedBytes, 2);
                statement.Q(this.totalBytes, 3);
                statement.E(this.mimeType, 4);
                statement.Q(this.updatedAtEpochMs, 5);
                statement.E(this.accountId, 6);
                statement.E(this.sessionId, 7);
                statement.E(this.recordingId, 8);
                try {
                    database.beginTransaction();
                    try {
                        statement.t();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateStateAdapter.c(statement);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0: this overload takes mimeType right after localRelativePath and leads to the
     * lease update.
     */
    public RecordingUpdateCall(OfflineLiveRecordingDao liveRecordingDaoImpl, String localRelativePath, String mimeType, long downloadedBytes, long totalBytes, long updatedAtEpochMs, String accountId, String sessionId, String recordingId) {
        this.kind = 0;
        this.dao = liveRecordingDaoImpl;
        this.localRelativePath = localRelativePath;
        this.mimeType = mimeType;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.updatedAtEpochMs = updatedAtEpochMs;
        this.accountId = accountId;
        this.sessionId = sessionId;
        this.recordingId = recordingId;
    }
}
