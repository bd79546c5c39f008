/*
 * Holds fourteen shared no-argument factories, one for each kind from 0 to 13. Each call to a()
 * passes a start value and P.T_2.q to P.d_2.J and returns the result. Kinds 4, 6, 7, 8, 9 and 11
 * start from an empty string, and every other kind starts from Boolean.FALSE. Each static field is
 * named after its start value's type and its kind number, so callers pick a factory by field
 * instead of constructing one.
 */
package app.broadcast;

public final class CompositionDefaults extends m5.k_2 implements l5.a_2 {
    public static final CompositionDefaults defaultBoolean0;
    public static final CompositionDefaults defaultBoolean1;
    public static final CompositionDefaults defaultBoolean10;
    public static final CompositionDefaults defaultBoolean12;
    public static final CompositionDefaults defaultBoolean13;
    public static final CompositionDefaults defaultBoolean2;
    public static final CompositionDefaults defaultBoolean3;
    public static final CompositionDefaults defaultBoolean5;
    public static final CompositionDefaults defaultString11;
    public static final CompositionDefaults defaultString4;
    public static final CompositionDefaults defaultString6;
    public static final CompositionDefaults defaultString7;
    public static final CompositionDefaults defaultString8;
    public static final CompositionDefaults defaultString9;
    /**
     * Chooses the branch taken in a(). It is fixed at construction.
     */
    public final int kind;

    static {
        // The first constructor argument is 0 for all fourteen instances, matching a() taking no
        // arguments. Only the second argument changes, counting the kind up from 0.
        int i = 0;
        defaultBoolean0 = new CompositionDefaults(i, 0);
        int i2 = 1;
        defaultBoolean1 = new CompositionDefaults(i, i2);
        int i3 = 2;
        defaultBoolean2 = new CompositionDefaults(i, i3);
        int i4 = 3;
        defaultBoolean3 = new CompositionDefaults(i, i4);
        int i5 = 4;
        defaultString4 = new CompositionDefaults(i, i5);
        int i6 = 5;
        defaultBoolean5 = new CompositionDefaults(i, i6);
        int i7 = 6;
        defaultString6 = new CompositionDefaults(i, i7);
        int i8 = 7;
        defaultString7 = new CompositionDefaults(i, i8);
        int i9 = 8;
        defaultString8 = new CompositionDefaults(i, i9);
        int i10 = 9;
        defaultString9 = new CompositionDefaults(i, i10);
        int i11 = 10;
        defaultBoolean10 = new CompositionDefaults(i, i11);
        int i12 = 11;
        defaultString11 = new CompositionDefaults(i, i12);
        int i13 = 12;
        defaultBoolean12 = new CompositionDefaults(i, i13);
        int i14 = 13;
        defaultBoolean13 = new CompositionDefaults(i, i14);
    }

    /**
     * arity goes unchanged to the superclass, and kind is stored for a().
     */
    public CompositionDefaults(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        // Cases 0 to 12 are listed one by one. Kind 13, and any kind outside 0 to 13, falls to
        // default, which behaves like the Boolean cases.
        switch (this.kind) {
            case 0:
                return P.d_2.J(Boolean.FALSE, P.T_2.q);
            case 1:
                return P.d_2.J(Boolean.FALSE, P.T_2.q);
            case 2:
                return P.d_2.J(Boolean.FALSE, P.T_2.q);
            case 3:
                return P.d_2.J(Boolean.FALSE, P.T_2.q);
            case 4:
                // The first of the six string kinds. 6, 7, 8, 9 and 11 build the same value.
                return P.d_2.J("", P.T_2.q);
            case 5:
                return P.d_2.J(Boolean.FALSE, P.T_2.q);
            case 6:
                return P.d_2.J("", P.T_2.q);
            case 7:
                return P.d_2.J("", P.T_2.q);
            case 8:
                return P.d_2.J("", P.T_2.q);
            case 9:
                return P.d_2.J("", P.T_2.q);
            case 10:
                return P.d_2.J(Boolean.FALSE, P.T_2.q);
            case 11:
                return P.d_2.J("", P.T_2.q);
            case 12:
                return P.d_2.J(Boolean.FALSE, P.T_2.q);
            default:
                return P.d_2.J(Boolean.FALSE, P.T_2.q);
        }
    }
}
