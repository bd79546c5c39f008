/*
 * Holds the suspended state of LmsCourseRepository.syncEnrollments; on resumption it stores the
 * result and calls that method again, passing itself as the continuation.
 */
package app.session;

import java.util.Iterator;
import app.offline.ClockSnapshot;
import coroutines.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public ClockSnapshot clock;
    public Iterator iterator;
    public int label;
    public Object result;
    public final LmsCourseRepository repository;
    public long timeA;
    public long timeB;
    public long timeC;
    public Object spillA;
    public Object spillB;
    public Object spillC;

    public RetryContinuation(LmsCourseRepository lmsCourseRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = lmsCourseRepository;
    }

    @Override // coroutines.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the step number in the lower bits
        // is kept.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncEnrollments(null, null, this);
    }
}
