/*
 * Sizes a box from the available width and fills it either with the hosted player view, plus a
 * progress indicator while loading, or with a message panel. errorMessageState is read on each run
 * to choose the branch. The player, playing, loading, error, controls and quality states go to
 * YouTubePlayerViewFactory, so the view's listeners write back into the states this box reads.
 */
package app.player.compose;

import L.V0_2;

import P.Z_2;
import P.d0_2;
import P.f0_2;
import P.k0_2;

import lambdas.LifecycleAction;
import lambdas.StateAction;

/**
 * Draws the player area. It shows the player view while the error message is blank, and the
 * message otherwise.
 */
public final class YouTubePlayerBox extends m5.k_2 implements l5.f_2 {
  public final androidx.lifecycle.v_2 lifecycleOwner;
  public final boolean fullscreenEnabled;
  public final Z_2 playerState;
  public final Z_2 playingState;
  public final Z_2 showControlsState;
  public final Z_2 qualityState;
  public final Z_2 loadingState;
  public final d0_2 origin;
  public final Z_2 errorMessageState;
  public final ParsedLink link;
  public final FullscreenController playbackListener;
  public final l5.a_2 onRetry;

  public YouTubePlayerBox(final d0_2 origin, final boolean fullscreenEnabled, final l5.a_2 onRetry,
      final Z_2 errorMessageState, final ParsedLink link, final Z_2 playerState, final Z_2 playingState,
      final Z_2 loadingState, final androidx.lifecycle.v_2 lifecycleOwner, final FullscreenController playbackListener,
      final Z_2 showControlsState, final Z_2 qualityState) {
    super(3);
    this.lifecycleOwner = lifecycleOwner;
    this.fullscreenEnabled = fullscreenEnabled;
    this.playerState = playerState;
    this.playingState = playingState;
    this.showControlsState = showControlsState;
    this.qualityState = qualityState;
    this.loadingState = loadingState;
    this.origin = origin;
    this.errorMessageState = errorMessageState;
    this.link = link;
    this.playbackListener = playbackListener;
    this.onRetry = onRetry;
  }

  @Override
  public final Object h(final Object scopeArg, final Object composerArg, final Object changedArg) {
    final androidx.compose.foundation.layout.c_2 boxWithConstraintsScope = (androidx.compose.foundation.layout.c_2) scopeArg;
    final P.p_2 composer = (P.p_2) composerArg;
    final int changed = ((Number) changedArg).intValue();
    final int finalChanged = changed;
    // When the scope bits (mask 14) of the changed flags are unset, they are filled from
    // composer.f on the scope: 4 if it returns true, 2 otherwise.
    final int shiftedChanged = (finalChanged & 14) == 0 ? finalChanged | (composer.f(boxWithConstraintsScope) ? 4 : 2) : finalChanged;
    // With the masked flags equal to 18 and composer.x() true, only composer.L() runs and nothing
    // below is emitted.
    if ((shiftedChanged & 91) == 18 && composer.x()) {
      composer.L();
    } else {
      // at least the minimum height, otherwise a 16:9 share of the available width
      final U0.e_2 viewHeight = (U0.e_2) W2.s.I(new U0.e_2(YoutubePlayerUi.defaultHeight), new U0.e_2(U0.a_2.e(boxWithConstraintsScope.b) ? boxWithConstraintsScope.a.b0(U0.a_2.i(boxWithConstraintsScope.b)) * 9.0F / 16.0F : Float.POSITIVE_INFINITY));
      final b0.q_2 boxModifier = androidx.compose.foundation.a_2
          .b(androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.a, viewHeight.l), i0.u_2.b, app.lambdas.M_2.a_3);
      final x0.H measurePolicy = u.n_2.e(b0.b_2.l, false);
      final int compositeKeyHash = composer.P_3;
      final k0_2 localMap = composer.m();
      b0.q_2 materializedModifier = b0.a_2.c(composer, boxModifier);
      final z0.n_2 nodeFactory = z0.i_2.b;
      // composer.U() is balanced by composer.p(true) at the end of this branch; the node is
      // created through nodeFactory when composer.O is set and reused through d0 otherwise.
      composer.U();
      if (composer.O) {
        composer.l(nodeFactory);
      } else {
        composer.d0();
      }

      P.d_2.R(composer, measurePolicy, z0.i_2.e);
      P.d_2.R(composer, localMap, z0.i_2.d);
      final z0.h_2 setCompositeKeyHash = z0.i_2.f;
      // The key hash is written only for a new node or when the value stored in the composer
      // differs from the current one.
      if (composer.O || !m5.j_2.a(composer.G(), compositeKeyHash)) {
        f0_2.K(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
      }

      P.d_2.R(composer, materializedModifier, z0.i_2.c);
      final androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
      final String errorMessage = (String) errorMessageState.getValue();
      // Each branch opens with composer.Q under its own key and closes with composer.p(false), so
      // the two branches keep separate groups.
      if (u5.g_2.I0(errorMessage)) {
        composer.Q(1653951796);
        androidx.compose.ui.viewinterop.a_2.a(new YouTubePlayerViewFactory(this.link, playerState, playingState, loadingState, errorMessageState, lifecycleOwner, playbackListener, showControlsState, qualityState),
            androidx.compose.foundation.layout.d_2.d(1.0F), new LifecycleAction(5, lifecycleOwner), null, composer, 48, 20);
        if ((Boolean) loadingState.getValue()) {
          final long progressColor = i0.u_2.c;
          V0_2.a(boxScope.a(b0.n_2.a, b0.b_2.p), progressColor, 0.0F, 0L, 0, composer, 48, 28);
        }

        composer.p(false);
      } else {
        composer.Q(1659829613);
        composer.Q(-1747569043);
        // The StateAction for origin is stored in the composer and rebuilt only when origin
        // changed or the slot still holds P.l_2.a, so recompositions reuse one instance.
        final boolean originChanged = composer.f(origin);
        Object stateAction = composer.G();
        if (originChanged || stateAction == P.l_2.a) {
          stateAction = new StateAction(2, origin);
          composer.a0(stateAction);
        }
        composer.p(false);
        // The retry action goes in only when fullscreenEnabled is true; otherwise null takes its
        // place.
        YoutubePlayerUi.showMessage(errorMessage, (l5.a_2) stateAction, fullscreenEnabled ? onRetry : null, null, null, boxScope.a(b0.n_2.a, b0.b_2.p), composer, 3072, 16);
        composer.p(false);
      }

      composer.p(true);
    }

    return X4.o_2.a;
  }
}
