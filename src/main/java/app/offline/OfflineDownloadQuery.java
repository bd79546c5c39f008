/*
 * Runs one prepared Room query against the DAO's database and maps the cursor according to
 * queryKind. Kind 0 yields the first column of the first row as an int, and kind 1 yields at most
 * one OfflineResourceEntity. Every other kind yields a list with one entity per row. For kinds 0
 * to 3, call itself closes the cursor and releases the statement. For other kinds, call closes
 * only the cursor, and finalize releases the statement when the kind is 4. Entity rows are read by
 * column name, so the SELECT may list its fourteen columns in any order.
 */
package app.offline;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class OfflineDownloadQuery implements Callable {
    /**
     * Selects the row mapping used in call. It also decides whether the statement is released on
     * each call (kinds 0 to 3) or in finalize (kind 4).
     */
    public final int queryKind;
    /**
     * Supplies the database the statement runs against; only its database field is read here.
     */
    public final OfflineResourceDao dao;
    /**
     * The bound query used by every call on this instance. For kinds 0 to 3, call releases it, so
     * after the first call of those kinds it has already been released.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Stores the three values without checks. Note that the argument order (dao, statement, kind)
     * differs from the field order.
     */
    public OfflineDownloadQuery(OfflineResourceDao offlineResourceDao, androidx.room.RoomSQLiteQuery statement, int queryKind) {
        this.queryKind = queryKind;
        this.dao = offlineResourceDao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Dispatches on the kind fixed at construction. Any kind other than 0 and 1 returns a list
        // built from every row; kinds 2, 3 and the default differ only in how the statement is
        // cleaned up.
        switch (this.queryKind) {
            case 0: {
                // The cursor is opened before the try, so the cleanup below covers reading the
                // result, not the query call itself.
                Cursor cursor = b4.DBUtil.query(this.dao.database, this.statement, false);
                try {
                    // Reads column 0 by position, not by name, so this returns whichever column
                    // the SELECT lists first. With no rows the result is 0 rather than null, boxed
                    // as an Integer.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    // Runs on both return and exception, so the cursor is closed and the statement
                    // released even when reading fails.
                    cursor.close();
                    this.statement.release();
                }
            }
            // Single-row mapping: the column indexes are resolved by name up front, then at most
            // the first row becomes an entity.
            case 1: {
                Cursor cursor = b4.DBUtil.query(this.dao.database, this.statement, false);
                try {
                    // All fourteen indexes are looked up by name before the cursor moves, so the
                    // row reads below use fixed positions whatever order the SELECT uses.
                    int accountIdIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
                    int courseSlugIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "courseSlug");
                    int lessonIdIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "lessonId");
                    int resourceIdIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
                    int labelIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int sourceUrlIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "sourceUrl");
                    int contentKindIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "contentKind");
                    int stateIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int localRelativePathIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "localRelativePath");
                    int mimeTypeIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
                    int downloadedBytesIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "downloadedBytes");
                    int totalBytesIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes");
                    int failureCodeIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "failureCode");
                    int updatedAtIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtEpochMs");
                    // Stays null when the cursor has no rows, so the caller receives null for an
                    // empty result.
                    OfflineResourceEntity offlineResourceEntity = null;
                    // Only the first row is read; any further rows the query returns are ignored.
                    if (cursor.moveToFirst()) {
                        // All eleven text columns, failureCode included, are passed to
                        // checkNotNullExpressionValue, so the mapping treats each as non-null. The
                        // two byte counts and the update time are read as longs.
                        String accountId = cursor.getString(accountIdIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(accountId, "getString(...)");
                        String courseSlug = cursor.getString(courseSlugIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(courseSlug, "getString(...)");
                        String lessonId = cursor.getString(lessonIdIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(lessonId, "getString(...)");
                        String resourceId = cursor.getString(resourceIdIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(resourceId, "getString(...)");
                        String label = cursor.getString(labelIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                        String sourceUrl = cursor.getString(sourceUrlIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(sourceUrl, "getString(...)");
                        String contentKind = cursor.getString(contentKindIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(contentKind, "getString(...)");
                        String state = cursor.getString(stateIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(state, "getString(...)");
                        String localRelativePath = cursor.getString(localRelativePathIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(localRelativePath, "getString(...)");
                        String mimeType = cursor.getString(mimeTypeIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(mimeType, "getString(...)");
                        long downloadedBytes = cursor.getLong(downloadedBytesIndex);
                        long totalBytes = cursor.getLong(totalBytesIndex);
                        String failureCode = cursor.getString(failureCodeIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(failureCode, "getString(...)");
                        // The arguments follow the entity constructor's order, matching the index
                        // lookups above. updatedAtEpochMs is read inline as the last argument.
                        offlineResourceEntity = new OfflineResourceEntity(accountId, courseSlug, lessonId, resourceId, label, sourceUrl, contentKind, state, localRelativePath, mimeType, downloadedBytes, totalBytes, failureCode, cursor.getLong(updatedAtIndex));
                    }
                    return offlineResourceEntity;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // List mapping: every row becomes one entity, in cursor order. An empty result gives
            // an empty list, never null.
            case 2: {
                Cursor cursor = b4.DBUtil.query(this.dao.database, this.statement, false);
                try {
                    int accountIdIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
                    int courseSlugIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "courseSlug");
                    int lessonIdIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "lessonId");
                    int resourceIdIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
                    int labelIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int sourceUrlIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "sourceUrl");
                    int contentKindIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "contentKind");
                    int stateIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int localRelativePathIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "localRelativePath");
                    int mimeTypeIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
                    int downloadedBytesIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "downloadedBytes");
                    int totalBytesIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes");
                    int failureCodeIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "failureCode");
                    int updatedAtIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtEpochMs");
                    // Pre-sized to the cursor's row count so the list does not grow while it is
                    // filled.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once and stops after the last.
                    while (cursor.moveToNext()) {
                        // Each row's fields are read and null-checked exactly as in kind 1.
                        String accountId = cursor.getString(accountIdIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(accountId, "getString(...)");
                        String courseSlug = cursor.getString(courseSlugIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(courseSlug, "getString(...)");
                        String lessonId = cursor.getString(lessonIdIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(lessonId, "getString(...)");
                        String resourceId = cursor.getString(resourceIdIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(resourceId, "getString(...)");
                        String label = cursor.getString(labelIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                        String sourceUrl = cursor.getString(sourceUrlIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(sourceUrl, "getString(...)");
                        String contentKind = cursor.getString(contentKindIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(contentKind, "getString(...)");
                        String state = cursor.getString(stateIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(state, "getString(...)");
                        String localRelativePath = cursor.getString(localRelativePathIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(localRelativePath, "getString(...)");
                        String mimeType = cursor.getString(mimeTypeIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(mimeType, "getString(...)");
                        long downloadedBytes = cursor.getLong(downloadedBytesIndex);
                        long totalBytes = cursor.getLong(totalBytesIndex);
                        String failureCode = cursor.getString(failureCodeIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(failureCode, "getString(...)");
                        arrayList.add(new OfflineResourceEntity(accountId, courseSlug, lessonId, resourceId, label, sourceUrl, contentKind, state, localRelativePath, mimeType, downloadedBytes, totalBytes, failureCode, cursor.getLong(updatedAtIndex)));
                    }
                    // Cleanup is written twice, here for success and in the catch for failure, in
                    // place of a finally. Both paths close the cursor and release the statement
                    // before leaving.
                    cursor.close();
                    this.statement.release();
                    return arrayList;
                } catch (Throwable th) {
                    cursor.close();
                    this.statement.release();
                    throw th;
                }
            }
            // Identical to kind 2 in both mapping and cleanup, so a change to one needs the same
            // change in the other.
            case 3: {
                Cursor cursor = b4.DBUtil.query(this.dao.database, this.statement, false);
                try {
                    int accountIdIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
                    int courseSlugIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "courseSlug");
                    int lessonIdIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "lessonId");
                    int resourceIdIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
                    int labelIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int sourceUrlIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "sourceUrl");
                    int contentKindIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "contentKind");
                    int stateIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int localRelativePathIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "localRelativePath");
                    int mimeTypeIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
                    int downloadedBytesIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "downloadedBytes");
                    int totalBytesIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes");
                    int failureCodeIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "failureCode");
                    int updatedAtIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtEpochMs");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String accountId = cursor.getString(accountIdIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(accountId, "getString(...)");
                        String courseSlug = cursor.getString(courseSlugIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(courseSlug, "getString(...)");
                        String lessonId = cursor.getString(lessonIdIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(lessonId, "getString(...)");
                        String resourceId = cursor.getString(resourceIdIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(resourceId, "getString(...)");
                        String label = cursor.getString(labelIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                        String sourceUrl = cursor.getString(sourceUrlIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(sourceUrl, "getString(...)");
                        String contentKind = cursor.getString(contentKindIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(contentKind, "getString(...)");
                        String state = cursor.getString(stateIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(state, "getString(...)");
                        String localRelativePath = cursor.getString(localRelativePathIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(localRelativePath, "getString(...)");
                        String mimeType = cursor.getString(mimeTypeIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(mimeType, "getString(...)");
                        long downloadedBytes = cursor.getLong(downloadedBytesIndex);
                        long totalBytes = cursor.getLong(totalBytesIndex);
                        String failureCode = cursor.getString(failureCodeIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(failureCode, "getString(...)");
                        arrayList.add(new OfflineResourceEntity(accountId, courseSlug, lessonId, resourceId, label, sourceUrl, contentKind, state, localRelativePath, mimeType, downloadedBytes, totalBytes, failureCode, cursor.getLong(updatedAtIndex)));
                    }
                    cursor.close();
                    this.statement.release();
                    return arrayList;
                } catch (Throwable th) {
                    cursor.close();
                    this.statement.release();
                    throw th;
                }
            }
            // Handles kind 4 and any other kind not matched above. The row mapping is the same as
            // kind 2, but the statement stays unreleased after the call, so repeated calls on one
            // instance keep using the same bound statement.
            default: {
                // The statement of this query is released in finalize(), not after each call.
                Cursor cursor = b4.DBUtil.query(this.dao.database, this.statement, false);
                try {
                    int accountIdIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
                    int courseSlugIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "courseSlug");
                    int lessonIdIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "lessonId");
                    int resourceIdIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
                    int labelIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int sourceUrlIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "sourceUrl");
                    int contentKindIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "contentKind");
                    int stateIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int localRelativePathIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "localRelativePath");
                    int mimeTypeIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
                    int downloadedBytesIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "downloadedBytes");
                    int totalBytesIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes");
                    int failureCodeIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "failureCode");
                    int updatedAtIndex = a.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtEpochMs");
                    // As in kinds 2 and 3, an empty result yields an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String accountId = cursor.getString(accountIdIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(accountId, "getString(...)");
                        String courseSlug = cursor.getString(courseSlugIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(courseSlug, "getString(...)");
                        String lessonId = cursor.getString(lessonIdIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(lessonId, "getString(...)");
                        String resourceId = cursor.getString(resourceIdIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(resourceId, "getString(...)");
                        String label = cursor.getString(labelIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                        String sourceUrl = cursor.getString(sourceUrlIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(sourceUrl, "getString(...)");
                        String contentKind = cursor.getString(contentKindIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(contentKind, "getString(...)");
                        String state = cursor.getString(stateIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(state, "getString(...)");
                        String localRelativePath = cursor.getString(localRelativePathIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(localRelativePath, "getString(...)");
                        String mimeType = cursor.getString(mimeTypeIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(mimeType, "getString(...)");
                        long downloadedBytes = cursor.getLong(downloadedBytesIndex);
                        long totalBytes = cursor.getLong(totalBytesIndex);
                        String failureCode = cursor.getString(failureCodeIndex);
                        m5.Intrinsics.checkNotNullExpressionValue(failureCode, "getString(...)");
                        arrayList.add(new OfflineResourceEntity(accountId, courseSlug, lessonId, resourceId, label, sourceUrl, contentKind, state, localRelativePath, mimeType, downloadedBytes, totalBytes, failureCode, cursor.getLong(updatedAtIndex)));
                    }
                    // Closes only the cursor here; kinds 2 and 3 also release the statement at
                    // this point.
                    cursor.close();
                    return arrayList;
                } catch (Throwable th) {
                    cursor.close();
                    throw th;
                }
            }
        }
    }

    /**
     * Releases the statement only for kind 4, whenever the garbage collector finalizes this
     * object, not at a fixed point. Every other kind defers to the superclass finalize. Kinds 0 to
     * 3 have already released the statement in call.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.queryKind) {
            case 4:
                this.statement.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
