/*
 * Suspension state for OfflineDownloadWorker.enqueueWaitingForWifi. On resumption it stores the
 * value, sets the sign bit of continuationState and calls that method again with null, null, zero
 * and itself.
 */
package app.offline;

import app.continuation.ContinuationImpl;

import com.mitarel.lms.offline.OfflineDownloadWorker;

import java.util.Set;

public final class WorkerProgressContinuation extends ContinuationImpl {
    public final OfflineDownloadWorker worker;
    public Object value;
    public int continuationState;

    public WorkerProgressContinuation(OfflineDownloadWorker offlineDownloadWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = offlineDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Only the sign bit changes; the lower bits of the state stay as they were.
        this.continuationState |= Integer.MIN_VALUE;
        Set set = OfflineDownloadWorker.redirectCodes;
        return this.worker.enqueueWaitingForWifi(null, null, 0L, this);
    }
}
