/*
 * Resume state for a suspended submitDiscussion call on the repository. It holds the locals saved
 * across the suspension and the delivered result, then re-enters submitDiscussion with null
 * arguments and itself as the continuation.
 */
package app.session;

import app.offline2.TaggedHolder;

public final class PopupQuotaContinuation extends d5.c_2 {
    public Object savedOwner;
    public Object savedValue;
    public LearningViewModel viewModel;
    public Object result;
    public int resumeState;
    public final TaggedHolder repository;

    public PopupQuotaContinuation(TaggedHolder repository, d5.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed.
        this.resumeState |= Integer.MIN_VALUE;
        return this.repository.submitDiscussion(null, null, this);
    }
}
