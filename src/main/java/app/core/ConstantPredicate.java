/*
 * A one-argument function that passes its argument and the stored int value to g0.d_2.B. It
 * returns the Boolean that call gives, and a null result counts as false.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantPredicate extends Lambda implements Function1 {
    public final int mode;
    public final int value;

    public ConstantPredicate(int value, int mode) {
        super(1);
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object target) {
        // Both branches do the same work, so mode never changes the result; any mode other than 0
        // takes the default branch.
        switch (this.mode) {
            case 0: {
                Boolean found = g0.d_2.B((g0.r_2) target, this.value);
                return found != null ? found.booleanValue() : false;
            }
            default: {
                Boolean found = g0.d_2.B((g0.r_2) target, this.value);
                return found != null ? found.booleanValue() : false;
            }
        }
    }
}
