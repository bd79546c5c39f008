/*
 * Carries the saved locals of a suspended LiveRecordingDownloadWorker.resolveDownloadUrl call,
 * including a native session and a worker reference. n records the resume result and re-enters
 * resolveDownloadUrl with a null first argument and this object.
 */
package app.offline;

import com.mitarel.lms.offline.LiveRecordingDownloadWorker;

import java.util.Set;

import app.session.NativeSession;

/**
 * Continuation state for LiveRecordingDownloadWorker.resolveDownloadUrl.
 */
public final class LiveRecordingPrepareState extends d5.c_2 {
    public LiveRecordingWorkKey state;
    public LiveRecordingDownloadWorker recordingWorkerCopy;
    public int resumeFlags;
    public Object result;
    public NativeSession session;
    public final LiveRecordingDownloadWorker worker;
    public LiveRecordingPrepareState(final LiveRecordingDownloadWorker worker, d5.c_2 $completion) {
        super($completion);
        this.worker = worker;
    }
    @Override public final Object n(final Object $result) {
        this.result = $result;
        // Only the sign bit of resumeFlags is set before re-entry; the lower bits stay as they
        // were.
        resumeFlags |= Integer.MIN_VALUE;
        final Set redirectStatusCodes = LiveRecordingDownloadWorker.redirectStatusCodes;
        return worker.resolveDownloadUrl(null, this);
    }
}
