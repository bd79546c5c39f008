/*
 * Holds a single static X.a_2 key, created at class initialization around
 * LessonScreenSlots.homeUnavailableItem.
 */
package app.broadcast;

public abstract class EmptyStateLambdas {
    public static final X.a_2 emptyKey;

    static {
        emptyKey = new X.a_2(1237434847, LessonScreenSlots.homeUnavailableItem, false);
    }
}
