/*
 * Runs a prepared Room query against the database held by an OfflineLiveRecordingDao and turns the
 * result into a row count, a single OfflineLiveRecordingEntity or a list of them, depending on
 * kind. Each path opens a cursor, maps columns by name and closes the cursor in a finally block.
 * Kinds 0 to 2 release the query right after one run. Any other kind only closes the cursor after
 * reading, so the query can run again, and finalize releases it only when kind is exactly 3.
 */
package app.offline;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a recording query: 0 counts rows, 1 reads the first row, 2 reads all rows and
 * anything else reads all rows of an observed query that is released on finalize.
 */
public final class RecordingQueryCall implements Callable {
    /**
     * Also read by finalize, where only the value 3 leads to the query being released.
     */
    public final int kind;
    public final OfflineLiveRecordingDao dao;
    /**
     * For kinds 0, 1 and 2, this query has been released by the time one call returns.
     */
    public final RoomSQLiteQuery sqliteQuery;

    public RecordingQueryCall(OfflineLiveRecordingDao liveRecordingDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = liveRecordingDaoImpl;
        this.sqliteQuery = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        OfflineLiveRecordingDao liveRecordingDaoImpl = this.dao;
        switch (i) {
            // Each helper releases the query in its own finally block, so these three kinds are
            // one-shot.
            case 0:
                return queryCount(liveRecordingDaoImpl, roomSQLiteQuery);
            case 1:
                return queryFirst(liveRecordingDaoImpl, roomSQLiteQuery);
            case 2:
                return queryAll(liveRecordingDaoImpl, roomSQLiteQuery);
            default:
                // Covers every kind other than 0, 1 and 2; it matches queryAll row for row but
                // leaves the query unreleased.
                RoomSQLiteQuery roomSQLiteQuery2 = roomSQLiteQuery;
                // The cursor is opened on the DAO's database, and the finally block below closes
                // it on a normal return and on an exception alike.
                Cursor query = DBUtil.query(liveRecordingDaoImpl.database, roomSQLiteQuery2, false);
                try {
                    Cursor it = query;
                    // Column positions are looked up by name once, before the loop;
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result has no
                    // column with that name, so the SQL must select all nineteen columns.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(it, "accountId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(it, "courseSlug");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(it, "sessionId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(it, "recordingId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(it, "sessionTitle");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(it, "recordingTitle");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(it, "partNumber");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(it, "actualStartAt");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(it, "actualEndAt");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(it, "durationSeconds");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(it, "state");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(it, "localRelativePath");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(it, "mimeType");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(it, "downloadedBytes");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(it, "totalBytes");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(it, "failureCode");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(it, "serverAvailable");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(it, "lastValidatedAtEpochMs");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(it, "updatedAtEpochMs");
                    // getCount presizes the list; an empty result leaves it empty and the loop
                    // never runs.
                    ArrayList arrayList = new ArrayList(it.getCount());
                    // The cursor starts before the first row, so moveToNext both advances and
                    // tests, and each row is visited once.
                    while (it.moveToNext()) {
                        String accountId = it.getString(columnIndexOrThrow);
                        // Each string column goes through a null check, so a SQL NULL in any of
                        // them, including recordingId, actualStartAt and actualEndAt, throws and
                        // the whole read fails.
                        Intrinsics.checkNotNullExpressionValue(accountId, "getString(...)");
                        String courseSlug = it.getString(columnIndexOrThrow2);
                        Intrinsics.checkNotNullExpressionValue(courseSlug, "getString(...)");
                        String sessionId = it.getString(columnIndexOrThrow3);
                        Intrinsics.checkNotNullExpressionValue(sessionId, "getString(...)");
                        String recordingId = it.getString(columnIndexOrThrow4);
                        Intrinsics.checkNotNullExpressionValue(recordingId, "getString(...)");
                        String sessionTitle = it.getString(columnIndexOrThrow5);
                        Intrinsics.checkNotNullExpressionValue(sessionTitle, "getString(...)");
                        String recordingTitle = it.getString(columnIndexOrThrow6);
                        Intrinsics.checkNotNullExpressionValue(recordingTitle, "getString(...)");
                        int partNumber = it.getInt(columnIndexOrThrow7);
                        String actualStartAt = it.getString(columnIndexOrThrow8);
                        Intrinsics.checkNotNullExpressionValue(actualStartAt, "getString(...)");
                        String actualEndAt = it.getString(columnIndexOrThrow9);
                        Intrinsics.checkNotNullExpressionValue(actualEndAt, "getString(...)");
                        // durationSeconds is the only column tested with isNull, so a NULL there
                        // becomes a null Long instead of going through getLong.
                        Long durationSeconds = it.isNull(columnIndexOrThrow10) ? null : Long.valueOf(it.getLong(columnIndexOrThrow10));
                        String state = it.getString(columnIndexOrThrow11);
                        Intrinsics.checkNotNullExpressionValue(state, "getString(...)");
                        String localRelativePath = it.getString(columnIndexOrThrow12);
                        Intrinsics.checkNotNullExpressionValue(localRelativePath, "getString(...)");
                        String mimeType = it.getString(columnIndexOrThrow13);
                        Intrinsics.checkNotNullExpressionValue(mimeType, "getString(...)");
                        long downloadedBytes = it.getLong(columnIndexOrThrow14);
                        long totalBytes = it.getLong(columnIndexOrThrow15);
                        String failureCode = it.getString(columnIndexOrThrow16);
                        Intrinsics.checkNotNullExpressionValue(failureCode, "getString(...)");
                        // serverAvailable is stored as an integer and mapped to true for any
                        // non-zero value, so 1 or 2 read as true and only 0 reads as false; the
                        // last two longs are lastValidatedAtEpochMs and updatedAtEpochMs, in that
                        // order.
                        arrayList.add(new OfflineLiveRecordingEntity(accountId, courseSlug, sessionId, recordingId, sessionTitle, recordingTitle, partNumber, actualStartAt, actualEndAt, durationSeconds, state, localRelativePath, mimeType, downloadedBytes, totalBytes, failureCode, it.getInt(columnIndexOrThrow17) != 0, it.getLong(columnIndexOrThrow18), it.getLong(columnIndexOrThrow19)));
                    }
                    // The list is returned before the finally block closes the cursor, but by then
                    // every row has been copied into an entity, so the list does not depend on the
                    // cursor.
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, not the query, so the same query can be run
                    // again on a later call; it is released in finalize only when kind is 3.
                    query.close();
                }
        }
    }

