/*
 * Builds the sample-pages section of a book preview, chosen by kind. Any kind other than 0 draws a
 * bordered card holding a new kind 0 instance with the same preview, state holder and title. Kind
 * 0 fills the card with an outer column containing two things: a row with an icon and two texts,
 * and below it a grid. The grid's height is derived from the number of sample pages, and its cells
 * come from CourseScreenContent. Neither stateHolder nor title is read here; both are only handed
 * on to the grid content.
 */
package app.broadcast;

import L.D1_2;

import androidx.compose.foundation.layout.FillElement;

import app.session.NativeBookPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SamplePagesLambda extends Lambda implements Function3 {
    public final int kind;
    public final NativeBookPreview pagesState;
    public final P.Z_2 stateHolder;
    public final String title;

    public SamplePagesLambda(NativeBookPreview pagesState, P.Z_2 stateHolder, String title, int kind) {
        super(3);
        this.kind = kind;
        this.pagesState = pagesState;
        this.stateHolder = stateHolder;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                u.v_2 card = (u.v_2) obj;
                P.p_2 composer = (P.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                // This is the same test as in the other lambdas, written the other way round: the
                // else branch runs unless changed & 81 is 16 and composer.x() is true.
                if ((changed & 81) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Only the outer column gets the full-width modifier with padding 16. The row
                    // and the text column both reuse this bare baseModifier.
                    b0.n_2 baseModifier = b0.n_2.a;
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                    b0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(fillElement, 16);
                    u.b_2 arrangement = u.i_2.c;
                    b0.g_2 alignment = b0.b_2.x;
                    // This arrangement and alignment are shared by the outer column and by the
                    // text column built further down.
                    u.u_2 columnPolicy = u.s.a(arrangement, alignment, composer, 0);
                    int columnKeyHash = composer.P_3;
                    P.k0_2 columnLocals = composer.m();
                    b0.q_2 columnModifier = b0.a_2.c(composer, paddedModifier);
                    z0.j_2.k.getClass();
                    z0.n_2 nodeFactory = z0.i_2.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    // The setters are kept in locals because the row and the text column repeat
                    // the same four steps with them.
                    z0.h_2 setMeasurePolicy = z0.i_2.e;
                    P.d_2.R(composer, columnPolicy, setMeasurePolicy);
                    z0.h_2 setLocals = z0.i_2.d;
                    P.d_2.R(composer, columnLocals, setLocals);
                    z0.h_2 setKeyHash = z0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(columnKeyHash))) {
                        P.f0_2.K(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    z0.h_2 setModifier = z0.i_2.c;
                    P.d_2.R(composer, columnModifier, setModifier);
                    b0.h_2 rowAlignment = b0.b_2.v;
                    // Unlike the two columns, the row uses spacing 8 and rowAlignment.
                    u.O_2 rowPolicy = u.N_2.a(new u.f_2(8), rowAlignment, composer, 54);
                    int rowKeyHash = composer.P_3;
                    P.k0_2 rowLocals = composer.m();
                    b0.q_2 rowModifier = b0.a_2.c(composer, baseModifier);
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    P.d_2.R(composer, rowPolicy, setMeasurePolicy);
                    P.d_2.R(composer, rowLocals, setLocals);
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(rowKeyHash))) {
                        P.f0_2.K(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    P.d_2.R(composer, rowModifier, setModifier);
                    // The icon takes the accent colour and sits in the row before the text column.
                    L.c0_2.a(s4.b_2.R(), null, null, ChapterColors.accent, composer, 3120, 4);
                    // The text column is nested inside the row, so both texts stack to the right
                    // of the icon.
                    u.u_2 textColumnPolicy = u.s.a(arrangement, alignment, composer, 0);
                    int textColumnKeyHash = composer.P_3;
                    P.k0_2 textColumnLocals = composer.m();
                    b0.q_2 textColumnModifier = b0.a_2.c(composer, baseModifier);
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    P.d_2.R(composer, textColumnPolicy, setMeasurePolicy);
                    P.d_2.R(composer, textColumnLocals, setLocals);
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(textColumnKeyHash))) {
                        P.f0_2.K(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash);
                    }
                    P.d_2.R(composer, textColumnModifier, setModifier);
                    D1_2.b("Sample pages", null, ChapterColors.textPrimary, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
                    D1_2.b("Tap a page to read the sample.", null, ChapterColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                    // Three composer.U() calls are made in this branch. This call and the next
                    // one, before the grid, are one each for the text column and the row. The
                    // third p(true), after the grid, is for the outer column.
                    composer.p(true);
                    composer.p(true);
                    w.a_2 gridCells = new w.a_2();
                    NativeBookPreview nativeBookPreview = this.pagesState;
                    // Two pages per row, 260 per row
                    int rowCount = (nativeBookPreview.samplePages.size() + 1) / 2;
                    // For 5 sample pages rowCount is 3, so 780 is passed as the height. For 4
                    // pages it is 2, giving 520. An empty list gives 0.
                    b0.q_2 gridModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.e(fillElement, rowCount * 260), 0.0f, 12, 0.0f, 0.0f, 13);
                    // The same spacing of 10 is used for both grid gaps: one is built inline in
                    // the grid call and the other comes from this local.
                    u.f_2 spacing = new u.f_2(10);
                    // CourseScreenContent (kind 0, the grid) receives the same preview, state holder and title that this
                    // lambda was built with.
                    r0.d_2.e(gridCells, gridModifier, null, null, new u.f_2(10), spacing, null, false, new CourseScreenContent(nativeBookPreview, this.stateHolder, this.title), composer, 102432768);
                    // This last call comes after the grid, so the grid ends up inside the outer
                    // column, below the row.
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                v.a_2 item = (v.a_2) obj;
                P.p_2 composer = (P.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((changed & 81) == 16 && composer.x()) {
                    composer.L();
                } else {
                    L.C_2 cardColors = L.Z0_2.i(i0.u_2.c, composer, 6);
                    p.v_2 border = r0.d_2.a(1, ChapterColors.outline);
                    // The card's content slot is a kind 0 SamplePagesLambda, so the layout inside
                    // the card comes entirely from the branch above.
                    L.Z0_2.c(null, null, cardColors, null, border, X.b_2.b(-2012879988, new SamplePagesLambda(this.pagesState, this.stateHolder, this.title, 0), composer), composer, 221184, 11);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
