/*
 * Carries the state of a suspended LmsCourseRepository.loadProfile call between suspensions.
 * invokeSuspend records the result in input, sets the sign bit of label, and calls loadProfile
 * again with itself.
 */
package app.session;

public final class StateContinuation extends coroutines.ContinuationImpl {
    public Object pending;
    public Object saved;
    public Object input;
    public int label;
    public final LmsCourseRepository repository;

    public StateContinuation(LmsCourseRepository repository, coroutines.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadProfile(null, this);
    }
}
