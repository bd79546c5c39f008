/*
 * Keeps the worker and courseSlug of OfflineDownloadWorker.updateAccessStatus between resumptions;
 * n stores the resumed value, sets the sign bit of stateLabel and re-enters updateAccessStatus
 * with null arguments and itself.
 */
package app.offline;

import com.mitarel.lms.offline.OfflineDownloadWorker;

import java.util.Set;

public final class WorkerRunContinuation extends d5.c_2 {
    public OfflineDownloadWorker worker;
    public String courseSlug;
    public Object result;
    public int stateLabel;
    public final OfflineDownloadWorker this$0;

    public WorkerRunContinuation(OfflineDownloadWorker offlineDownloadWorker, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = offlineDownloadWorker;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        Set set = OfflineDownloadWorker.redirectCodes;
        return this.this$0.updateAccessStatus(null, null, this);
    }
}
