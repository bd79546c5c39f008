/*
 * Supplies two composable bodies, chosen by kind, that each take a scope, a composer and an int.
 * Kind 0 sizes a box to a 16:9 height for the available width. While u5.g_2.I0 holds for the text
 * state, it shows the ExoPlayer surface and, when the visible state is true, draws V0_2.a at the
 * center; otherwise it passes the text and a "Use YouTube" action to YoutubePlayerUi.showMessage.
 * Kind 1 builds a padded card with three password fields bound to three state holders, a submit
 * button disabled while the app state is busy, a button bound to LearningViewModel.signOut, and
 * status messages. Each constructor stores its values in different fields.
 */
package app.player.compose;

import L.D1_2;
import L.E1_2;
import L.F1_2;
import L.H0_2;
import L.V0_2;
import L.Z0_2;

import P.T_2;
import P.Z_2;
import P.f0_2;
import P.k0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.media3.exoplayer.ExoPlayer;

import app.bookdetail.ActionLambda;
import app.core.FocusUpdateAction;
import app.core.ValueSetterLambda;
import media.FullscreenMedia3PlayerKt;
import app.session.AppColors;
import app.session.AppStrings;
import app.session.ButtonContentLambda;
import app.session.LearningViewModel;
import app.session.LmsAppState;
import app.session.PopupUiKt;

public final class VideoAndPasswordContent extends m5.k_2 implements l5.f_2 {
    public final int kind;
    /**
     * Holds the ExoPlayer for kind 0 and the confirmation state for kind 1.
     */
    public final Object playerOrState;
    /**
     * Holds the PlayerHolder for kind 0 and the LmsAppState for kind 1.
     */
    public final Object playerOrUser;
    /**
     * Holds the l5.a_2 used as the "Use YouTube" action for kind 0 and the LearningViewModel for
     * kind 1.
     */
    public final Object onAction;
    /**
     * Holds the message text for kind 0 and the current password for kind 1.
     */
    public final Z_2 textState;
    /**
     * Holds a Boolean for kind 0 and the new password String for kind 1.
     */
    public final Z_2 visibleState;

