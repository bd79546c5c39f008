/*
 * Creates four static X.a_2 keys once at class initialization. The header, footer and body keys
 * wrap LessonScreenSlots members, while sessionEmptyKey wraps LabelContent.SAVE_OFFLINE_ROW.
 */
package app.broadcast;

public abstract class LearnerLambdas {
    public static final X.a_2 sessionHeaderKey;
    public static final X.a_2 sessionFooterKey;
    public static final X.a_2 sessionBodyKey;
    public static final X.a_2 sessionEmptyKey;

    static {
        sessionHeaderKey = new X.a_2(-1259735204, LessonScreenSlots.refreshAccessAction, false);
        sessionFooterKey = new X.a_2(-1226186405, LessonScreenSlots.curriculumItem, false);
        sessionBodyKey = new X.a_2(-299431652, LessonScreenSlots.spacerItem, false);
        sessionEmptyKey = new X.a_2(-2077815867, LabelContent.SAVE_OFFLINE_ROW, false);
    }
}
