/*
 * Reads CachedCourseAccessEntity data through the database of an OfflineCourseAccessDao: call gets
 * a Cursor from b4.b_2.F for $statement and, by classId, returns a count, one entity or null, or a
 * list of entities. Each branch closes its cursor in a finally. The count and single-entry
 * branches also call a() on $statement there, while the list branch leaves that call to finalize.
 */
package app.offline;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class OfflineQueryTask implements Callable {
    // 0 counts rows, 1 reads a single entry, 2 reads the full list.
    public final int classId;
    /**
     * Only the database field of $dao is read, once in each branch of call.
     */
    public final OfflineCourseAccessDao $dao;
    /**
     * Every branch hands $statement to b4.b_2.F unchanged, so it must already carry its argument
     * values when call runs.
     */
    public final androidx.room.y_2 $statement;

    public OfflineQueryTask(OfflineCourseAccessDao offlineCourseAccessDao, androidx.room.y_2 roomSqliteQuery, int i) {
        this.classId = i;
        this.$dao = offlineCourseAccessDao;
        this.$statement = roomSqliteQuery;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            // Count branch: the first column of the first row becomes an Integer, and an empty
            // cursor gives 0 rather than null, so the caller always gets a number.
            case 0:
                Cursor cursorQuery$default = b4.b_2.F(this.$dao.database, this.$statement, false);
                try {
                    return cursorQuery$default.moveToFirst() ? Integer.valueOf(cursorQuery$default.getInt(0)) : 0;
                } finally {
                    cursorQuery$default.close();
                    this.$statement.a();
                }
            // Single-entry branch: only the first row is read, and with no rows the result is
            // null.
            case 1:
                Cursor cursorQuery$default2 = b4.b_2.F(this.$dao.database, this.$statement, false);
                try {
                    // The twelve values looked up here feed the CachedCourseAccessEntity
                    // constructor in the same order as the column names listed.
                    int columnIndexOrThrow = a.a_2.u(cursorQuery$default2, "accountId");
                    int columnIndexOrThrow2 = a.a_2.u(cursorQuery$default2, "courseSlug");
                    int columnIndexOrThrow3 = a.a_2.u(cursorQuery$default2, "courseTitle");
                    int columnIndexOrThrow4 = a.a_2.u(cursorQuery$default2, "serverTimeEpochMs");
                    int columnIndexOrThrow5 = a.a_2.u(cursorQuery$default2, "accessStartsAtEpochMs");
                    int columnIndexOrThrow6 = a.a_2.u(cursorQuery$default2, "accessExpiresAtEpochMs");
                    int columnIndexOrThrow7 = a.a_2.u(cursorQuery$default2, "isLifetime");
                    int columnIndexOrThrow8 = a.a_2.u(cursorQuery$default2, "accessStatus");
                    int columnIndexOrThrow9 = a.a_2.u(cursorQuery$default2, "validatedDeviceEpochMs");
                    int columnIndexOrThrow10 = a.a_2.u(cursorQuery$default2, "validatedElapsedRealtimeMs");
                    int columnIndexOrThrow11 = a.a_2.u(cursorQuery$default2, "validatedBootCount");
                    int columnIndexOrThrow12 = a.a_2.u(cursorQuery$default2, "updatedAtEpochMs");
                    // The start and expiry columns become null when SQL NULL, and isLifetime is
                    // true for any nonzero integer, so 2 counts the same as 1.
                    return cursorQuery$default2.moveToFirst() ? new CachedCourseAccessEntity(cursorQuery$default2.getString(columnIndexOrThrow), cursorQuery$default2.getString(columnIndexOrThrow2), cursorQuery$default2.getString(columnIndexOrThrow3), cursorQuery$default2.getLong(columnIndexOrThrow4), cursorQuery$default2.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursorQuery$default2.getLong(columnIndexOrThrow5)), cursorQuery$default2.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursorQuery$default2.getLong(columnIndexOrThrow6)), cursorQuery$default2.getInt(columnIndexOrThrow7) != 0, cursorQuery$default2.getString(columnIndexOrThrow8), cursorQuery$default2.getLong(columnIndexOrThrow9), cursorQuery$default2.getLong(columnIndexOrThrow10), cursorQuery$default2.getInt(columnIndexOrThrow11), cursorQuery$default2.getLong(columnIndexOrThrow12)) : null;
                } finally {
                    cursorQuery$default2.close();
                    this.$statement.a();
                }
            // List branch, taken for classId 2 and any other value besides 0 and 1: each row
            // becomes one entity in cursor order, and no rows give an empty list, never null.
            default:
                Cursor cursorQuery$default3 = b4.b_2.F(this.$dao.database, this.$statement, false);
                try {
                    int columnIndexOrThrow13 = a.a_2.u(cursorQuery$default3, "accountId");
                    int columnIndexOrThrow14 = a.a_2.u(cursorQuery$default3, "courseSlug");
                    int columnIndexOrThrow15 = a.a_2.u(cursorQuery$default3, "courseTitle");
                    int columnIndexOrThrow16 = a.a_2.u(cursorQuery$default3, "serverTimeEpochMs");
                    int columnIndexOrThrow17 = a.a_2.u(cursorQuery$default3, "accessStartsAtEpochMs");
                    int columnIndexOrThrow18 = a.a_2.u(cursorQuery$default3, "accessExpiresAtEpochMs");
                    int columnIndexOrThrow19 = a.a_2.u(cursorQuery$default3, "isLifetime");
                    int columnIndexOrThrow20 = a.a_2.u(cursorQuery$default3, "accessStatus");
                    int columnIndexOrThrow21 = a.a_2.u(cursorQuery$default3, "validatedDeviceEpochMs");
                    int columnIndexOrThrow22 = a.a_2.u(cursorQuery$default3, "validatedElapsedRealtimeMs");
                    int columnIndexOrThrow23 = a.a_2.u(cursorQuery$default3, "validatedBootCount");
                    int columnIndexOrThrow24 = a.a_2.u(cursorQuery$default3, "updatedAtEpochMs");
                    // getCount sizes the list up front; a fresh cursor sits before the first row,
                    // so moveToNext visits each row once.
                    ArrayList arrayList = new ArrayList(cursorQuery$default3.getCount());
                    while (cursorQuery$default3.moveToNext()) {
                        arrayList.add(new CachedCourseAccessEntity(cursorQuery$default3.getString(columnIndexOrThrow13), cursorQuery$default3.getString(columnIndexOrThrow14), cursorQuery$default3.getString(columnIndexOrThrow15), cursorQuery$default3.getLong(columnIndexOrThrow16), cursorQuery$default3.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursorQuery$default3.getLong(columnIndexOrThrow17)), cursorQuery$default3.isNull(columnIndexOrThrow18) ? null : Long.valueOf(cursorQuery$default3.getLong(columnIndexOrThrow18)), cursorQuery$default3.getInt(columnIndexOrThrow19) != 0, cursorQuery$default3.getString(columnIndexOrThrow20), cursorQuery$default3.getLong(columnIndexOrThrow21), cursorQuery$default3.getLong(columnIndexOrThrow22), cursorQuery$default3.getInt(columnIndexOrThrow23), cursorQuery$default3.getLong(columnIndexOrThrow24)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; unlike the other two branches, $statement is
                    // not touched.
                    cursorQuery$default3.close();
                }
        }
    }

    // The list variant releases its query only when this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Only classId 2 reaches $statement.a() here; every other value, 0 and 1 included, goes to
        // Object.finalize.
        switch (this.classId) {
            case 2:
                this.$statement.a();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
