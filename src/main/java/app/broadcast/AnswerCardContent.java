/*
 * Renders one inbox item in one of two ways, chosen by index. Index 0 fills a Button row with an
 * element from L.c0_2.a, followed by the item's ctaLabel with a single space before it. Any other
 * index lays out a Card row: an optional marker for unread items, then a weighted column holding
 * the title, the body and a shortened creation time. Both branches take a scope, a composer and an
 * int of flags as the three invoke arguments, and both return Unit. The card branch calls U()
 * twice and p(true) twice, and these calls must stay paired in that order.
 */
package app.broadcast;

import app.session.InboxItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import L.TextKt;

public final class AnswerCardContent extends Lambda implements Function3 {
    /**
     * Chooses the branch in invoke. 0 gives the button content; any other value gives the card
     * content.
     */
    public final int index;
    /**
     * Both branches dereference this item: ctaLabel, title, body, createdAt and readAt are read
     * from it, so a null item fails when invoke runs.
     */
    public final InboxItem answer;

    /**
     * The parameter order is item then index, the reverse of the field order. super(3) declares
     * the arity that Function3 expects.
     */
    public AnswerCardContent(InboxItem inboxItem, int i) {
        super(3);
        this.index = i;
        this.answer = inboxItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // The third argument must be a Number; any other type throws ClassCastException before
        // either branch runs.
        int intValue = ((Number) obj3).intValue();
        InboxItem inboxItem = this.answer;
        switch (this.index) {
            case 0:
                u.P_2 rowScope = (u.P_2) obj;
                P.p_2 composer = (P.p_2) obj2;
                // Kotlin's checkNotNullParameter throws if the scope argument is null, so a null
                // scope never reaches the layout code.
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // 81 is binary 1010001 and 16 is 0010000. The skip path runs only when those three
                // bits are exactly 16 and composer.x() returns true; in that case composer.L() is
                // called and nothing is emitted.
                if ((intValue & 81) == 16 && composer.x()) {
                    composer.L();
                } else {
                    L.c0_2.a(M5.l_2.A(), null, null, 0L, composer, 48, 12);
                    // ctaLabel must not be null, because String.concat throws NullPointerException
                    // on a null argument.
                    TextKt.b(" ".concat(inboxItem.ctaLabel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            default:
                u.v_2 columnScope = (u.v_2) obj;
                P.p_2 composer2 = (P.p_2) obj2;
                Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                if ((intValue & 81) == 16 && composer2.x()) {
                    composer2.L();
                } else {
                    b0.n_2 companion = b0.n_2.a;
                    b0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.a, 16);
                    u.O_2 rowPolicy = u.N_2.a(new u.f_2(12), b0.b_2.u, composer2, 6);
                    int keyHash = composer2.P_3;
                    P.k0_2 localMap = composer2.m();
                    b0.q_2 materializedModifier = b0.a_2.c(composer2, paddedModifier);
                    z0.j_2.k.getClass();
                    z0.n_2 nodeFactory = z0.i_2.b;
                    // composer.O decides whether l(nodeFactory) or d0() is called. The same choice
                    // repeats for the inner column, and each U() is matched by one of the two
                    // p(true) calls at the end of the branch.
                    composer2.U();
                    if (composer2.O) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.d0();
                    }
                    z0.h_2 setMeasurePolicy = z0.i_2.e;
                    P.d_2.R(composer2, rowPolicy, setMeasurePolicy);
                    z0.h_2 setLocalMap = z0.i_2.d;
                    P.d_2.R(composer2, localMap, setLocalMap);
                    z0.h_2 setKeyHash = z0.i_2.f;
                    // The key hash is written only when composer.O is true or G() returns
                    // something other than keyHash; otherwise setKeyHash is not applied.
                    if (composer2.O || !Intrinsics.areEqual(composer2.G(), Integer.valueOf(keyHash))) {
                        P.f0_2.K(keyHash, composer2, keyHash, setKeyHash);
                    }
                    z0.h_2 setModifier = z0.i_2.c;
                    P.d_2.R(composer2, materializedModifier, setModifier);
                    u.P_2 rowInstance = u.P_2.a;
                    // Q(-1060161877) and p(false) bracket the marker, so this group is started and
                    // ended whether or not the marker is drawn.
                    composer2.Q(-1060161877);
                    // Only a null readAt shows the marker; any non-null value hides it.
                    if (inboxItem.readAt == null) {
                        // unread marker
                        L.t_2.a(androidx.compose.foundation.layout.a_2.l(companion, 0.0F, 5, 0.0F, 0.0F, 13), ChapterColors.accent, 0L, null, composer2, 54, 12);
                    }
                    composer2.p(false);
                    b0.q_2 weightModifier = r0.a_2.w(rowInstance, companion);
                    u.u_2 columnPolicy = u.s.a(new u.f_2(5), b0.b_2.x, composer2, 6);
                    int keyHash2 = composer2.P_3;
                    P.k0_2 localMap2 = composer2.m();
                    b0.q_2 materializedModifier2 = b0.a_2.c(composer2, weightModifier);
                    composer2.U();
                    if (composer2.O) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.d0();
                    }
                    P.d_2.R(composer2, columnPolicy, setMeasurePolicy);
                    P.d_2.R(composer2, localMap2, setLocalMap);
                    if (composer2.O || !Intrinsics.areEqual(composer2.G(), Integer.valueOf(keyHash2))) {
                        P.f0_2.K(keyHash2, composer2, keyHash2, setKeyHash);
                    }
                    P.d_2.R(composer2, materializedModifier2, setModifier);
                    N0.k_2 titleWeight = N0.k_2.q;
                    TextKt.b(inboxItem.title, null, ChapterColors.textPrimary, 0L, null, titleWeight, 0L, null, 0L, 2, false, 2, 0, null, composer2, 196992, 3120, 120794);
                    String str = inboxItem.body;
                    long bodyColor = ChapterColors.textSecondary;
                    TextKt.b(str, null, bodyColor, 0L, null, null, 0L, null, 0L, 2, false, 4, 0, null, composer2, 384, 3120, 120826);
                    // "yyyy-MM-ddTHH:mm...Z" shortened to "yyyy-MM-dd HH:mm"
                    String createdText = u5.g_2.Z0(u5.n_2.t0(u5.n_2.s0(inboxItem.createdAt, 'T', ' '), "Z", ""), 16);
                    // When I0 returns true for the shortened text, the fixed word Recently is
                    // shown in its place.
                    TextKt.b(u5.g_2.I0(createdText) ? "Recently" : createdText, null, bodyColor, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0, null, composer2, 196992, 0, 131034);
                    // The first p(true) pairs with the inner column's U() and the second with the
                    // outer row's U(), so the column ends before the row.
                    composer2.p(true);
                    composer2.p(true);
                }
                return unit;
        }
    }
}
