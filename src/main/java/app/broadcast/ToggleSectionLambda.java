/*
 * Re-invokes InboxComposables.NotificationPermissionHandler with the captured app state, view
 * model and enabled flag, using the composer passed as the first argument. Both kind branches make
 * the same call and return X4.o_2.a.
 */
package app.broadcast;

import app.session.LearningViewModel;
import app.session.LmsAppState;

public final class ToggleSectionLambda extends m5.k_2 implements l5.e_2 {
    public final int kind;
    public final boolean $enabled;
    public final LmsAppState $appState;
    public final LearningViewModel $viewModel;

    public ToggleSectionLambda(LmsAppState appState, LearningViewModel viewModel, boolean enabled, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.$appState = appState;
        this.$viewModel = viewModel;
        this.$enabled = enabled;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                P.p_2 composer = (P.p_2) obj;
                ((Number) obj2).intValue();
                // The mask is the fixed value 73 run through P.d_2.U. It is not derived from this
                // call's own int argument, which is only unboxed.
                int changed = P.d_2.U(73);
                boolean z = this.$enabled;
                InboxComposables.NotificationPermissionHandler(this.$appState, this.$viewModel, z, composer, changed);
                return X4.o_2.a;
            default:
                P.p_2 composer2 = (P.p_2) obj;
                ((Number) obj2).intValue();
                InboxComposables.NotificationPermissionHandler(this.$appState, this.$viewModel, this.$enabled, composer2, P.d_2.U(73));
                return X4.o_2.a;
        }
    }
}
