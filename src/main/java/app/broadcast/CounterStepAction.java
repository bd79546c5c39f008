/*
 * Calls the captured callback once with a neighbouring value: kind 0 passes value - 1 and any
 * other kind passes value + 1, so with value 5 the callback gets 4 or 6. Integer arithmetic wraps,
 * so Integer.MAX_VALUE + 1 passes Integer.MIN_VALUE.
 */
package app.broadcast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CounterStepAction extends Lambda implements Function0 {
    public final Function1 callback;
    public final int kind;
    public final int value;

    public CounterStepAction(Function1 callback, int value, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value - 1));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Integer.valueOf(this.value + 1));
                return Unit.INSTANCE;
        }
    }
}
