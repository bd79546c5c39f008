/*
 * Creates two static X.a_2 keys at class initialization: imageKey wraps ImageSlot.PRIMARY (kind 0)
 * and imagePlaceholderKey wraps ImageSlot.SECONDARY (kind 1).
 */
package app.broadcast;

public abstract class ImageLambdas {
    public static final X.a_2 imageKey;
    public static final X.a_2 imagePlaceholderKey;

    static {
        imageKey = new X.a_2(-40856957, ImageSlot.PRIMARY, false);
        imagePlaceholderKey = new X.a_2(-1610387015, ImageSlot.SECONDARY, false);
    }
}
