/*
 * Creates five static X.a_2 keys once at class initialization, each with a fixed integer and
 * false. The summary, count and header keys wrap LessonScreenSlots members; detailKey and
 * actionKey wrap LabelContent members.
 */
package app.broadcast;

public abstract class SummaryLambdas {
    public static final X.a_2 summaryKey;
    public static final X.a_2 countKey;
    public static final X.a_2 headerKey;
    public static final X.a_2 detailKey;
    public static final X.a_2 actionKey;

    static {
        summaryKey = new X.a_2(1999891556, LessonScreenSlots.messageButton, false);
        countKey = new X.a_2(-885132229, LessonScreenSlots.confirmButton, false);
        headerKey = new X.a_2(1414547808, LessonScreenSlots.dismissOutlinedButton, false);
        detailKey = new X.a_2(-1593438868, LabelContent.PRIORITY_HIGH_ICON, false);
        actionKey = new X.a_2(1985257322, LabelContent.POPUP_CLOSE_ICON, false);
    }
}
