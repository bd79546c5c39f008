/*
 * Calls ScreensKt.NotificationPermission with the stored view model and flags. It is a
 * two-argument body that takes a composer and an integer.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.channel.bridge.ScreensKt;
import app.session.LearningViewModel;

public final class ScreenContentLambda extends Lambda implements Function2 {
    public final LearningViewModel callbacks;
    public final int kind;
    public final int flags;

    /**
     * flags holds the flag value given to an earlier NotificationPermission call. It is kept so
     * the call can be repeated with the same value.
     */
    public ScreenContentLambda(LearningViewModel callbacks, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.callbacks = callbacks;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        P.p_2 composer = (P.p_2) arg1;
        ((Number) arg2).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 is forced on before P.d_2.U is applied. For example, a stored value of 8
                // becomes 9 before that call.
                int updatedFlags = P.d_2.U(flags | 1);
                ScreensKt.NotificationPermission(callbacks, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = P.d_2.U(flags | 1);
                ScreensKt.NotificationPermission(callbacks, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
