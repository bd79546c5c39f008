/*
 * Keeps the working fields of a paused runWithAuthRetry call; resuming it through n calls that
 * method again, passing itself.
 */
package app.session;

// Continuation state for OfflineSyncManager.runWithAuthRetry.
public final class OwnerContinuation2 extends d5.c_2 {
    public l5.e_2 block;
    public Object decryptAuthorization;
    public NativeSession session;
    public Object result;
    public int label;
    public final OfflineSyncManager syncManager;

    public OwnerContinuation2(OfflineSyncManager receiver, d5.c_2 completion) {
        super(completion);
        this.syncManager = receiver;
    }

    @Override
    public final Object n(Object result) {
        // Saves the resumed value, sets the sign bit of label and calls runWithAuthRetry with two
        // nulls and this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.syncManager.runWithAuthRetry(null, null, this);
    }
}
