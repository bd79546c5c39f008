/*
 * Turns a bound Room query into Java values by running it on the DAO's database and reading the
 * cursor. Kind 0 yields an int count, kind 1 at most one OfflineLessonEntity, and kind 2 and every
 * other value a list of entities built from the same twelve columns. All kinds close the cursor
 * when done. Kinds 0, 1 and 2 also call stmt.a() right away, while the default branch defers that
 * call to finalize for kind 3, so the same query can be run again as the DAO's table observer
 * does.
 */
package app.offline;

import static cursors.CursorColumns.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.room.y_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import runtime.ContentStatus;

// Runs one of the offline lesson queries; queryKind picks which one.
public final class OfflineLessonQuery implements Callable {
   /**
    * Selects the branch in call and whether finalize calls query.a(); fixed at construction.
    */
   public final int queryKind;
   public final OfflineLessonDaoImpl dao;
   /**
    * Holds the bound arguments; the branch that runs decides when query.a() is called.
    */
   public final y_2 query;

   public OfflineLessonQuery(OfflineLessonDaoImpl daoImpl, y_2 statement, int kind) {
      this.queryKind = kind;
      this.dao       = daoImpl;
      this.query     = statement;
   }

   @Override
    public Object call() {
      switch(this.queryKind) {
         // Single-int result. moveToFirst is false on an empty cursor, which leaves count at 0, so
         // a count for an account with no lessons returns 0 rather than failing.
         case 0: {
            final androidx.room.u_2 db   = this.dao.database;
            final y_2               stmt = this.query;
            int count = 0;

            final Cursor cursor = queries.CursorQueries.query(db, stmt, false);

            try {
               final boolean hasRow = cursor.moveToFirst();
               if (hasRow) {
                  count = cursor.getInt(0);
               }

               return count;
            } finally {
               // Runs on success and on any exception from the cursor, so the cursor is closed
               // before stmt.a() on both paths.
               cursor.close();
               stmt.a();
            }
         }

         // Single-entity result: only the first row is read and any further rows are ignored; an
         // empty cursor yields null.
         case 1: {
            final androidx.room.u_2 db   = this.dao.database;
            final y_2               stmt = this.query;

            final Cursor cursor = queries.CursorQueries.query(db, stmt, false);
            OfflineLessonEntity entity;

            try {
               // Column positions are resolved by name once before reading, so the projection's
               // column order does not matter; a missing column throws here, before any row is
               // read.
               final int accountId           = getColumnIndexOrThrow(cursor, "accountId");
               final int courseSlug          = getColumnIndexOrThrow(cursor, "courseSlug");
               final int lessonId            = getColumnIndexOrThrow(cursor, "lessonId");
               final int unitId              = getColumnIndexOrThrow(cursor, "unitId");
               final int unitNumber          = getColumnIndexOrThrow(cursor, "unitNumber");
               final int unitTitle           = getColumnIndexOrThrow(cursor, "unitTitle");
               int sortOrder = getColumnIndexOrThrow(cursor, "sortOrder");
               int title = getColumnIndexOrThrow(cursor, "title");
               int duration = getColumnIndexOrThrow(cursor, "duration");
               int serverStatus = getColumnIndexOrThrow(cursor, "serverStatus");
               int isComplete = getColumnIndexOrThrow(cursor, "isComplete");
               int lastSyncedAtEpochMs = getColumnIndexOrThrow(cursor, "lastSyncedAtEpochMs");

               if (cursor.moveToFirst()) {
                  String accountIdValue = cursor.getString(accountId);
                  // Every text column is passed to ContentStatus.checkNotNull with the label
                  // getString(...) before the entity is built; the int and long columns are read
                  // without such a check.
                  ContentStatus.checkNotNull(accountIdValue, "getString(...)");
                  String courseSlugValue = cursor.getString(courseSlug);
                  ContentStatus.checkNotNull(courseSlugValue, "getString(...)");
                  String lessonIdValue = cursor.getString(lessonId);
                  ContentStatus.checkNotNull(lessonIdValue, "getString(...)");
                  String unitIdValue = cursor.getString(unitId);
                  ContentStatus.checkNotNull(unitIdValue, "getString(...)");
                  // unitNumber and sortOrder are plain ints; sortOrder is also the second ordering
                  // key of the DAO's observed list.
                  int unitNumberValue = cursor.getInt(unitNumber);
                  String unitTitleValue = cursor.getString(unitTitle);
                  ContentStatus.checkNotNull(unitTitleValue, "getString(...)");
                  int sortOrderValue = cursor.getInt(sortOrder);
                  String titleValue = cursor.getString(title);
                  ContentStatus
                                 .checkNotNull(titleValue, "getString(...)");
                  String durationValue = cursor.getString(duration);
                  ContentStatus.checkNotNull(durationValue, "getString(...)");
                  String serverStatusValue = cursor.getString(serverStatus);
                  ContentStatus.checkNotNull(serverStatusValue, "getString(...)");
                  // SQLite has no boolean type, so the flag is stored as an integer: 1 or any
                  // other nonzero value reads as true, and 0 reads as false.
                  boolean isCompleteValue = cursor.getInt(isComplete) != 0;
                  long lastSyncedAtValue = cursor.getLong(lastSyncedAtEpochMs);
                  // The twelve constructor arguments follow the order of the lookups above.
                  // Reordering either side would silently swap same-typed fields such as title and
                  // duration.
                  entity = new OfflineLessonEntity(accountIdValue, courseSlugValue, lessonIdValue, unitIdValue, unitNumberValue, unitTitleValue, sortOrderValue, titleValue, durationValue, serverStatusValue, isCompleteValue, lastSyncedAtValue);
               } else {
                  entity = null;
               }
            } finally {
               cursor.close();
               stmt.a();
            }

            // Returned after the finally block, so the cursor is closed and stmt.a() has been
            // called before the caller sees the entity.
            return entity;
         }

         // List result: each row becomes one entity in cursor order, and an empty cursor returns
         // an empty list, never null.
         case 2: {
            final androidx.room.u_2 db   = this.dao.database;
            final y_2               stmt = this.query;
            final Cursor          cursor = queries.CursorQueries.query(db, stmt, false);

            try {
               final int accountId           = getColumnIndexOrThrow(cursor, "accountId");
               final int courseSlug          = getColumnIndexOrThrow(cursor, "courseSlug");
               final int lessonId            = getColumnIndexOrThrow(cursor, "lessonId");
               final int unitId              = getColumnIndexOrThrow(cursor, "unitId");
               final int unitNumber          = getColumnIndexOrThrow(cursor, "unitNumber");
               final int unitTitle           = getColumnIndexOrThrow(cursor, "unitTitle");
               final int sortOrder           = getColumnIndexOrThrow(cursor, "sortOrder");
               final int title               = getColumnIndexOrThrow(cursor, "title");
               final int duration            = getColumnIndexOrThrow(cursor, "duration");
               final int serverStatus        = getColumnIndexOrThrow(cursor, "serverStatus");
               final int isComplete          = getColumnIndexOrThrow(cursor, "isComplete");
               final int lastSyncedAtEpochMs = getColumnIndexOrThrow(cursor, "lastSyncedAtEpochMs");
               // Presized from getCount so the list does not grow while rows are added.
               final ArrayList lessons = new ArrayList(cursor.getCount());

               // moveToNext from the initial position before the first row visits every row
               // exactly once.
               while (cursor.moveToNext()) {
                  final String accountIdValue = cursor.getString(accountId);
                  ContentStatus.checkNotNull(accountIdValue, "getString(...)");
                  final String courseSlugValue = cursor.getString(courseSlug);
                  ContentStatus.checkNotNull(courseSlugValue, "getString(...)");
                  final String lessonIdValue = cursor.getString(lessonId);
                  ContentStatus.checkNotNull(lessonIdValue, "getString(...)");
                  final String unitIdValue = cursor.getString(unitId);
                  ContentStatus.checkNotNull(unitIdValue, "getString(...)");
                  final int unitNumberValue    = cursor.getInt(unitNumber);
                  final String unitTitleValue = cursor.getString(unitTitle);
                  ContentStatus.checkNotNull(unitTitleValue, "getString(...)");
                  final int sortOrderValue   = cursor.getInt(sortOrder);
                  final String titleValue = cursor.getString(title);
                  ContentStatus.checkNotNull(titleValue, "getString(...)");
                  final String durationValue = cursor.getString(duration);
                  ContentStatus.checkNotNull(durationValue, "getString(...)");
                  final String serverStatusValue = cursor.getString(serverStatus);
                  ContentStatus.checkNotNull(serverStatusValue, "getString(...)");
                  final boolean isCompleteValue = cursor.getInt(isComplete) != 0;
                  // lastSyncedAtEpochMs is read as a 64-bit long, so millisecond timestamps above
                  // 2^31 - 1 keep full precision.
                  final long lastSyncedAtValue = cursor.getLong(lastSyncedAtEpochMs);
                  lessons.add(new OfflineLessonEntity(accountIdValue, courseSlugValue, lessonIdValue, unitIdValue, unitNumberValue, unitTitleValue, sortOrderValue, titleValue, durationValue, serverStatusValue, isCompleteValue, lastSyncedAtValue));
               }

               // Returned from inside try; the finally block still closes the cursor and calls
               // stmt.a() before the list reaches the caller.
               return lessons;
            } finally {
               cursor.close();
               stmt.a();
            }
         }

         // Default branch, reached for kind 3 from the DAO's observed list. It decodes rows like
         // kind 2 but leaves the statement alone, because the same callable may be invoked again
         // for later emissions.
         default: {
            final Cursor cursor = queries.CursorQueries.query(this.dao.database, this.query, false);

            try {
               final int accountId           = getColumnIndexOrThrow(cursor, "accountId");
               final int courseSlug          = getColumnIndexOrThrow(cursor, "courseSlug");
               final int lessonId            = getColumnIndexOrThrow(cursor, "lessonId");
               final int unitId              = getColumnIndexOrThrow(cursor, "unitId");
               final int unitNumber          = getColumnIndexOrThrow(cursor, "unitNumber");
               final int unitTitle           = getColumnIndexOrThrow(cursor, "unitTitle");
               final int sortOrder           = getColumnIndexOrThrow(cursor, "sortOrder");
               final int title               = getColumnIndexOrThrow(cursor, "title");
               final int duration            = getColumnIndexOrThrow(cursor, "duration");
               final int serverStatus        = getColumnIndexOrThrow(cursor, "serverStatus");
               final int isComplete          = getColumnIndexOrThrow(cursor, "isComplete");
               final int lastSyncedAtEpochMs = getColumnIndexOrThrow(cursor, "lastSyncedAtEpochMs");
               final ArrayList lessons = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  final String accountIdValue = cursor.getString(accountId);
                  ContentStatus.checkNotNull(accountIdValue, "getString(...)");
                  final String courseSlugValue = cursor.getString(courseSlug);
                  ContentStatus.checkNotNull(courseSlugValue, "getString(...)");
                  final String lessonIdValue = cursor.getString(lessonId);
                  ContentStatus.checkNotNull(lessonIdValue, "getString(...)");
                  final String unitIdValue = cursor.getString(unitId);
                  ContentStatus.checkNotNull(unitIdValue, "getString(...)");
                  final int unitNumberValue = cursor.getInt(unitNumber);
                  final String unitTitleValue = cursor.getString(unitTitle);
                  ContentStatus.checkNotNull(unitTitleValue, "getString(...)");
                  final int sortOrderValue = cursor.getInt(sortOrder);
                  final String titleValue = cursor.getString(title);
                  ContentStatus.checkNotNull(titleValue, "getString(...)");
                  final String durationValue = cursor.getString(duration);
                  ContentStatus.checkNotNull(durationValue, "getString(...)");
                  final String serverStatusValue = cursor.getString(serverStatus);
                  ContentStatus.checkNotNull(serverStatusValue, "getString(...)");
                  final boolean isCompleteValue = cursor.getInt(isComplete) != 0;
                  final long lastSyncedAtValue = cursor.getLong(lastSyncedAtEpochMs);
                  lessons.add(new OfflineLessonEntity(accountIdValue, courseSlugValue, lessonIdValue, unitIdValue, unitNumberValue, unitTitleValue, sortOrderValue, titleValue, durationValue, serverStatusValue, isCompleteValue, lastSyncedAtValue));
               }

               return lessons;
            } finally {
               // the statement is released in finalize() for this kind
               cursor.close();
            }
         }
      }
   }

   /**
    * Only kind 3 calls query.a() here, pairing with the default branch of call, and it returns
    * without calling super.finalize; every other kind defers to Object.finalize.
    */
   @Override
   public void finalize() throws Throwable {
      int kind = this.queryKind;
      switch (kind) {
         case 3:
            this.query.a();
            return;
         default:
            super.finalize();
      }
   }
}
