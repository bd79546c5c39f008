/*
 * Fills the G0.i_2 semantics receiver passed to b from a text field's stored state: its value, its
 * selection, flags for non-editable and password, a writable flag, and actions keyed by G0.h_2
 * entries. Which actions are registered depends on editable o, password p and readOnly q. The
 * selection action is a case-0 D_2 built from the same state, so selection requests made through
 * semantics go through that class's range checks.
 */
package B;

import A0.Q0_2;

public final class E_2 extends m5.k_2 implements l5.c_2 {
    public final O0.D_2 m;
    public final O0.y_2 n;
    public final boolean o;
    public final boolean p;
    public final boolean q;
    public final O0.l_2 r;
    public final a0_2 s_2;
    public final O0.r_2 t;
    public final F.Q_2 u;
    public final g0.n_2 v;

    public E_2(O0.D_2 textRange, O0.y_2 value, boolean editable, boolean password, boolean readOnly, O0.l_2 textDelegate, a0_2 state, O0.r_2 textLayoutState, F.Q_2 textFieldScrollerPosition, g0.n_2 offsetMapping) {
        super(1);
        this.m = textRange;
        this.n = value;
        this.o = editable;
        this.p = password;
        this.q = readOnly;
        this.r = textDelegate;
        this.s_2 = state;
        this.t = textLayoutState;
        this.u = textFieldScrollerPosition;
        this.v = offsetMapping;
    }

    @Override
    public final Object b(Object obj) {
        G0.i_2 semantics = (G0.i_2) obj;
        O0.D_2 fieldState = this.m;
        s5.e_2[] kPropertyArr = G0.s.a;
        G0.q_2.x.a(semantics, fieldState.a);
        G0.t_2 selectionProperty = G0.q_2.y;
        long selection = this.n.b;
        selectionProperty.a(semantics, new I0.I(selection));
        X4.o_2 unit = X4.o_2.a;
        if (!this.o) {
            semantics.e(G0.q_2.i, unit);
        }
        boolean password = this.p;
        if (password) {
            semantics.e(G0.q_2.C, unit);
        }
        boolean readOnly = this.q;
        // writable holds only when editable and not read-only; editable false or readOnly true
        // both give false.
        boolean writable = this.o && !readOnly;
        G0.q_2.F.a(semantics, Boolean.valueOf(writable));
        a0_2 focusHandler = this.s_2;
        G0.s.c(semantics, new w_2(focusHandler, 2));
        if (writable) {
            // Both of these actions are registered only for writable fields.
            semantics.e(G0.h_2.i, new G0.a_2(null, new w_2(focusHandler, semantics)));
            semantics.e(G0.h_2.m, new G0.a_2(null, new C_2(readOnly, this.o, focusHandler, semantics, this.n)));
        }
        // The D_2 receives o as its gate, so on a non-editable field it never pushes a selection
        // and always returns false.
        semantics.e(G0.h_2.h, new G0.a_2(null, new D_2(this.t, this.o, this.n, this.u, focusHandler, 0)));
        O0.l_2 layoutState = this.r;
        A0.s signatureData = new A0.s(focusHandler, 5, layoutState);
        semantics.e(G0.q_2.z, new O0.k_2(layoutState.e));
        semantics.e(G0.h_2.n, new G0.a_2(null, signatureData));
        semantics.e(G0.h_2.b, new G0.a_2(null, new Q0_2(focusHandler, this.v, readOnly)));
        boolean editable = this.o;
        B_2 campaignState = new B_2(this.u, 1);
        semantics.e(G0.h_2.c, new G0.a_2(null, campaignState));
        // The two selection-based actions need I0.I.b(selection) to be false and no password. The
        // second one also needs editable and not read-only.
        if (!I0.I.b(selection) && !password) {
            B_2 campaignState2 = new B_2(this.u, 2);
            semantics.e(G0.h_2.o, new G0.a_2(null, campaignState2));
            if (editable && !readOnly) {
                B_2 campaignState3 = new B_2(this.u, 3);
                semantics.e(G0.h_2.p, new G0.a_2(null, campaignState3));
            }
        }
        // This action uses the same writable condition as the earlier pair, built from editable
        // and readOnly directly.
        if (editable && !readOnly) {
            B_2 campaignState4 = new B_2(this.u, 0);
            semantics.e(G0.h_2.q, new G0.a_2(null, campaignState4));
        }
        return unit;
    }
}
