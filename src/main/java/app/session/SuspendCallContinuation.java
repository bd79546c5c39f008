/*
 * Continuation for ApiClient.liveSessionJoinUrl, which saves the value it is resumed with and sets
 * the high bit of label before calling back in. The field result holds that value for the
 * re-entered call.
 */
package app.session;

public final class SuspendCallContinuation extends d5.c_2 {
    public Object result;
    public final ApiClient owner;
    public int label;

    public SuspendCallContinuation(ApiClient apiClient, d5.c_2 completion) {
        super(completion);
        this.owner = apiClient;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters liveSessionJoinUrl with this object as the continuation and null for the three
        // other arguments.
        return this.owner.liveSessionJoinUrl(null, null, null, this);
    }
}
