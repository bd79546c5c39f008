/*
 * Creates IDLE_SPEC once, at class load, from IdSupplier.NULL_SOURCE, whose a() returns null.
 */
package app.work;

import P.y_2;

public abstract class IdleSpecHolder {
    public static final y_2 IDLE_SPEC;

    static {
        y_2 spec = new y_2(IdSupplier.NULL_SOURCE);
        IDLE_SPEC = spec;
    }
}
