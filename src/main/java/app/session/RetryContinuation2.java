/*
 * Holds the suspended state of LmsCourseRepository.refresh. The fields keep the repository, view
 * model, force flag and last result across suspension; invokeSuspend stores the result, sets
 * label's sign bit to mark a resumption, and calls refresh again with this object.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of LmsCourseRepository.refresh.
public final class RetryContinuation2 extends ContinuationImpl {

    public LmsCourseRepository repository;

    public LearningViewModel viewModel;

    public boolean force;

    public Object result;

    public int label;

    public final LmsCourseRepository owner;

    public RetryContinuation2(LmsCourseRepository lmsCourseRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = lmsCourseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(null, false, this);
    }
}