    /**
     * Returns the integer in the first column of the first row, boxed, or 0 when the query yields
     * no rows; any further rows and columns are ignored.
     */
    private static Object queryCount(OfflineLiveRecordingDao liveRecordingDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        int count;
        Cursor query = DBUtil.query(liveRecordingDaoImpl.database, roomSQLiteQuery, false);
        try {
            Cursor it = query;
            if (it.moveToFirst()) {
                count = it.getInt(0);
            } else {
                count = 0;
            }
            return Integer.valueOf(count);
        } finally {
            query.close();
            // The query is released after the cursor is closed, inside the finally block, so the
            // release also happens when reading throws; once this method returns, the instance's
            // query has been released.
            roomSQLiteQuery.release();
        }
    }

    /**
     * Maps only the first row to an OfflineLiveRecordingEntity and returns null when the result is
     * empty; rows after the first are never read.
     */
    private static Object queryFirst(OfflineLiveRecordingDao liveRecordingDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        Cursor query = DBUtil.query(liveRecordingDaoImpl.database, roomSQLiteQuery, false);
        try {
            Cursor it = query;
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(it, "accountId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(it, "courseSlug");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(it, "sessionId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(it, "recordingId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(it, "sessionTitle");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(it, "recordingTitle");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(it, "partNumber");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(it, "actualStartAt");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(it, "actualEndAt");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(it, "durationSeconds");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(it, "state");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(it, "localRelativePath");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(it, "mimeType");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(it, "downloadedBytes");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(it, "totalBytes");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(it, "failureCode");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(it, "serverAvailable");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(it, "lastValidatedAtEpochMs");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(it, "updatedAtEpochMs");
            // moveToFirst returns false on an empty cursor, and that leads to the null return
            // below.
            if (it.moveToFirst()) {
                String accountId = it.getString(columnIndexOrThrow);
                Intrinsics.checkNotNullExpressionValue(accountId, "getString(...)");
                String courseSlug = it.getString(columnIndexOrThrow2);
                Intrinsics.checkNotNullExpressionValue(courseSlug, "getString(...)");
                String sessionId = it.getString(columnIndexOrThrow3);
                Intrinsics.checkNotNullExpressionValue(sessionId, "getString(...)");
                // As in the list readers, each string column here goes through a null check, so a
                // NULL in any of them throws instead of producing an entity.
                String recordingId = it.getString(columnIndexOrThrow4);
                Intrinsics.checkNotNullExpressionValue(recordingId, "getString(...)");
                String sessionTitle = it.getString(columnIndexOrThrow5);
                Intrinsics.checkNotNullExpressionValue(sessionTitle, "getString(...)");
                String recordingTitle = it.getString(columnIndexOrThrow6);
                Intrinsics.checkNotNullExpressionValue(recordingTitle, "getString(...)");
                int partNumber = it.getInt(columnIndexOrThrow7);
                String actualStartAt = it.getString(columnIndexOrThrow8);
                Intrinsics.checkNotNullExpressionValue(actualStartAt, "getString(...)");
                String actualEndAt = it.getString(columnIndexOrThrow9);
                Intrinsics.checkNotNullExpressionValue(actualEndAt, "getString(...)");
                // A NULL durationSeconds becomes a null Long; the other numeric columns are read
                // directly.
                Long durationSeconds = it.isNull(columnIndexOrThrow10) ? null : Long.valueOf(it.getLong(columnIndexOrThrow10));
                String state = it.getString(columnIndexOrThrow11);
                Intrinsics.checkNotNullExpressionValue(state, "getString(...)");
                String localRelativePath = it.getString(columnIndexOrThrow12);
                Intrinsics.checkNotNullExpressionValue(localRelativePath, "getString(...)");
                String mimeType = it.getString(columnIndexOrThrow13);
                Intrinsics.checkNotNullExpressionValue(mimeType, "getString(...)");
                long downloadedBytes = it.getLong(columnIndexOrThrow14);
                long totalBytes = it.getLong(columnIndexOrThrow15);
                String failureCode = it.getString(columnIndexOrThrow16);
                Intrinsics.checkNotNullExpressionValue(failureCode, "getString(...)");
                // The constructor arguments follow the column order looked up above, and a
                // non-zero serverAvailable reads as true.
                OfflineLiveRecordingEntity offlineLiveRecordingEntity = new OfflineLiveRecordingEntity(accountId, courseSlug, sessionId, recordingId, sessionTitle, recordingTitle, partNumber, actualStartAt, actualEndAt, durationSeconds, state, localRelativePath, mimeType, downloadedBytes, totalBytes, failureCode, it.getInt(columnIndexOrThrow17) != 0, it.getLong(columnIndexOrThrow18), it.getLong(columnIndexOrThrow19));
                return offlineLiveRecordingEntity;
            }
            return null;
        } finally {
            query.close();
            // Because the release comes after close, this instance's query has been released once
            // the method ends, whether it returned an entity, returned null or threw.
            roomSQLiteQuery.release();
        }
    }

    /**
     * Reads every row into a list of OfflineLiveRecordingEntity exactly as the default branch of
     * call does, but releases the query afterward; an empty result gives an empty list, not null.
     */
    private static Object queryAll(OfflineLiveRecordingDao liveRecordingDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        Cursor query = DBUtil.query(liveRecordingDaoImpl.database, roomSQLiteQuery, false);
        try {
            Cursor it = query;
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(it, "accountId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(it, "courseSlug");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(it, "sessionId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(it, "recordingId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(it, "sessionTitle");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(it, "recordingTitle");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(it, "partNumber");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(it, "actualStartAt");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(it, "actualEndAt");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(it, "durationSeconds");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(it, "state");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(it, "localRelativePath");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(it, "mimeType");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(it, "downloadedBytes");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(it, "totalBytes");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(it, "failureCode");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(it, "serverAvailable");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(it, "lastValidatedAtEpochMs");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(it, "updatedAtEpochMs");
            ArrayList arrayList = new ArrayList(it.getCount());
            while (it.moveToNext()) {
                String accountId = it.getString(columnIndexOrThrow);
                Intrinsics.checkNotNullExpressionValue(accountId, "getString(...)");
                String courseSlug = it.getString(columnIndexOrThrow2);
                Intrinsics.checkNotNullExpressionValue(courseSlug, "getString(...)");
                String sessionId = it.getString(columnIndexOrThrow3);
                Intrinsics.checkNotNullExpressionValue(sessionId, "getString(...)");
                String recordingId = it.getString(columnIndexOrThrow4);
                Intrinsics.checkNotNullExpressionValue(recordingId, "getString(...)");
                String sessionTitle = it.getString(columnIndexOrThrow5);
                Intrinsics.checkNotNullExpressionValue(sessionTitle, "getString(...)");
                String recordingTitle = it.getString(columnIndexOrThrow6);
                Intrinsics.checkNotNullExpressionValue(recordingTitle, "getString(...)");
                int partNumber = it.getInt(columnIndexOrThrow7);
                String actualStartAt = it.getString(columnIndexOrThrow8);
                Intrinsics.checkNotNullExpressionValue(actualStartAt, "getString(...)");
                String actualEndAt = it.getString(columnIndexOrThrow9);
                Intrinsics.checkNotNullExpressionValue(actualEndAt, "getString(...)");
                Long durationSeconds = it.isNull(columnIndexOrThrow10) ? null : Long.valueOf(it.getLong(columnIndexOrThrow10));
                String state = it.getString(columnIndexOrThrow11);
                Intrinsics.checkNotNullExpressionValue(state, "getString(...)");
                String localRelativePath = it.getString(columnIndexOrThrow12);
                Intrinsics.checkNotNullExpressionValue(localRelativePath, "getString(...)");
                String mimeType = it.getString(columnIndexOrThrow13);
                Intrinsics.checkNotNullExpressionValue(mimeType, "getString(...)");
                long downloadedBytes = it.getLong(columnIndexOrThrow14);
                long totalBytes = it.getLong(columnIndexOrThrow15);
                String failureCode = it.getString(columnIndexOrThrow16);
                Intrinsics.checkNotNullExpressionValue(failureCode, "getString(...)");
                // A non-zero serverAvailable maps to true: a stored 1 becomes true and a stored 0
                // becomes false.
                arrayList.add(new OfflineLiveRecordingEntity(accountId, courseSlug, sessionId, recordingId, sessionTitle, recordingTitle, partNumber, actualStartAt, actualEndAt, durationSeconds, state, localRelativePath, mimeType, downloadedBytes, totalBytes, failureCode, it.getInt(columnIndexOrThrow17) != 0, it.getLong(columnIndexOrThrow18), it.getLong(columnIndexOrThrow19)));
            }
            return arrayList;
        } finally {
            query.close();
            // The release follows close in the finally block, so it runs on success and on any
            // exception thrown while mapping rows.
            roomSQLiteQuery.release();
        }
    }

    /**
     * Only kind 3 releases the query when the object is collected, and that branch returns without
     * calling super.finalize. Kinds 0 to 2 will already have released their query if call ran, and
     * other kinds that take the default branch of call are not released here.
     */
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 3:
                this.sqliteQuery.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
