/*
 * Suspension state for OfflineDownloadWorker.resolveResource. It keeps the worker and the resumed
 * value. On resumption it records the value, sets the top bit of continuationState and calls
 * resolveResource again with itself, passing null for both other arguments.
 */
package app.offline;

import app.continuation.ContinuationImpl;

import com.mitarel.lms.offline.OfflineDownloadWorker;

import java.util.Set;

public final class WorkerDownloadContinuation extends ContinuationImpl {
    public final OfflineDownloadWorker worker;
    public Object value;
    public int continuationState;
    public Object fourth;
    public Object first;
    public Object second;
    public Object third;

    public WorkerDownloadContinuation(OfflineDownloadWorker offlineDownloadWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = offlineDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of the state as they
        // were.
        this.continuationState |= Integer.MIN_VALUE;
        Set set = OfflineDownloadWorker.redirectCodes;
        return this.worker.resolveResource(null, null, this);
    }
}
