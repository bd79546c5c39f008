/*
 * Room-backed data access for offline lessons keyed by account, course slug and lesson id. Reads
 * build a bound query and hand it to an OfflineLessonQuery whose kind picks the decoding: kind 1
 * for one lesson, 0 for a count and 3 for the observed list. Writes wrap the entity or account id
 * in a RoomDaoTask and run it on Room's coroutine or transaction machinery. Every method except
 * observeByAccount takes a Continuation and may suspend.
 */
package app.offline;

import android.os.CancellationSignal;

import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class OfflineLessonDaoImpl implements OfflineLessonDao {

   /**
    * Shared with OfflineLessonQuery, which reads this field to open its cursors.
    */
   public final androidx.room.RoomDatabase database;

   public final LiveRecordingInsertAdapter insertAdapter;
   public final OfflineSqlStatement updateAdapter;

   public OfflineLessonDaoImpl(final androidx.room.RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new LiveRecordingInsertAdapter(database, 1);
      this.updateAdapter = new OfflineSqlStatement(database, 1);
   }

   @Override
    public Object findLesson(final String accountId, final String courseSlug, final String lessonId, final kotlin.coroutines.Continuation continuation) {
      final TreeMap queryPool = androidx.room.y_2.t;
      // The three placeholders are filled in order by the next three bindings. LIMIT 1 matches
      // kind 1's decoding, which reads only the first row and yields null when none exists.
      final androidx.room.y_2 stmt = statements.RoomSql.acquire("SELECT * FROM offline_lessons WHERE accountId = ? AND courseSlug = ? AND lessonId = ? LIMIT 1", 3);
      stmt.E(accountId, 1);
      stmt.E(courseSlug, 2);
      stmt.E(lessonId, 3);
      final CancellationSignal cs = new CancellationSignal();

      final Callable<OfflineLessonEntity> callable = new OfflineLessonQuery(this, stmt, 1);

      final Object result = execution.CoroutineRoom.execute(this.database, cs, callable, continuation);
      return result;
   }

   @Override
    public Object insertLesson(final OfflineLessonEntity lesson, final kotlin.coroutines.Continuation continuation) {
      final RoomDaoTask task = new RoomDaoTask(this, 3, lesson);

      final androidx.room.u_2 db = this.database;
      Object c;
      // inside an open transaction the insert runs right away, otherwise on the transaction context
      if (db.isOpenInternal() && db.inTransaction()) {
         task.call();
         c = X4.o_2.a;
      } else {
         // When the context lookup with androidx.room.D_2.n returns a non-null element, its field
         // l becomes the withContext context; otherwise TransactionDispatchers.forDatabase
         // supplies one for this database.
         final androidx.room.D_2 transaction = (androidx.room.D_2) continuation.getContext().h(androidx.room.D_2.n);
         c = builders.CoroutineBuilders.withContext(
            transaction != null
               ? transaction.l
               : dispatch.TransactionDispatchers.forDatabase(db), new androidx.room.g_2(task, null), continuation);
      }

      // The suspension marker is passed back unchanged so the coroutine can resume later; any
      // completed result is replaced by X4.o_2.a.
      return c == c5.a_2.COROUTINE_SUSPENDED ? c : X4.o_2.a;
   }

   @Override
   public kotlinx.coroutines.flow.Flow observeByAccount(final String accountId) {
      // ORDER BY courseSlug, sortOrder fixes the order of every list the flow emits.
      final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM offline_lessons WHERE accountId = ? ORDER BY courseSlug, sortOrder", 1);
      query.bindString(1, accountId);
      // The flow watches the offline_lessons table and runs the callable again on changes. Kind 3
      // leaves the statement unreleased after each run and calls its a() only in
      // OfflineLessonQuery.finalize.
      return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"offline_lessons"}, new OfflineLessonQuery(this, query, 3));
   }

   @Override
   public Object countByAccount(final String accountId, final kotlin.coroutines.Continuation continuation) {
      final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM offline_lessons WHERE accountId = ?", 1);
      query.bindString(1, accountId);
      // Kind 0 returns the first column of the first row, or 0 if the cursor is empty.
      return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new OfflineLessonQuery(this, query, 0), continuation);
   }

   /**
    * Passing true asks Room to run the delete inside a transaction.
    */
   @Override
   public Object deleteByAccount(final String accountId, final kotlin.coroutines.Continuation continuation) {
      // Kind 2 of RoomDaoTask runs updateAdapter (DELETE FROM offline_lessons WHERE accountId = ?).
      return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomDaoTask(this, 2, accountId), continuation);
   }
}
