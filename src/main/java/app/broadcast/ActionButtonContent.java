/*
 * Renders one of two composable bodies from a NativeBookPreview, chosen by kind. Kind 0 is an
 * item-scope body that shows the preview's description through LiveScreenKt.DescriptionSection.
 * Any other kind is a button-row body that draws an icon, a spacer and the preview's ctaLabel
 * text.
 */
package app.broadcast;

import L.D1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.session.NativeBookPreview;

public final class ActionButtonContent extends Lambda implements Function3 {
    public final NativeBookPreview state;
    public final int kind;

    /**
     * super(3) declares the Kotlin lambda arity, which matches the three arguments that invoke
     * unpacks.
     */
    public ActionButtonContent(NativeBookPreview state, int kind) {
        super(3);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // kind 0 renders the description item, any other kind the button content
        switch (kind) {
            case 0: {
                v.a_2 itemScope = (v.a_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // The mask 0x51 keeps bits 0, 4 and 6. Only a result of exactly 16 (bit 4 alone),
                // with composer.x() also true, takes the composer.L() path. For example, changed
                // 16 gives 16, but changed 17 gives 17 and renders.
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    LiveScreenKt.DescriptionSection(state.description, composer, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                u.P_2 rowScope = (u.P_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // Same test as the item branch. Here arg1 must be a button row scope, not an item
                // scope, or the cast fails.
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    L.c0_2.a(D1.j_2.L(), null, null, 0L, composer, 48, 12);
                    u.c_2.b(composer, androidx.compose.foundation.layout.d_2.n(b0.n_2.a, 8));
                    D1_2.b(state.ctaLabel, null, 0L, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
