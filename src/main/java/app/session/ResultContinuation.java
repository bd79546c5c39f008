package app.session;

import app.offline2.TaggedHolder;

import app.session.AccountEvent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of OfflineSyncManager.recordLocalCleanup.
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
        // The sign bit marks this call as a resumption, so recordLocalCleanup picks up this object instead of
        // wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.recordLocalCleanup(null, null, this);
    }
}
