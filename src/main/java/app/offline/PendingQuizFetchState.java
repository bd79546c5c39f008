/*
 * Saves the locals of a suspended PendingQuizSyncWorker.doWork call, among them an item list, a
 * tag, the native session and a serializable payload. n stores the resume result and calls doWork
 * again with this object.
 */
package app.offline;

import com.mitarel.lms.offline.PendingQuizSyncWorker;

import java.io.Serializable;
import java.util.ArrayList;

import app.session.NativeSession;

/**
 * Continuation state for PendingQuizSyncWorker.doWork.
 */
public final class PendingQuizFetchState extends d5.c_2 {
    public Object payload;
    public ArrayList items;
    public String tag;
    public NativeSession session;
    public Serializable serializablePayload;
    public PendingQuizSyncWorker syncWorkerCopy;
    public int resumeFlags;
    public Object result;
    public final PendingQuizSyncWorker worker;
    public PendingQuizFetchState(final PendingQuizSyncWorker worker, d5.c_2 $completion) {
        super($completion);
        this.worker = worker;
    }
    @Override public final Object n(final Object $result) {
        this.result = $result;
        // Only the sign bit is set here; the lower bits of resumeFlags are untouched.
        resumeFlags |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
