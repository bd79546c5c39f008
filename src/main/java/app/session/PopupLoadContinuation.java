/*
 * Suspension frame for SessionRefresher2.refreshSession, keeping three intermediate results across
 * its suspension points.
 */
package app.session;

public final class PopupLoadContinuation extends d5.c_2 {
    public final SessionRefresher2 loader;
    public Object resumeValue;
    public int resumeLabel;
    public Object stepOneResult;
    public Object stepThreeResult;
    public Object stepTwoResult;

    public PopupLoadContinuation(SessionRefresher2 loader, d5.c_2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object n(Object result) {
        this.resumeValue = result;
        this.resumeLabel |= Integer.MIN_VALUE;
        // The resumed value goes to resumeValue, and refreshSession is re-entered with the sign
        // bit set and this frame.
        return this.loader.refreshSession(null, this);
    }
}
