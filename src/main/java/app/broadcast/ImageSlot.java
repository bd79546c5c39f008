/*
 * Draws the loading indicator for an image slot through two shared instances. They differ only in
 * the type they expect as the second argument: kind 0 takes a k3.h_2, any other kind a k3.g_2.
 * Both read the fourth argument as an int flag set that can suppress the drawing.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;
import app.channel.bridge.ScreensKt;

public final class ImageSlot extends m5.k_2 implements l5.g_2 {
    public static final ImageSlot PRIMARY = new ImageSlot(4, 0);
    public static final ImageSlot SECONDARY = new ImageSlot(4, 1);
    public final int kind;

    public ImageSlot(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                k3.C_2 imageScope = (k3.C_2) obj;
                k3.h_2 state = (k3.h_2) obj2;
                P.p_2 composer = (P.p_2) obj3;
                int intValue = ((Number) obj4).intValue();
                m5.j_2.e(imageScope, "$this$SubcomposeAsyncImage");
                m5.j_2.e(state, "it");
                // The mask 641 keeps bits 0, 7 and 9. A flag value of 128 matches, but 129 or 640
                // do not. Only on a match with composer.x() true is LoadingIndicator replaced by a
                // call to composer.L().
                if ((intValue & 641) == 128 && composer.x()) {
                    composer.L();
                } else {
                    ScreensKt.LoadingIndicator((Composer) composer, 0);
                }
                return X4.o_2.a;
            }
            default: {
                k3.C_2 imageScope = (k3.C_2) obj;
                k3.g_2 state = (k3.g_2) obj2;
                P.p_2 composer = (P.p_2) obj3;
                int intValue = ((Number) obj4).intValue();
                m5.j_2.e(imageScope, "$this$SubcomposeAsyncImage");
                m5.j_2.e(state, "it");
                if ((intValue & 641) == 128 && composer.x()) {
                    composer.L();
                } else {
                    ScreensKt.LoadingIndicator((Composer) composer, 0);
                }
                return X4.o_2.a;
            }
        }
    }
}
