/*
 * Composable content for the update popup. Variant 0 reads the coordinator's UI state and works
 * out a busy flag from the downloading holder and isChecking. It keeps references bound to the
 * coordinator's startUpdate and later methods in composer slots, then calls PopupUiKt.PopupScreen.
 * Any other variant supplies the activity's fullscreen controller through
 * FullscreenControllerLocal and renders a variant 0 instance inside it.
 */
package app.session;

import app.player.compose.FullscreenController;
import app.player.compose.FullscreenControllerLocal;
import com.mitarel.lms.nativeapp.MainActivity;

// Variant 0 draws the update popup; any other variant wraps it in the fullscreen controller provider.
public final class UpdatePromptContent extends m5.k_2 implements l5.e_2 {
    public final int variant;
    public final MainActivity activity;

    public UpdatePromptContent(MainActivity mainActivity, int variant) {
        super(2);
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        X4.o_2 unit = X4.o_2.a;
        MainActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                P.p_2 composer = (P.p_2) p1;
                // When the flag argument masked with 11 equals 2 and composer.x() is true, the
                // body is skipped through composer.L().
                if ((((Number) p2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                } else {
                    int value = MainActivity.STATE_NONE;
                    LearningViewModel viewModel = activity.getViewModel();
                    UpdateCoordinator access$getUpdateCoordinator$p = activity.updateCoordinator;
                    // Each read of updateCoordinator is checked. If it is null, m5.j_2.i receives
                    // the field name and throw null raises a NullPointerException, so this content
                    // fails until the coordinator is set.
                    if (access$getUpdateCoordinator$p == null) {
                        m5.j_2.i("updateCoordinator");
                        throw null;
                    }
                    NativeUpdateUiState state = access$getUpdateCoordinator$p.getState();
                    UpdateCoordinator access$getUpdateCoordinator$p2 = activity.updateCoordinator;
                    if (access$getUpdateCoordinator$p2 == null) {
                        m5.j_2.i("updateCoordinator");
                        throw null;
                    }
                    boolean z;
                    // Busy is true while downloading; otherwise it follows isChecking. For
                    // example, not downloading but checking gives true, and neither gives false.
                    if (!(Boolean) access$getUpdateCoordinator$p2.downloading.getValue()) {
                        UpdateCoordinator checkingCoordinator = activity.updateCoordinator;
                        if (checkingCoordinator == null) {
                            m5.j_2.i("updateCoordinator");
                            throw null;
                        }
                        z = checkingCoordinator.getState().isChecking;
                    } else {
                        z = true;
                    }
                    UpdateCoordinator access$getUpdateCoordinator$p3 = activity.updateCoordinator;
                    if (access$getUpdateCoordinator$p3 == null) {
                        m5.j_2.i("updateCoordinator");
                        throw null;
                    }
                    composer.Q(56608481);
                    // The startUpdate reference is rebuilt only when composer.f reports true for
                    // this coordinator or the slot holds P.l_2.a. Otherwise the stored object is
                    // reused, so the callback keeps its identity between passes.
                    boolean f = composer.f(access$getUpdateCoordinator$p3);
                    Object G = composer.G();
                    P.T_2 empty = P.l_2.a;
                    if (f || G == empty) {
                        app.core.FocusUpdateAction startUpdateRef = new app.core.FocusUpdateAction(0, access$getUpdateCoordinator$p3, UpdateCoordinator.class, "startUpdate", "startUpdate()V", 0, 11);
                        composer.a0(startUpdateRef);
                        G = startUpdateRef;
                    }
                    m5.h_2 h_2Var = (m5.h_2) G;
                    composer.p(false);
                    l5.a_2 onStartUpdate = (l5.a_2) h_2Var;
                    UpdateCoordinator access$getUpdateCoordinator$p4 = activity.updateCoordinator;
                    if (access$getUpdateCoordinator$p4 == null) {
                        m5.j_2.i("updateCoordinator");
                        throw null;
                    }
                    composer.Q(56610651);
                    boolean f2 = composer.f(access$getUpdateCoordinator$p4);
                    Object G2 = composer.G();
                    if (f2 || G2 == empty) {
                        // Same caching as for startUpdate, here applied to the coordinator's later
                        // method.
                        G2 = new app.core.FocusUpdateAction(0, access$getUpdateCoordinator$p4, UpdateCoordinator.class, "later", "later()V", 0, 12);
                        composer.a0(G2);
                    }
                    m5.h_2 laterRef = (m5.h_2) G2;
                    composer.p(false);
                    // Hands the popup the view model, the state, the busy flag, both callbacks and
                    // a b.l_2 built from the activity.
                    PopupUiKt.PopupScreen(viewModel, state, z, onStartUpdate, (l5.a_2) laterRef, new b.l_2(activity, 4), composer, 72);
                }
                return unit;
            }
            default: {
                P.p_2 composer = (P.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                } else {
                    P.S0_2 local = FullscreenControllerLocal.localFullscreenController;
                    FullscreenController controller = activity.fullscreenController;
                    // This branch needs fullscreenController set; a null field fails the same way
                    // as a missing coordinator.
                    if (controller == null) {
                        m5.j_2.i("fullscreenController");
                        throw null;
                    }
                    // The nested content is a new variant 0 instance, so in this branch the popup
                    // is always drawn under the provided controller.
                    P.d_2.a(local.a(controller), X.b_2.b(1720719078, new UpdatePromptContent(activity, 0), composer), composer, 56);
                }
                return unit;
            }
        }
    }
}
