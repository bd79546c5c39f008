/*
 * Suspension frame for F.F_2.a, keeping pendingResult and pendingState between suspension points.
 */
package app.session;

public final class PendingResultContinuation extends d5.c_2 {
    public final F.F_2 delegate;
    public F.F_2 pendingResult;
    public OfflineSnapshot pendingState;
    public Object resultValue;
    public int resumeLabel;

    public PendingResultContinuation(F.F_2 delegate, b5.d_2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object n(Object result) {
        this.resultValue = result;
        // The resumed value goes to resultValue, and a is re-entered with the sign bit set and
        // this frame.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.delegate.a(null, this);
    }
}
