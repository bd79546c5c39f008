/*
 * Keeps the suspended state of OfflineDownloadWorker.checkAccess between resumptions: saved worker
 * and data slots, the last result and the resume flags.
 */
package app.offline;

import com.mitarel.lms.offline.OfflineDownloadWorker;

import java.util.Set;

public final class CheckAccessContinuation extends d5.ContinuationImpl {
    public OfflineDownloadWorker savedWorker;
    public Object savedData;
    public Object result;
    public int resumeFlags;
    public final OfflineDownloadWorker worker;

    public CheckAccessContinuation(OfflineDownloadWorker offlineDownloadWorker, d5.ContinuationImpl completion) {
        super(completion);
        this.worker = offlineDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resumeFlags, then re-enters checkAccess with null as its first
        // argument and this object as its continuation.
        this.resumeFlags |= Integer.MIN_VALUE;
        Set set = OfflineDownloadWorker.redirectCodes;
        return this.worker.checkAccess(null, this);
    }
}
