/*
 * Deletes one offline_resources row, identified by account, course, lesson and resource, for
 * OfflineResourceDao.deleteResource, using the dao's statement 11 inside its own transaction.
 */
package app.offline;

import java.util.concurrent.Callable;

public final class ResourceUpdateTask implements Callable {
    public final OfflineResourceDao $dao;
    public final String $accountId;
    public final String $courseSlug;
    public final String $lessonId;
    public final String $resourceId;

    public ResourceUpdateTask(OfflineResourceDao dao, String str, String str2, String str3, String str4) {
        this.$dao = dao;
        this.$accountId = str;
        this.$courseSlug = str2;
        this.$lessonId = str3;
        this.$resourceId = str4;
    }

    @Override
    public final Object call() {
        androidx.room.C_2 sharedSqliteStatement = this.$dao.deleteResourceStatement;
        androidx.room.u_2 __db = this.$dao.database;
        O2.g_2 sqliteStatementAcquire = sharedSqliteStatement.a();
        // Positions 1 to 4 follow the WHERE order of statement 11; keys matching no row delete
        // nothing and the transaction still commits.
        sqliteStatementAcquire.E(this.$accountId, 1);
        sqliteStatementAcquire.E(this.$courseSlug, 2);
        sqliteStatementAcquire.E(this.$lessonId, 3);
        sqliteStatementAcquire.E(this.$resourceId, 4);
        try {
            __db.beginTransaction();
            try {
                // If the delete throws, endTransaction rolls back and nothing is committed.
                sqliteStatementAcquire.t();
                __db.setTransactionSuccessful();
                return X4.o_2.a;
            } finally {
                __db.endTransaction();
            }
        } finally {
            sharedSqliteStatement.c(sqliteStatementAcquire);
        }
    }
}
