/*
 * A frame callback that hands the frame time in nanoseconds to a stored function and passes what
 * it returns to the stored v5.g_2 through o. If the function throws, the throwable is wrapped by
 * M5.l_2.o and delivered the same way instead of being rethrown.
 */
package app.core;

import android.view.Choreographer;

import kotlin.jvm.functions.Function1;

public final class FrameResumer implements Choreographer.FrameCallback {
    public final int mode;
    public final v5.g_2 deferred;
    public final Function1 function;

    public FrameResumer(Function1 function, v5.g_2 deferred) {
        this.mode = 1;
        this.deferred = deferred;
        this.function = function;
    }

    /**
     * The clock argument is not stored; this constructor differs from the other only in setting
     * mode 0.
     */
    public FrameResumer(v5.g_2 deferred, FrameClock clock, Function1 function) {
        this.mode = 0;
        this.deferred = deferred;
        this.function = function;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        v5.g_2 it = this.deferred;
        Function1 block = this.function;
        // Both modes invoke the function, wrap a thrown error and deliver the outcome the same
        // way.
        switch (this.mode) {
            case 0: {
                Object result;
                try {
                    result = block.invoke(frameTimeNanos);
                } catch (Throwable e) {
                    result = M5.l_2.o(e);
                }

                it.o(result);
                return;
            }
            default: {
                P.B_2 instance = P.B_2.l;
                Object result;
                try {
                    result = block.invoke(frameTimeNanos);
                } catch (Throwable e) {
                    result = M5.l_2.o(e);
                }

                it.o(result);
                return;
            }
        }
    }
}
