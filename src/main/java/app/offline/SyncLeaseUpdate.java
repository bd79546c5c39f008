/*
 * Runs one lease update for pending submissions. It takes a statement from the DAO's
 * syncUpdateAdapter, binds account, timestamp, lesson and lease start, executes it inside a
 * transaction and returns the affected row count. The statement goes back through the adapter's
 * c() in every case.
 */
package app.offline;

import java.util.concurrent.Callable;

import sqlite.SqliteStatement;

public final class SyncLeaseUpdate implements Callable {
   public final PendingSubmissionDao dao;
   public final long timestampEpochMs;
   public final String accountId;
   public final long leaseStartedAtEpochMs;
   public final String lessonId;

    /**
     * Constructor parameters come in bind order, which differs from the field order.
     */
    public SyncLeaseUpdate(PendingSubmissionDao dao, String accountId, long timestampEpochMs, String lessonId, long leaseStartedAtEpochMs) {
      this.dao                   = dao;
      this.accountId             = accountId;
      this.timestampEpochMs      = timestampEpochMs;
      this.lessonId              = lessonId;
      this.leaseStartedAtEpochMs = leaseStartedAtEpochMs;
   }

   @Override
    public Object call() {
      Integer updatedRows = null;
      PendingSubmissionDao dao = this.dao;
      androidx.room.C_2 _adapter = dao
                      .syncUpdateAdapter;
      SqliteStatement statement = _adapter.a();
      String accountId = this.accountId;
      long updatedAtEpochMs = this.timestampEpochMs;
      // bindString and bindLong take the value first and the index second; the same timestamp
      // fills both slots 2 and 3.
      statement.bindString(accountId, 1);
      statement.bindLong(updatedAtEpochMs, 2);
      statement.bindLong(updatedAtEpochMs, 3);
      statement.bindString(this.lessonId, 4);
      statement.bindLong(this.leaseStartedAtEpochMs, 5);

      try {
         androidx.room.u_2 database = dao.database;
         database.beginTransaction();
         try {
            int rows = statement.executeUpdateDelete();
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the update back. The exception then propagates, so the initial
            // null of updatedRows is never returned.
            database.setTransactionSuccessful();
            updatedRows = rows;
         } finally {
            database.endTransaction();
         }
      } finally {
         _adapter.c(statement);
      }

      return updatedRows;
   }
}