    @Override
    public final Object h(Object arg1, Object arg2, Object arg3) {
        X4.o_2 unit = X4.o_2.a;
        b0.n_2 emptyModifier = b0.n_2.a;
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.c_2 constraintsScope = (androidx.compose.foundation.layout.c_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                m5.j_2.e(constraintsScope, "$this$BoxWithConstraints");
                // If the low bits (0xe) of changed are clear, composer.f decides whether 4 or 2 is
                // ORed in; the result is then masked with 0x5b. With changed = 18, 0xe & 18 = 2,
                // so changed stays 18, and 18 & 0x5b = 18, so composer.x() alone decides whether
                // the body is skipped.
                if ((((0xe & changed) == 0 ? changed | (composer.f(constraintsScope) ? 4 : 2) : changed) & 0x5b) == 18
                        && composer.x()) {
                    composer.L();
                } else {
                    float defaultHeight = YoutubePlayerUi.defaultHeight;
                    U0.e_2 maxHeight = new U0.e_2(defaultHeight);
                    long constraints = constraintsScope.b;
                    // When U0.a_2.e(constraints) is true, the width comes from U0.a_2.i converted
                    // through the scope's b0; otherwise it is infinite. A width of 320 gives a
                    // 16:9 candidate of 320 × 9 / 16 = 180; an infinite width makes the candidate
                    // infinite, so the default height is used.
                    float maxWidth;
                    if (U0.a_2.e(constraints)) {
                        int maxWidthPx = U0.a_2.i(constraints);
                        maxWidth = constraintsScope.a.b0(maxWidthPx);
                    } else {
                        maxWidth = Float.POSITIVE_INFINITY;
                    }
                    // 16:9 height for the available width, capped at the default height
                    U0.e_2 playerHeight = (U0.e_2) W2.s.I(maxHeight, new U0.e_2(maxWidth * 9.0F / 16.0F));
                    b0.q_2 media = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.a,
                            playerHeight.l), i0.u_2.b, app.lambdas.M_2.a_3);
                    x0.H measurePolicy = u.n_2.e(b0.b_2.l, false);
                    int compositeKeyHash = composer.P_3;
                    k0_2 localMap = composer.m();
                    b0.q_2 materialized = b0.a_2.c(composer, media);
                    z0.j_2.k.getClass();
                    z0.n_2 nodeFactory = z0.i_2.b;
                    // U opens the node, O chooses between l(nodeFactory) and d0, the R calls set
                    // the measure policy, locals, key hash and modifier, and p(true) after both
                    // branches closes the node. These steps must stay in this order and paired.
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    P.d_2.R(composer, measurePolicy, z0.i_2.e);
                    P.d_2.R(composer, localMap, z0.i_2.d);
                    z0.h_2 setCompositeKeyHash = z0.i_2.f;
                    // The key hash is written only when composer.O is true or the stored value
                    // differs from compositeKeyHash.
                    if (composer.O || !m5.j_2.a(composer.G(), compositeKeyHash)) {
                        f0_2.K(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    P.d_2.R(composer, materialized, z0.i_2.c);
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    boolean noMessage = u5.g_2.I0((String) textState.getValue());
                    b0.i_2 center = b0.b_2.p;
                    if (noMessage) {
                        // Each branch is bracketed by Q with its own constant key and a closing
                        // p(false), so the player and message branches keep separate keys.
                        composer.Q(934649560);
                        b0.q_2 fillModifier = androidx.compose.foundation.layout.d_2.d(1.0F);
                        PlayerHolder holder = (PlayerHolder) playerOrUser;
                        FullscreenMedia3PlayerKt.PlayerSurface((ExoPlayer) playerOrState, holder, (androidx.compose.ui.Modifier) fillModifier, (androidx.compose.runtime.Composer) composer, 392);
                        // The indicator is added only while visibleState holds true; casting a
                        // non-Boolean value here throws ClassCastException.
                        if ((Boolean) visibleState.getValue()) {
                            long indicatorColor = i0.u_2.c;
                            V0_2.a(boxScope.a(emptyModifier, center), indicatorColor, 0.0F, 0L, 0, composer, 48, 28);
                        }
                        composer.p(false);
                    } else {
                        composer.Q(935138461);
                        String message = (String) textState.getValue();
                        b0.q_2 alignedModifier = boxScope.a(emptyModifier, center);
                        // onAction is passed with the "Use YouTube" label, and the text is
                        // centered in the box through boxScope.a.
                        YoutubePlayerUi.showMessage(message, null, null, (l5.a_2) onAction, "Use YouTube", alignedModifier, composer, 25008, 0);
                        composer.p(false);
                    }
                    composer.p(true);
                }
                return unit;
            }
            default: {
                u.v_2 cardScope = (u.v_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                m5.j_2.e(cardScope, "$this$Card");
                // changed = 16 skips the body when composer.x() is true; changed = 17 has bit 1
                // set, so the card is always drawn.
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    b0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(emptyModifier, 20);
                    u.b_2 topArrangement = u.i_2.a;
                    u.u_2 measurePolicy = u.s.a(new u.f_2(14), b0.b_2.x, composer, 6);
                    int compositeKeyHash = composer.P_3;
                    k0_2 localMap = composer.m();
                    b0.q_2 materialized = b0.a_2.c(composer, paddedModifier);
                    z0.j_2.k.getClass();
                    z0.n_2 nodeFactory = z0.i_2.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    P.d_2.R(composer, measurePolicy, z0.i_2.e);
                    P.d_2.R(composer, localMap, z0.i_2.d);
                    z0.h_2 setCompositeKeyHash = z0.i_2.f;
                    if (composer.O || !m5.j_2.a(composer.G(), compositeKeyHash)) {
                        f0_2.K(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    P.d_2.R(composer, materialized, z0.i_2.c);
                    I0.J typography = ((E1_2) composer.k(F1_2.a)).f;
                    N0.k_2 bold = N0.k_2.q;
                    D1_2.b("Create your new password", null, AppColors.errorColor, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, typography,
                            composer, 196998, 0, 65498);
                    D1_2.b("For your security, course content stays locked until you replace the temporary password.",
                            null, AppColors.dividerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                    // In kind 1, textState is the current password, visibleState the new one and
                    // playerOrState the confirmation, as set by the second constructor.
                    Z_2 passwordState = textState;
                    String password = (String) passwordState.getValue();
                    FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
                    O0.s passwordTransformation = new O0.s();
                    composer.Q(1130742449);
                    boolean passwordChanged = composer.f(passwordState);
                    Object passwordSetter = composer.G();
                    T_2 empty = P.l_2.a;
                    // A new setter is built only when composer.f reports a change or the slot read
                    // by G holds P.l_2.a; otherwise the stored one is reused. The new-password and
                    // confirmation fields follow the same pattern with kinds 6 and 7.
                    if (passwordChanged || passwordSetter == empty) {
                        passwordSetter = new ValueSetterLambda(5, passwordState);
                        composer.a0(passwordSetter);
                    }
                    l5.c_2 onPasswordChange = (l5.c_2) passwordSetter;
                    composer.p(false);
                    H0_2.a(password, onPasswordChange, fillWidth, false, false, null, AppStrings.passwordLabel, null, null, passwordTransformation, null, null, true, 0, 0,
                            null, null, composer, 1573248, 12582912, 8241080);
                    Z_2 newPasswordState = visibleState;
                    String newPassword = (String) newPasswordState.getValue();
                    O0.s newPasswordTransformation = new O0.s();
                    composer.Q(1130755021);
                    boolean newPasswordChanged = composer.f(newPasswordState);
                    Object newPasswordSetter = composer.G();
                    if (newPasswordChanged || newPasswordSetter == empty) {
                        newPasswordSetter = new ValueSetterLambda(6, newPasswordState);
                        composer.a0(newPasswordSetter);
                    }
                    l5.c_2 onNewPasswordChange = (l5.c_2) newPasswordSetter;
                    composer.p(false);
                    H0_2.a(newPassword, onNewPasswordChange, fillWidth, false, false, null, AppStrings.newPasswordLabel, null, AppStrings.passwordSupport, newPasswordTransformation, null, null, true, 0,
                            0, null, null, composer, 1573248, 12583296, 8236984);
                    Z_2 confirmState = (Z_2) playerOrState;
                    String confirmation = (String) confirmState.getValue();
                    O0.s confirmTransformation = new O0.s();
                    composer.Q(1130769806);
                    boolean confirmChanged = composer.f(confirmState);
                    Object confirmSetter = composer.G();
                    if (confirmChanged || confirmSetter == empty) {
                        confirmSetter = new ValueSetterLambda(7, confirmState);
                        composer.a0(confirmSetter);
                    }
                    l5.c_2 onConfirmChange = (l5.c_2) confirmSetter;
                    composer.p(false);
                    H0_2.a(confirmation, onConfirmChange, fillWidth, false, false, null, AppStrings.confirmLabel, null, null, confirmTransformation, null, null, true, 0, 0,
                            null, null, composer, 1573248, 12582912, 8241080);
                    LmsAppState appState = (LmsAppState) playerOrUser;
                    // The submit and sign-out buttons both read isBusy, so both are disabled while
                    // the app state is busy.
                    boolean buttonEnabled = !appState.isBusy;
                    b0.q_2 buttonModifier = androidx.compose.foundation.layout.d_2.e(fillWidth, 48);
                    u.J buttonPadding = (u.J) L.v_2.a;
                    L.u_2 buttonColors = L.v_2.a(AppColors.primaryColor, composer);
                    LearningViewModel learningViewModel = (LearningViewModel) onAction;
                    // The ActionLambda gets the view model and all three state holders, so the
                    // submit action reads the values as they are when clicked.
                    Z0_2.b(new ActionLambda(learningViewModel, passwordState, newPasswordState, confirmState, 4), buttonModifier, buttonEnabled, null, buttonColors, null, null, null,
                            X.b_2.b(864523896, new ButtonContentLambda(appState, 1), composer), composer, 805306416, 488);
                    // The target is named as the string pair "signOut" and "signOut()V" on
                    // LearningViewModel.
                    Z0_2.h(new FocusUpdateAction(0, learningViewModel, LearningViewModel.class, "signOut", "signOut()V", 0, 10), null, !appState.isBusy, null, null,
                            null, app.session.ContentSlot.signOutButtonSlot, composer, 805306368, 506);
                    PopupUiKt.StatusMessages(appState, null, composer, 8, 2);
                    composer.p(true);
                }
                return unit;
            }
        }
    }

    /**
     * Kind 0; super(3) matches the three parameters of h.
     */
    public VideoAndPasswordContent(
            ExoPlayer arg1, PlayerHolder arg2, l5.a_2 arg3, Z_2 arg4, Z_2 arg5) {
        super(3);
        this.kind = 0;
        this.playerOrState = arg1;
        this.playerOrUser = arg2;
        this.onAction = arg3;
        this.textState = arg4;
        this.visibleState = arg5;
    }

    /**
     * Kind 1: arg1 to arg3 are the current, new and confirmation password states, stored in
     * textState, visibleState and playerOrState.
     */
    public VideoAndPasswordContent(
            Z_2 arg1, Z_2 arg2, Z_2 arg3, LmsAppState arg4, LearningViewModel arg5) {
        super(3);
        this.kind = 1;
        this.textState = arg1;
        this.visibleState = arg2;
        this.playerOrState = arg3;
        this.playerOrUser = arg4;
        this.onAction = arg5;
    }
}
