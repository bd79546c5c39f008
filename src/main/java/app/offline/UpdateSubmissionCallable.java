/*
 * Runs the DAO's stateUpdateAdapter statement for one submission inside a transaction and returns
 * the Integer that statement.t() yields; PendingSubmissionDao.updateSyncState with a lessonId
 * builds it.
 */
package app.offline;

import java.util.concurrent.Callable;

public final class UpdateSubmissionCallable implements Callable<Integer> {

    public final PendingSubmissionDao dao;
    public final String accountId, courseSlug, lessonId, submissionId;
    public final long updatedAt;

    /**
     * The constructor puts submissionId and updatedAt ahead of accountId, courseSlug and lessonId,
     * unlike updateSyncState's own parameters.
     */
    public UpdateSubmissionCallable(PendingSubmissionDao dao, String submissionId, long updatedAt, String accountId, String courseSlug, String lessonId) {
        super();
        this.dao = dao;
        this.submissionId = submissionId;
        this.updatedAt = updatedAt;
        this.accountId = accountId;
        this.courseSlug = courseSlug;
        this.lessonId = lessonId;
    }

    @Override
    public final Integer call() {
        PendingSubmissionDao dao = this.dao;
        O2.g_2 statement = dao.stateUpdateAdapter.a();
        String submissionId = this.submissionId;
        // submissionId is bound at both positions 1 and 6; all positions must stay in step with
        // the statement's placeholders.
        statement.E(submissionId, 1);
        statement.Q(this.updatedAt, 2);
        statement.E(this.accountId, 3);
        statement.E(this.courseSlug, 4);
        statement.E(this.lessonId, 5);
        statement.E(submissionId, 6);
        androidx.room.u_2 database = dao.database;
        // Without setTransactionSuccessful, endTransaction rolls back. The outer finally returns
        // the statement to stateUpdateAdapter even when t() throws.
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
            dao.stateUpdateAdapter.c(statement);
        }
    }
}
