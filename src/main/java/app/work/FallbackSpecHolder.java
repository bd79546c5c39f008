/*
 * Creates FALLBACK_SPEC once, at class load, from IdSupplier.NOOP_SOURCE, whose a() returns null.
 */
package app.work;

import P.y_2;

public abstract class FallbackSpecHolder {
    public static final y_2 FALLBACK_SPEC;

    static {
        y_2 spec = new y_2(IdSupplier.NOOP_SOURCE);
        FALLBACK_SPEC = spec;
    }
}
