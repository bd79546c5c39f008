/*
 * Keeps the suspended state of the static OfflineDownloadWorker.downloadFile between resumptions:
 * the saved worker, spec, session key, target file and resume metadata store, plus a step index,
 * the last result and the resume flags.
 */
package app.offline;

import com.mitarel.lms.offline.OfflineDownloadWorker;

import java.io.File;

public final class DownloadFileContinuation extends d5.ContinuationImpl {
    public OfflineDownloadWorker savedWorker;
    public OfflineDownloadSpec savedSpec;
    public DownloadWorkKey savedSession;
    public File savedFile;
    public ResumeMetadataStore savedState;
    public Object result;
    public int stepIndex;
    public int resumeFlags;
    public final OfflineDownloadWorker worker;

    public DownloadFileContinuation(OfflineDownloadWorker offlineDownloadWorker, d5.ContinuationImpl completion) {
        super(completion);
        this.worker = offlineDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resumeFlags, then re-enters downloadFile with the worker, null for
        // its two middle arguments and this object.
        this.resumeFlags |= Integer.MIN_VALUE;
        return OfflineDownloadWorker.downloadFile(this.worker, null, null, this);
    }
}
