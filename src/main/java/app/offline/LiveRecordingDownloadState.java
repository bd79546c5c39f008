/*
 * Holds the saved locals of a suspended LiveRecordingDownloadWorker.doWork call; n stores the
 * resume result and calls doWork again, passing this same object.
 */
package app.offline;

import com.mitarel.lms.offline.LiveRecordingDownloadWorker;

/**
 * Continuation state for LiveRecordingDownloadWorker.doWork.
 */
public final class LiveRecordingDownloadState extends d5.c_2 {
    public Object payload;
    public LiveRecordingWorkKey state;
    public Object result;
    public Object workerCopy;
    public int resumeFlags;
    public final LiveRecordingDownloadWorker worker;
    public LiveRecordingDownloadState(final LiveRecordingDownloadWorker worker, d5.c_2 $completion) {
        super($completion);
        this.worker = worker;
    }
    @Override public final Object n(final Object $result) {
        this.result = $result;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so the lower bits of resumeFlags
        // are kept.
        resumeFlags |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
