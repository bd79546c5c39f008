/*
 * Composable root of the status panel, driven by the LmsAppState held in uiState. The default
 * variant wraps a fresh variant-0 instance, built from the same fields, in L.i1_2 filled with
 * surfaceColor. Variant 0 emits one full-size node and chooses a main screen from the booting,
 * session and password-change flags. It then adds the optional offline scaffold and notice banner,
 * the status bar, the update dialog and at most one popup, in that order. State is re-read through
 * uiState.getValue() at each use instead of being held in a local.
 */
package app.session;

import app.broadcast.DiscussionScreens;
import app.broadcast.PlaybackScreens;
import app.moderation.ModerationScreens;
import app.ui.StatusBars;

public final class StatusPanelContent extends m5.k_2 implements l5.e_2 {
    public final boolean $embedded;
    public final int variant;
    /**
     * $config and $onAction are used only as arguments to DiscussionScreens.UpdateDialog, together
     * with $state.
     */
    public final l5.a_2 $config;
    public final l5.a_2 $onAction;
    /**
     * Read as LmsAppState in variant 0, and passed unchanged into the nested variant-0 instance by
     * the default variant.
     */
    public final P.Z_2 $uiState;
    public final NativeUpdateUiState $state;
    public final LearningViewModel viewModel;

    public StatusPanelContent(LearningViewModel learningViewModel, boolean embedded, NativeUpdateUiState nativeUpdateUiState, l5.a_2 config, l5.a_2 onAction, P.Z_2 uiState, int variant) {
        super(2);
        this.variant = variant;
        this.viewModel = learningViewModel;
        this.$embedded = embedded;
        this.$state = nativeUpdateUiState;
        this.$config = config;
        this.$onAction = onAction;
        this.$uiState = uiState;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                P.p_2 composer = (P.p_2) obj;
                // When the masked change bits equal 2 and composer.x() is true, the whole node and
                // every child are skipped through composer.L().
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // full-size box node holding the panels below
                    b0.q_2 modifier = androidx.compose.foundation.layout.d_2.d(1.0f);
                    x0.H measurePolicy = u.n_2.e(b0.b_2.l, false);
                    int compoundKey = composer.P_3;
                    P.k0_2 locals = composer.m();
                    b0.q_2 materialized = b0.a_2.c(composer, modifier);
                    z0.n_2 nodeFactory = z0.i_2.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    // After the node step, the measure policy, locals, key hash and materialized
                    // modifier are written in that order; the key hash is rewritten only when
                    // composer.O is set or the stored G() value differs from compoundKey.
                    P.d_2.R(composer, measurePolicy, z0.i_2.e);
                    P.d_2.R(composer, locals, z0.i_2.d);
                    z0.h_2 setKeyHash = z0.i_2.f;
                    if (composer.O || !m5.j_2.a(composer.G(), compoundKey)) {
                        P.f0_2.K(compoundKey, composer, compoundKey, setKeyHash);
                    }
                    P.d_2.R(composer, materialized, z0.i_2.c);
                    P.R0_2 uiState = this.$uiState;
                    // isBooting takes priority: while it is true, PortalScreen is the main screen
                    // whatever session holds.
                    boolean loading = ((LmsAppState) uiState.getValue()).isBooting;
                    LearningViewModel learningViewModel = this.viewModel;
                    if (loading) {
                        composer.Q(-1388569539);
                        PopupUiKt.PortalScreen(0, composer);
                        composer.p(false);
                    } else if (((LmsAppState) uiState.getValue()).session == null) {
                        composer.Q(-1388567604);
                        PopupUiKt.MainScreen((LmsAppState) uiState.getValue(), learningViewModel, composer, 72);
                        composer.p(false);
                    } else {
                        // A session or user with mustChangePassword leads to HeaderScreen.
                        // Example: a session with the flag false and a user with it true still
                        // shows HeaderScreen, while a null user counts as not needing a change.
                        NativeSession content = ((LmsAppState) uiState.getValue()).session;
                        if (content == null || !content.mustChangePassword) {
                            NativeUser access = ((LmsAppState) uiState.getValue()).user;
                            if (access == null || !access.mustChangePassword) {
                                composer.Q(-1388560211);
                                SessionScreens.MainScreen((LmsAppState) uiState.getValue(), learningViewModel, (androidx.compose.runtime.Composer) composer, 72);
                                composer.p(false);
                            } else {
                                composer.Q(-1388562440);
                                PopupUiKt.HeaderScreen((LmsAppState) uiState.getValue(), learningViewModel, composer, 72);
                                composer.p(false);
                            }
                        } else {
                            composer.Q(-1388562440);
                            PopupUiKt.HeaderScreen((LmsAppState) uiState.getValue(), learningViewModel, composer, 72);
                            composer.p(false);
                        }
                    }
                    composer.Q(-1388558038);
                    // The offline scaffold is added on top of the chosen main screen, only when
                    // u5.g_2.I0 returns false for retainedOfflineAccountId; the Q and p calls
                    // around it run either way.
                    if (!u5.g_2.I0(((LmsAppState) uiState.getValue()).retainedOfflineAccountId)) {
                        PopupUiKt.OfflineScaffold((LmsAppState) uiState.getValue(), learningViewModel, composer, 72);
                    }
                    composer.p(false);
                    composer.Q(-1388553395);
                    // The banner needs an error for which I0 returns false, plus a session that
                    // does not require a password change.
                    if (!u5.g_2.I0(((LmsAppState) uiState.getValue()).error) && ((LmsAppState) uiState.getValue()).session != null) {
                        NativeSession content = ((LmsAppState) uiState.getValue()).session;
                        if (content != null && !content.mustChangePassword) {
                            SessionUi.NoticeBanner((LmsAppState) uiState.getValue(), learningViewModel, (androidx.compose.runtime.Composer) composer, 72);
                        }
                    }
                    composer.p(false);
                    // The status bar and update dialog are emitted on every composition of this
                    // variant, after the main screen and the optional overlays.
                    StatusBars.StatusBar((LmsAppState) uiState.getValue(), learningViewModel, this.$embedded, (androidx.compose.runtime.Composer) composer, 72);
                    DiscussionScreens.UpdateDialog(this.$state, this.$config, this.$onAction, composer, 8);
                    LmsAppState value = (LmsAppState) uiState.getValue();
                    m5.j_2.e(value, "state");
                    // Important popups take priority over campaign popups, and both lists empty
                    // gives NONE. Only the ordinal is compared below, so which branch handles each
                    // kind depends on PopupKind's declaration order.
                    int ordinal = (!value.importantMessagePopups.isEmpty() ? PopupKind.IMPORTANT
                            : !value.campaignMessagePopups.isEmpty() ? PopupKind.CAMPAIGN : PopupKind.NONE).ordinal();
                    // Ordinal 0 and any ordinal above 2 emit no dialog; 1 shows ModerationContent
                    // and 2 shows InboxItemDialog.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                composer.Q(-94315629);
                                composer.p(false);
                            } else {
                                composer.Q(-1388522002);
                                PlaybackScreens.InboxItemDialog((LmsAppState) uiState.getValue(), learningViewModel, composer, 72);
                                composer.p(false);
                            }
                        } else {
                            composer.Q(-1388528042);
                            ModerationScreens.ModerationContent((LmsAppState) uiState.getValue(), learningViewModel, composer, 72);
                            composer.p(false);
                        }
                    } else {
                        composer.Q(-1388516461);
                        composer.p(false);
                    }
                    composer.p(true);
                }
                return X4.o_2.a;
            }
            default: {
                P.p_2 composer = (P.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                } else {
                    b0.q_2 modifier = androidx.compose.foundation.layout.d_2.d(1.0f);
                    long color = AppColors.surfaceColor;
                    P.Z_2 uiState = this.$uiState;
                    // A new variant-0 instance is built on each composition from this object's
                    // fields, so this instance's own variant only decides the surface wrapping
                    // around it.
                    L.i1_2.a(modifier, null, color, 0L, 0.0f, 0.0f, null,
                            X.b_2.b(1914042038, new StatusPanelContent(this.viewModel, this.$embedded, this.$state, this.$config, this.$onAction, uiState, 0), composer), composer, 12583302, 122);
                }
                return X4.o_2.a;
            }
        }
    }
}
