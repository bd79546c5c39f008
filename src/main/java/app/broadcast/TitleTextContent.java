/*
 * Draws one dropdown option's label. It casts the option's m field to String and passes it to
 * D1_2.b, leaving every other styling argument at zero or null. All three kind branches are
 * identical. FilterMenuContent builds kind 0 for status options and kind 1 for scope options.
 */
package app.broadcast;

import L.D1_2;

public final class TitleTextContent extends m5.k_2 implements l5.e_2 {
    public final int kind;
    public final X4.h_2 $option;

    public TitleTextContent(X4.h_2 option, int kind) {
        super(2);
        this.kind = kind;
        this.$option = option;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                P.p_2 composer = (P.p_2) obj;
                // The mask is tested with 11 against 2 here, not 81 against 16 as in the menu.
                // When the bits equal 2 and composer.x() is true, only composer.L() runs. A
                // non-String m field would make the cast throw ClassCastException.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.x()) {
                    D1_2.b((String) this.$option.m, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                return X4.o_2.a;
            case 1:
                P.p_2 composer2 = (P.p_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.x()) {
                    D1_2.b((String) this.$option.m, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.L();
                }
                return X4.o_2.a;
            default:
                P.p_2 composer3 = (P.p_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer3.x()) {
                    D1_2.b((String) this.$option.m, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.L();
                }
                return X4.o_2.a;
        }
    }
}
