/*
 * Holds a session, a string and a view model for re-entering
 * LmsCourseRepository.loadCoursePreview; n stores the result, sets the sign bit of label and calls
 * that method with this object.
 */
package app.session;

public final class ProgressSaveContinuation extends d5.c_2 {
    public NativeSession L$0;
    public String L$1;
    public LearningViewModel L$2;
    public Object result;
    public int label;
    public final LmsCourseRepository this$0;

    public ProgressSaveContinuation(LmsCourseRepository lmsCourseRepository, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = lmsCourseRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCoursePreview(null, null, this);
    }
}
