/*
 * Stores state for re-entering LmsCourseRepository.saveLessonsOffline: its fields keep a view
 * model, a string, a course, an enrollment, two iterators and an int, and n saves the result, sets
 * the sign bit of label and calls the method again.
 */
package app.session;

import java.util.Iterator;

public final class HomeLoadContinuation extends d5.c_2 {
    public LearningViewModel L$0;
    public String L$1;
    public CourseDetail L$2;
    public Iterator L$3;
    public Enrollment L$4;
    public Iterator L$5;
    public int I$0;
    public Object result;
    public int label;
    public final LmsCourseRepository this$0;

    public HomeLoadContinuation(LmsCourseRepository lmsCourseRepository, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = lmsCourseRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveLessonsOffline(null, null, this);
    }
}
