/*
 * Keeps state for re-entering LmsCourseRepository.openCourse; the fields hold the repository, two
 * sessions, a string, a view model, a long and an int, and n stores the result, sets the sign bit
 * of label and calls openCourse again.
 */
package app.session;

public final class ProgressLoadContinuation extends d5.c_2 {
    public LmsCourseRepository L$0;
    public NativeSession L$1;
    public String L$2;
    public LearningViewModel L$3;
    public Object L$4;
    public NativeSession L$5;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final LmsCourseRepository owner;

    public ProgressLoadContinuation(LmsCourseRepository lmsCourseRepository, d5.c_2 continuation) {
        super(continuation);
        this.owner = lmsCourseRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.openCourse(null, null, this);
    }
}
