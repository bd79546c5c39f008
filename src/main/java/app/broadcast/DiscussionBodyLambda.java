/*
 * Re-invokes DiscussionScreens.UpdateDialog with the captured update state and the dismiss and
 * confirm callbacks, using the composer passed as the first argument. Both kind branches make the
 * same call and return X4.o_2.a.
 */
package app.broadcast;

import app.session.NativeUpdateUiState;

public final class DiscussionBodyLambda extends m5.k_2 implements l5.e_2 {
    public final int kind;
    public final NativeUpdateUiState content;
    public final l5.a_2 onConfirm;
    public final l5.a_2 onDismiss;

    public DiscussionBodyLambda(NativeUpdateUiState nativeUpdateUiState, l5.a_2 onDismiss, l5.a_2 onConfirm, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.content = nativeUpdateUiState;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                P.p_2 composer = (P.p_2) obj;
                ((Number) obj2).intValue();
                // The mask is the fixed constant 9 run through P.d_2.U. It does not come from any
                // captured value or from this call's own int argument, which is only unboxed.
                int changed = P.d_2.U(9);
                DiscussionScreens.UpdateDialog(this.content, this.onDismiss, this.onConfirm, composer, changed);
                return X4.o_2.a;
            default:
                P.p_2 composer2 = (P.p_2) obj;
                ((Number) obj2).intValue();
                DiscussionScreens.UpdateDialog(this.content, this.onDismiss, this.onConfirm, composer2, P.d_2.U(9));
                return X4.o_2.a;
        }
    }
}
