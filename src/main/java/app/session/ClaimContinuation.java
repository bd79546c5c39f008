/*
 * Suspension frame for ClaimController.releaseClaim, holding its locals in claimState and claimer.
 */
package app.session;

public final class ClaimContinuation extends d5.c_2 {
    public final ClaimController delegate;
    public ActiveClaim claimState;
    public ClaimController claimer;
    public Object result;
    public int resumeLabel;

    public ClaimContinuation(ClaimController delegate, d5.c_2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // Resuming stores the value in result, sets the sign bit and re-enters releaseClaim with
        // null arguments and this frame.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.delegate.releaseClaim(null, null, this);
    }
}
