/*
 * Keeps the suspended state of LmsCourseRepository.saveOfflineQuiz in the Kotlin coroutine style:
 * its public fields hold locals kept across suspension points, label records where execution
 * stopped, and invokeSuspend re-enters saveOfflineQuiz with this object as the continuation.
 */
package app.session;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CatalogSuspendContinuation extends ContinuationImpl {
    public Object spilledObject;
    public String firstText;
    public LessonItem quiz;
    public List list;
    public app.offline.PendingQuizSpec submission;
    public String secondText;
    public Object result;
    public int label;
    /**
     * The repository whose saveOfflineQuiz is re-entered on every resumption; it is fixed at
     * construction.
     */
    public final LmsCourseRepository repository;

    public CatalogSuspendContinuation(LmsCourseRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveOfflineQuiz(null, null, null, null, this);
    }
}
