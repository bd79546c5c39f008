package app.bookdetail;

import L.D1_2;
import L.i1_2;
import app.ui.MultiLambda;

/**
 * Two-argument composable callbacks; {@code index} selects which one runs.
 */
public final class ComposeContentLambda extends m5.k_2 implements l5.e_2 {
    public final int index;
    public final Object subject;
    public final boolean flag;
    public final int number;

    public ComposeContentLambda(Object subject, boolean flag, int number, int index) {
        super(2);
        this.index = index;
        this.subject = subject;
        this.flag = flag;
        this.number = number;
    }

    @Override
    public final Object i(Object first, Object second) {
        X4.o_2 unit = X4.o_2.a;
        int number = this.number;
        boolean flag = this.flag;
        Object subject = this.subject;
        switch (index) {
            // Kind 0 (built nowhere) is foundation's restart lambda of CoreTextField's selection handles
            // (F.Q_2 = TextFieldSelectionManager); the library runs its own.
            /*
            case 0:
                {
                    P.p_2 composer = (P.p_2) first;
                    ((Number) second).intValue();
                    // Bit 1 is forced on in the change flags before they are passed on. The second
                    // argument is read and its value ignored.
                    int changed = P.d_2.U(1 | number);
                    FieldContent.render((F.Q_2) subject, flag, composer, changed);
                    return unit;
                }
            */
            default:
                {
                    P.p_2 composer = (P.p_2) first;
                    // When the change bits show no change and the composer allows skipping, the
                    // whole row is skipped.
                    if ((((Number) second).intValue() & 0xb) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        b0.h_2 alignment = b0.b_2.v;
                        u.b_2 arrangement = u.i_2.a;
                        u.f_2 spacing = new u.f_2(6);
                        b0.n_2 modifier = b0.n_2.a;
                        u.O_2 measurePolicy = u.N_2.a(spacing, alignment, composer, 54);
                        int compoundKey = composer.P_3;
                        P.k0_2 locals = composer.m();
                        b0.q_2 materialized = b0.a_2.c(composer, modifier);
                        z0.j_2.k.getClass();
                        z0.n_2 factory = z0.i_2.b;
                        composer.U();
                        // A new node is created only while inserting. Otherwise the existing node
                        // is reused.
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, measurePolicy, z0.i_2.e);
                        P.d_2.R(composer, locals, z0.i_2.d);
                        z0.h_2 setKey = z0.i_2.f;
                        // The compound key is written only on insert or when it differs from the
                        // stored one.
                        if (composer.O || !m5.j_2.a(composer.G(), compoundKey)) {
                            P.f0_2.K(compoundKey, composer, compoundKey, setKey);
                        }
                        P.d_2.R(composer, materialized, z0.i_2.c);
                        N0.k_2 weight = N0.k_2.p;
                        D1_2.b((String) subject, null, 0L, 0L, null, weight, 0L, null, 0L, 0, false, 1, 0, null, composer, 196608, 3072,
                                122846);
                        // flag picks one of two fixed colors.
                        long color = app.lambdas.M_2.d(flag ? 4294898418L : 4294047225L);
                        i1_2.a(null, A.e_2.a(999), color, 0L, 0.0F, 0.0F, null, X.b_2.b(323586816, new TabCountContent(number, flag), composer),
                                composer, 12582912, 121);
                        // This closes the node opened by U() above. Every branch that opens one
                        // must reach this call.
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
