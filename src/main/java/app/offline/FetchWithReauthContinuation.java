/*
 * Keeps the suspended state of OfflineDownloadWorker.fetchWithReauth between resumptions: the
 * saved worker, data and session key, the last result and the resume flags.
 */
package app.offline;

import com.mitarel.lms.offline.OfflineDownloadWorker;

import java.util.Set;

import app.session.ApiException;

public final class FetchWithReauthContinuation extends d5.ContinuationImpl {
    public OfflineDownloadWorker savedWorker;
    public Object savedData;
    public DownloadWorkKey savedSession;
    public Object result;
    public int resumeFlags;
    public final OfflineDownloadWorker worker;

    public FetchWithReauthContinuation(OfflineDownloadWorker offlineDownloadWorker, d5.ContinuationImpl completion) {
        super(completion);
        this.worker = offlineDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) throws OfflineDownloadException, ApiException {
        this.result = result;
        // Sets the sign bit of resumeFlags and re-enters fetchWithReauth with this object as its
        // continuation. OfflineDownloadException or ApiException from that call pass straight out
        // of this method.
        this.resumeFlags |= Integer.MIN_VALUE;
        Set set = OfflineDownloadWorker.redirectCodes;
        return this.worker.fetchWithReauth(null, null, this);
    }
}
