package app.offline;

import com.mitarel.lms.offline.PendingQuizSyncWorker;

import java.util.List;

import app.session.ApiException;

/**
 * Continuation state for PendingQuizSyncWorker.submitAnswers.
 */
public final class PendingQuizSyncState extends d5.c_2 {
    public Object state;
    public Object payload;
    public PendingQuizSyncWorker syncWorkerCopy;
    public int resumeFlags;
    public List items;
    public Object result;
    public final PendingQuizSyncWorker worker;
    public PendingQuizSyncState(final PendingQuizSyncWorker worker, d5.c_2 $completion) {
        super($completion);
        this.worker = worker;
    }
    /**
     * Re-enters submitAnswers with null for its three leading arguments and this object as the
     * state. ApiException is declared because that call can throw it.
     */
    @Override public final Object n(final Object $result) throws ApiException {
        this.result = $result;
        resumeFlags |= Integer.MIN_VALUE;
        return worker.submitAnswers(null, null, null, this);
    }
}
