/*
 * Runs the DAO's deleteAdapter statement for one submission inside a database transaction and
 * returns the Integer that statement.t() yields; PendingSubmissionDao.markDone builds and runs it.
 */
package app.offline;

import java.util.concurrent.Callable;

public final class InsertSubmissionCallable implements Callable<Integer> {

    public final PendingSubmissionDao dao;
    public final String accountId, courseSlug, lessonId, submissionId, status;
    public final long updatedAt;

    /**
     * Parameters arrive with updatedAt before submissionId and status, an order that differs from
     * markDone's.
     */
    public InsertSubmissionCallable(PendingSubmissionDao dao, String accountId, String courseSlug, String lessonId, long updatedAt, String submissionId, String status) {
        this.dao = dao;
        this.accountId = accountId;
        this.courseSlug = courseSlug;
        this.lessonId = lessonId;
        this.updatedAt = updatedAt;
        this.submissionId = submissionId;
        this.status = status;
    }

    @Override
    public final Integer call() {
        PendingSubmissionDao dao = this.dao;
        androidx.room.C_2 statementAdapter = dao.deleteAdapter;
        androidx.room.u_2 database = dao.database;
        O2.g_2 statement = statementAdapter.a();
        // Values are bound to positions 1 to 6 in this order, which must stay in step with the
        // statement's placeholders.
        statement.E(this.accountId, 1);
        statement.E(this.courseSlug, 2);
        statement.E(this.lessonId, 3);
        statement.Q(this.updatedAt, 4);
        statement.E(this.submissionId, 5);
        statement.E(this.status, 6);
        // Order matters: begin, run, mark successful, end. If t() throws, endTransaction runs
        // without the success mark, and the outer finally still returns the statement to its
        // adapter.
        try {
            database.beginTransaction();
            try {
                Integer valueOf = Integer.valueOf(statement.t());
                database.setTransactionSuccessful();
                return valueOf;
            } finally {
                database.endTransaction();
            }
        } finally {
            statementAdapter.c(statement);
        }
    }
}
