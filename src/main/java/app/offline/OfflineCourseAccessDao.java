/*
 * Room data access for the offline_course_access table, keyed by account id and course slug. Reads
 * build a bound SQLite query and hand it to a coroutine Room runner or to a Room Flow, wrapped in
 * an OfflineQueryTask. Writes wrap a RoomDaoTask that holds this DAO and its argument. That task's
 * call() then uses the shared database and one of the two prepared statement holders created in
 * the constructor.
 */
package app.offline;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionElement;
import androidx.room.g_2;

import app.async.CoroutineBuilders;
import app.continuation.ContinuationImpl;
import app.dispatch.Dispatchers;
import app.execution.CoroutineRoom;
import app.lang.Unit;
import app.nullcheck.CoroutineSingletons;
import app.query.RoomSql;

import java.util.TreeMap;

public final class OfflineCourseAccessDao implements CourseAccessDao {
    /**
     * Shared by every query here and by the RoomDaoTask objects this DAO creates, which read it
     * back through this field.
     */
    public final RoomDatabase database;
    /**
     * Insert statement holder; RoomDaoTask kind 1 calls insert on it inside a transaction.
     */
    public final LiveRecordingInsertAdapter insertStatements;
    /**
     * Delete statement holder; RoomDaoTask kind 0 binds the account id to its first placeholder
     * and executes it.
     */
    public final OfflineSqlStatement deleteStatements;

    public OfflineCourseAccessDao(RoomDatabase database) {
        this.database = database;
        this.insertStatements = new LiveRecordingInsertAdapter(database, 0);
        this.deleteStatements = new OfflineSqlStatement(database, 0);
    }

    @Override // app.offline.CourseAccessDao
    public final Object findCourseAccess(String accountId, String courseSlug, kotlin.coroutines.Continuation continuationImpl) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // At most one row comes back; the two placeholders take the account id and then the course
        // slug, in that order.
        RoomSQLiteQuery query = RoomSql.acquireQuery("SELECT * FROM offline_course_access WHERE accountId = ? AND courseSlug = ? LIMIT 1", 2);
        query.E(accountId, 1);
        query.E(courseSlug, 2);
        return CoroutineRoom.execute(this.database, new CancellationSignal(), new OfflineQueryTask(this, query, 1), continuationImpl);
    }

    @Override // app.offline.CourseAccessDao
    public final Object insertEntry(CachedCourseAccessEntity cachedCourseAccessEntity, kotlin.coroutines.Continuation continuationImpl) {
        Object result;
        RoomDaoTask roomDaoTask = new RoomDaoTask(this, 1, cachedCourseAccessEntity);
        RoomDatabase database = this.database;
        boolean isOpenInternal = database.isOpenInternal();
        Unit unit = Unit.INSTANCE;
        // When the database is open and this thread already holds a transaction, the insert runs
        // right here and joins that transaction instead of being dispatched.
        if (isOpenInternal && database.inTransaction()) {
            roomDaoTask.call();
            result = unit;
        } else {
            // Otherwise reuse the transaction dispatcher carried in the coroutine context if an
            // enclosing Room transaction put one there, else the database's own transaction
            // dispatcher.
            TransactionElement transactionElement = (TransactionElement) continuationImpl.getContext().get(TransactionElement.Key);
            result = CoroutineBuilders.withContext(transactionElement != null ? transactionElement.transactionDispatcher : Dispatchers.getTransactionDispatcher(database), new g_2(roomDaoTask, null), continuationImpl);
        }
        // Pass the suspension marker through so the caller suspends; a finished run is reported as
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
    }

    @Override // app.offline.CourseAccessDao
    public final kotlinx.coroutines.flow.Flow observeByAccount(String accountId) {
        // One account's rows, sorted by course title.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM offline_course_access WHERE accountId = ? ORDER BY courseTitle", 1);
        query.bindString(1, accountId);
        // Registering offline_course_access makes the flow rerun the query whenever that table
        // changes; false means the read is not wrapped in a transaction.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"offline_course_access"}, new OfflineQueryTask(this, query, 2));
    }

    @Override // app.offline.CourseAccessDao
    public final Object countByAccount(String accountId, kotlin.coroutines.Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM offline_course_access WHERE accountId = ?", 1);
        query.bindString(1, accountId);
        // Runs the count once, outside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new OfflineQueryTask(this, query, 0), continuation);
    }

    @Override // app.offline.CourseAccessDao
    public final Object deleteByAccount(String accountId, kotlin.coroutines.Continuation continuation) {
        // true asks Room to run the delete in a transaction; RoomDaoTask kind 0 also begins one
        // itself, so the two nest.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RoomDaoTask(this, 0, accountId), continuation);
    }
}
