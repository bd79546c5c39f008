/*
 * Suspension state for OfflineDownloadWorker.markFailed. On resumption it stores the result, sets
 * the sign bit of continuationState and calls markFailed again with two nulls and itself.
 */
package app.offline;

import app.continuation.ContinuationImpl;

import com.mitarel.lms.offline.OfflineDownloadWorker;

import java.util.Set;

public final class WorkerResultContinuation extends ContinuationImpl {
    public final OfflineDownloadWorker worker;
    public Object result;
    public int continuationState;
    public String key;

    public WorkerResultContinuation(OfflineDownloadWorker offlineDownloadWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = offlineDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; the lower bits of the state stay as they were.
        this.continuationState |= Integer.MIN_VALUE;
        Set set = OfflineDownloadWorker.redirectCodes;
        return this.worker.markFailed(null, null, this);
    }
}
