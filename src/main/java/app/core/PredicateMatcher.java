/*
 * A one-argument function that passes its argument and the a field of the stored predicate to
 * g0.d_2.B. It returns the Boolean that call gives, treating null as true.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PredicateMatcher extends Lambda implements Function1 {
    public final int mode;
    public final g0.b_2 predicate;

    public PredicateMatcher(g0.b_2 predicate, int mode) {
        super(1);
        this.mode = mode;
        this.predicate = predicate;
    }

    @Override
    public final Object invoke(Object target) {
        // Both branches are identical, so mode has no effect. A null result gives true here,
        // whereas ConstantPredicate gives false.
        switch (this.mode) {
            case 0: {
                Boolean found = g0.d_2.B((g0.r_2) target, this.predicate.a);
                return found != null ? found.booleanValue() : true;
            }
            default: {
                Boolean found = g0.d_2.B((g0.r_2) target, this.predicate.a);
                return found != null ? found.booleanValue() : true;
            }
        }
    }
}
