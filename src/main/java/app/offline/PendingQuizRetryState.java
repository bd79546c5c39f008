/*
 * Keeps only the resume result and flags for a suspended PendingQuizSyncWorker.handleNetworkError
 * call, which n re-enters with two null arguments and this object.
 */
package app.offline;

import com.mitarel.lms.offline.PendingQuizSyncWorker;

/**
 * Continuation state for PendingQuizSyncWorker.handleNetworkError.
 */
public final class PendingQuizRetryState extends d5.c_2 {
    public Object result;
    public int resumeFlags;
    public final PendingQuizSyncWorker worker;
    public PendingQuizRetryState(final PendingQuizSyncWorker worker, d5.c_2 $completion) {
        super($completion);
        this.worker = worker;
    }
    @Override public final Object n(final Object $result) {
        this.result = $result;
        resumeFlags |= Integer.MIN_VALUE;
        return worker.handleNetworkError(null, null, this);
    }
}
