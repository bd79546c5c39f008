/*
 * Holds state for re-entering LmsCourseRepository.loadBookPreview: n stores the incoming result,
 * sets the sign bit of label and calls loadBookPreview again with this object.
 */
package app.session;

public final class BannerLoadContinuation extends d5.c_2 {
    public Object L$0;
    public Object L$1;
    public LearningViewModel L$2;
    public Object result;
    public int label;
    public final LmsCourseRepository this$0;

    public BannerLoadContinuation(LmsCourseRepository lmsCourseRepository, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = lmsCourseRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadBookPreview(null, null, this);
    }
}
