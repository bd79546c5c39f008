/*
 * Creates four static X.a_2 keys once, when the class is initialized. Each key pairs a fixed
 * integer with an object from LessonScreenSlots or LabelContent, plus false, and none can be
 * reassigned afterwards.
 */
package app.broadcast;

public abstract class ButtonLambdas {
    public static final X.a_2 primaryButtonKey;
    public static final X.a_2 secondaryButtonKey;
    public static final X.a_2 textButtonKey;
    public static final X.a_2 iconButtonKey;

    static {
        primaryButtonKey = new X.a_2(1634338852, LessonScreenSlots.noLiveClassItem, false);
        secondaryButtonKey = new X.a_2(-355383667, LessonScreenSlots.noRecordingsItem, false);
        textButtonKey = new X.a_2(-112150786, LessonScreenSlots.joinClassButton, false);
        iconButtonKey = new X.a_2(-1480820794, LabelContent.PLAY_MARKER, false);
    }
}
