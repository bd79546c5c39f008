/*
 * Holds a single static X.a_2 key, created at class initialization around
 * LessonScreenSlots.markAllReadButton.
 */
package app.broadcast;

public abstract class ItemLambdas {
    public static final X.a_2 itemKey;

    static {
        itemKey = new X.a_2(1681364260, LessonScreenSlots.markAllReadButton, false);
    }
}
