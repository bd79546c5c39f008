/*
 * Supplies values through a(), with the branch chosen by kind. UUID_SOURCE (kind 0) returns a new
 * random UUID string, and NULL_SOURCE and NOOP_SOURCE (kinds 1 and 2) return null.
 */
package app.work;

import java.util.UUID;

import m5.k_2;

public final class IdSupplier extends k_2 implements l5.a_2 {
    public static final IdSupplier UUID_SOURCE;
    public static final IdSupplier NULL_SOURCE;
    public static final IdSupplier NOOP_SOURCE;

    static {
        UUID_SOURCE = new IdSupplier(0, 0);
        NULL_SOURCE = new IdSupplier(0, 1);
        NOOP_SOURCE = new IdSupplier(0, 2);
    }

    /**
     * arity goes to k_2. Any kind other than 0 or 1 takes the default branch and also yields null.
     */
    public IdSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                // Each call creates a new random UUID instead of reusing one.
                return UUID.randomUUID().toString();
            case 1:
                return null;
            default:
                return null;
        }
    }

    public final int kind;
}
