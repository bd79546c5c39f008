package app.session;

import app.session.AccountEvent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of OfflineSyncManager.runSync.
public final class ResultContinuation extends ContinuationImpl {

    public TaggedHolder holder;

    public AccountEvent event;

    public Object result;

    public int label;

    public final OfflineSyncManager owner;

    public ResultContinuation(OfflineSyncManager offlineSyncManager, ContinuationImpl completion) {
        super(completion);
        this.owner = offlineSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, so runSync picks up this object instead of
        // wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return OfflineSyncManager.runSync(this.owner, null, null, this);
    }
}
