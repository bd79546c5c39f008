/*
 * Keeps the suspended state of OfflineDownloadWorker.doWork between resumptions: the saved input
 * data, session key, result and download spec, plus the last result and the resume flags.
 */
package app.offline;

import com.mitarel.lms.offline.OfflineDownloadWorker;

public final class DoWorkContinuation extends d5.ContinuationImpl {
    public Object savedData;
    public DownloadWorkKey savedSession;
    public Object savedResult;
    public OfflineDownloadSpec savedSpec;
    public Object result;
    public int resumeFlags;
    public final OfflineDownloadWorker worker;

    public DoWorkContinuation(OfflineDownloadWorker offlineDownloadWorker, d5.ContinuationImpl completion) {
        super(completion);
        this.worker = offlineDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resumeFlags, then resumes by calling doWork again with this object
        // as its only argument.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
