/*
 * Supplies one of two Compose bodies, chosen by index. Index 0 builds a column with two guideline
 * paragraphs and then a control that carries a SupportLinkAction built from the payload. Any other
 * index draws only the label of the payload. The second invoke argument holds flags; their masked
 * value, together with composer.x(), decides whether anything is emitted.
 */
package app.broadcast;

import A0.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import L.TextKt;

/**
 * One class for two unrelated contents. Index 0 needs payload to be a UriHandler; any other index
 * needs a BottomDestination. A payload of the wrong type fails with ClassCastException when
 * invoked.
 */
public final class GuidelinesContent extends Lambda implements Function2 {
    public final int index;
    public final Object payload;

    /**
     * The parameter order is index then payload, the reverse of AnswerCardContent, which takes its
     * item first.
     */
    public GuidelinesContent(int index, Object obj) {
        super(2);
        this.index = index;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The second argument must be a Number, or the cast throws before any branch runs.
        int intValue = ((Number) obj2).intValue();
        Object obj3 = this.payload;
        switch (this.index) {
            case 0:
                P.p_2 composer = (P.p_2) obj;
                // 11 is binary 1011 and 2 is 0010. Skipping happens only when those bits are
                // exactly 2 and composer.x() returns true; this differs from the 81 and 16 mask
                // used by the three-argument contents.
                if ((intValue & 11) == 2 && composer.x()) {
                    composer.L();
                } else {
                    b0.q_2 scrollModifier = M5.l_2.R(b0.n_2.a, M5.l_2.G(composer));
                    u.u_2 measurePolicy = u.s.a(new u.f_2(10), b0.b_2.x, composer, 6);
                    int keyHash = composer.P_3;
                    P.k0_2 localMap = composer.m();
                    b0.q_2 materializedModifier = b0.a_2.c(composer, scrollModifier);
                    z0.j_2.k.getClass();
                    z0.n_2 nodeFactory = z0.i_2.b;
                    // composer.O chooses between l(nodeFactory) and d0(). The p(true) after the
                    // control pairs with this U().
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    P.d_2.R(composer, measurePolicy, z0.i_2.e);
                    P.d_2.R(composer, localMap, z0.i_2.d);
                    z0.h_2 setKeyHash = z0.i_2.f;
                    // The key hash is applied only on the O path or when G() returns something
                    // other than keyHash.
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(keyHash))) {
                        P.f0_2.K(keyHash, composer, keyHash, setKeyHash);
                    }
                    P.d_2.R(composer, materializedModifier, z0.i_2.c);
                    TextKt.b("Before posting or reporting, agree not to share harassment, spam, dangerous or illegal content, medical misinformation, sexual or abusive material, or another person's private information.", null, ChapterColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                    // The second paragraph uses textSecondary, while the paragraph above uses
                    // textPrimary.
                    TextKt.b("Discussion \u1019\u103e\u102c \u1019\u1010\u1004\u103a\u1019\u102e spam\u104a \u1021\u1014\u103e\u1031\u102c\u1004\u1037\u103a\u1021\u101a\u103e\u1000\u103a\u104a \u1021\u1014\u1039\u1010\u101b\u102c\u101a\u103a\u101b\u103e\u102d\u101e\u1031\u102c \u1021\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1021\u101b\u102c\u104a \u1006\u1031\u1038\u1018\u1000\u103a\u1006\u102d\u102f\u1004\u103a\u101b\u102c \u101e\u1010\u1004\u103a\u1038\u1019\u103e\u102c\u1038\u1014\u103e\u1004\u1037\u103a \u1000\u102d\u102f\u101a\u103a\u101b\u1031\u1038\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a \u1001\u103b\u102d\u102f\u1038\u1016\u1031\u102c\u1000\u103a\u1019\u103e\u102f \u1019\u1010\u1004\u103a\u101b\u1014\u103a \u101e\u1018\u1031\u102c\u1010\u1030\u101b\u1015\u102b\u1019\u100a\u103a\u104b", null, ChapterColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                    // A new SupportLinkAction is built on every pass through this branch; it is
                    // not stored through G() and a0 the way ChapterLessonCard stores its
                    // callbacks.
                    L.Z0_2.h(new SupportLinkAction((z0_2) obj3, 4), null, false, null, null, null, ProfileLambdas.readTermsLambda, composer, 805306368, 510);
                    // Pairs only with the U() above; the skip branch calls neither, so the two
                    // stay balanced.
                    composer.p(true);
                }
                return unit;
            default:
                P.p_2 composer2 = (P.p_2) obj;
                if ((intValue & 11) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    // This branch starts no node, so it needs no p(true), unlike index 0.
                    TextKt.b(((BottomDestination) obj3).label, null, 0L, b4.b_2.x(10), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer2, 3072, 3072, 122870);
                }
                return unit;
        }
    }
}
