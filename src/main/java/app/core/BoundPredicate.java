/*
 * Turns a two-argument function call into a static ComposeHost.moveFocus call. It casts the
 * inherited field m to ComposeHost and casts both arguments to the types that method takes.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class BoundPredicate extends m5.h_2 implements Function2 {

    public BoundPredicate(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object direction, Object rect) {
        return ComposeHost.moveFocus((ComposeHost) this.m, (g0.b_2) direction, (h0.d_2) rect);
    }
}
