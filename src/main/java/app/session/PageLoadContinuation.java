/*
 * Carries a suspended ApiClient.requestWithSessionAndId call's result and label. invokeSuspend
 * stores the result, sets the sign bit of label, and calls the method again with itself.
 */
package app.session;

public final class PageLoadContinuation extends coroutines.ContinuationImpl {
    public Object lastResult;
    public int label;
    public final ApiClient client;

    public PageLoadContinuation(ApiClient client, coroutines.ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.requestWithSessionAndId(null, null, this);
    }
}
