/*
 * Picks and draws the video area for a link. showYoutubeLink parses videoUrl with LinkParser and
 * passes label through UrlUtils.normalizeHttpsUrl to get an optional direct URL, then takes one of
 * three paths. If the showExoPlayer holder is true and that URL exists, it calls showExoPlayer,
 * which builds an ExoPlayer for the URL. If parsing gives null, it calls showMessage with a fixed
 * text. Otherwise it calls showPlayerContent, which keeps per-link values (a counter, minimized,
 * loading, error text and three fullscreen holders) in Z_2 holders keyed on the url. Each
 * composable method follows one pattern: a bit field built from changed, a test that may run
 * composer.L() in place of the body, values cached through composer.G()/a0(), and an object stored
 * in scope.d at the end. dismissDialog clears a dialog and action pair and exits fullscreen on a
 * FullscreenController.
 */
package app.player.compose;

import L.D1_2;
import L.Z0_2;

import P.T_2;
import P.Z_2;
import P.d0_2;
import P.f0_2;
import P.k0_2;
import P.o0_2;

import android.app.Dialog;
import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.exoplayer.ExoPlayer;

import media.FullscreenMedia3PlayerKt;
import app.broadcast.ChapterColors;
import app.offline.UrlUtils;

/**
 * Holds only static members and no instance state, so all per-link state lives in the Z_2 holders
 * obtained through the composer.
 */
public abstract class YoutubePlayerUi {
    public static final float defaultHeight = 200;

    /**
     * Draws a parsed link: it sets up per-link holders, hands them to FullscreenCallbackLambda,
     * CampaignState and YouTubePlayerBox, then adds a row with the alternative-action entry and,
     * when hasUrl is true, the onDirectStream entry. changed carries one three-bit group per
     * parameter starting at bit 1: link in bits 1-3, hasUrl 4-6, onDirectStream 7-9, modifier
     * 10-12.
     */
    public static final void showPlayerContent(ParsedLink link, boolean hasUrl, l5.a_2 onDirectStream, b0.q_2 modifier, P.p_2 composer, int changed) {
        composer.S(499282452);
        int flags = changed;
        // A group the caller left at zero is filled from the composer check: 4 (bit 2) when
        // composer.f(link) is true, 2 (bit 1) when false; the next three parameters use 32/16,
        // 256/128 and 2048/1024 the same way. Non-zero groups from the caller are kept as given.
        if ((changed & 0xe) == 0)
            flags |= composer.f(link) ? 4 : 2;
        if ((changed & 0x70) == 0)
            flags |= composer.g(hasUrl) ? 32 : 16;
        if ((changed & 0x380) == 0)
            flags |= composer.h(onDirectStream) ? 256 : 128;
        if ((changed & 0x1c00) == 0)
            flags |= composer.f(modifier) ? 2048 : 1024;
        // 0x16db keeps bit 0 plus the lowest and highest bit of each group; 1170 (0x492) sets bits
        // 1, 4, 7 and 10. The test holds only when bit 0 is clear and every group carries its
        // false-check value (2, 16, 128, 1024) with its top bit clear. Only then is composer.x()
        // consulted, and if it is also true, composer.L() runs instead of the whole body.
        if ((flags & 0x16db) == 1170 && composer.x()) {
            composer.L();
        } else {
            // Both values come from composer.k; lifecycleOwner is only passed on to
            // YouTubePlayerBox, while the controller also goes into the fullscreen callback and
            // its cache check.
            androidx.lifecycle.v_2 lifecycleOwner = (androidx.lifecycle.v_2) composer.k(z1.c_2.a);
            FullscreenController fullscreenController =
                    (FullscreenController) composer.k(FullscreenControllerLocal.localFullscreenController);
            // Cache pattern used throughout: composer.G() yields an object, and if the key check
            // is true or G returned the sentinel P.l_2.a, a new object is built and passed to
            // composer.a0; otherwise G's object is used unchanged. Each Q call here is closed by
            // composer.p(false) once the value is taken.
            composer.Q(243904047);
            String url = link.url;
            boolean urlChanged = composer.f(url);
            Object obj = composer.G();
            T_2 tState = P.l_2.a;
            // Only url keys the counter, so it starts again at 0 for a new url but keeps its value
            // across passes with the same url.
            if (urlChanged || obj == tState) {
                obj = P.d_2.I(0);
                composer.a0(obj);
            }
            d0_2 updateState = (d0_2) obj;
            composer.p(false);
            // From here each holder is keyed on url and on the counter's current g() value. A
            // change in either replaces all six holders with their starting values: minimized
            // false, loading true, empty error text and three nulls.
            int state = updateState.g();
            composer.Q(243906234);
            boolean b = composer.f(url) | composer.d(state);
            Object mutState1 = composer.G();
            T_2 mutablePolicy = (T_2) T_2.q;
            if (b || mutState1 == tState) {
                mutState1 = P.d_2.J(Boolean.FALSE, mutablePolicy);
                composer.a0(mutState1);
            }
            Z_2 isPlayerMinimized = (Z_2)mutState1;
            composer.p(false);
            int state2 = updateState.g();
            composer.Q(243908825);
            boolean b1 = composer.f(url);
            boolean b2 = b1 | composer.d(state2);
            Object mutState2 = composer.G();

            if (b2 || mutState2 == tState) {
                mutState2 = P.d_2.J(Boolean.TRUE, mutablePolicy);
                composer.a0(mutState2);
            }
            Z_2 isLoading = (Z_2)mutState2;
            composer.p(false);
            int state3 = updateState.g();
            composer.Q(243911479);
            boolean b3 = composer.f(url);
            boolean b4 = b3 | composer.d(state3);
            Object mutState3 = composer.G();
            if (b4 || mutState3 == tState) {
                mutState3 = P.d_2.J("", mutablePolicy);
                composer.a0(mutState3);
            }
            Z_2 playbackError = (Z_2)mutState3;
            composer.p(false);
            int state4 = updateState.g();
            composer.Q(243914489);
            boolean b5 = composer.f(url);
            boolean b6 = b5 | composer.d(state4);
            Object mutState4 = composer.G();
            if (b6 || mutState4 == tState) {
                mutState4 = P.d_2.J(null, mutablePolicy);
                composer.a0(mutState4);
            }

            Z_2 activeFullscreenDialog = (Z_2)mutState4;
            composer.p(false);
            int state5 = updateState.g();
            composer.Q(243917689);
            boolean b7 = composer.f(url);
            boolean b8 = b7 | composer.d(state5);
            Object mutState5 = composer.G();
            if (b8 || mutState5 == tState) {
                mutState5 = P.d_2.J(null, mutablePolicy);
                composer.a0(mutState5);
            }
            Z_2 activeFullscreenAction = (Z_2)mutState5;
            composer.p(false);
            int state6 = updateState.g();
            composer.Q(243920953);
            boolean b9 = composer.f(url);
            boolean b10 = b9 | composer.d(state6);
            Object mutState6 = composer.G();
            if (b10 || mutState6 == tState) {
                mutState6 = P.d_2.J(null, mutablePolicy);
                composer.a0(mutState6);
            }
            Z_2 activeFullscreenAlternativeAction = (Z_2)mutState6;
            composer.p(false);
            Integer updateStateValue = updateState.g();
            composer.Q(243935154);
            // FullscreenCallbackLambda is rebuilt when any of the three fullscreen holders or the
            // controller fails its composer.f check. Because those holders are replaced on a url
            // or counter change, the lambda is replaced along with them.
            boolean b11 = composer.f(activeFullscreenAlternativeAction) |
                    composer.f(activeFullscreenDialog) |
                    composer.f(activeFullscreenAction) |
                    composer.f(fullscreenController);
            Object mutState7 = composer.G();
            if (b11 || mutState7 == tState) {
                mutState7 = new FullscreenCallbackLambda(
                        activeFullscreenAlternativeAction,
                        fullscreenController,
                        activeFullscreenDialog,
                        activeFullscreenAction
                );
                composer.a0(mutState7);
            }
            l5.c_2 disposer = (l5.c_2)mutState7;
            composer.p(false);
            // The callback is passed to P.d_2.c together with url and updateStateValue.
            P.d_2.c(url, updateStateValue, disposer, composer);
            Integer updateStateInt = updateState.g();
            Boolean varValue = (Boolean) isPlayerMinimized.getValue();
            String durationDesc = (String)playbackError.getValue();
            // effectKeys holds url, the counter, the minimized flag and the error text as read in
            // this pass; durationDesc is the playbackError text. The array is passed with
            // CampaignState to P.d_2.g.
            Object[] effectKeys = { url, updateStateInt, varValue, durationDesc };
            composer.Q(243941242);
            // CampaignState gets the minimized, error and loading holders plus a null fourth
            // argument. It is rebuilt only when one of those three holders fails its check; the
            // fullscreen holders are not part of it.
            boolean b12 = composer.f(isPlayerMinimized) | composer.f(playbackError) | composer.f(isLoading);
            Object mutState8 = composer.G();
            if (b12 || mutState8 == tState) {
                mutState8 = new CampaignState(
                        isPlayerMinimized,
                        playbackError,
                        isLoading,
                        null
                );
                composer.a0(mutState8);
            }
            l5.e_2 pollingEffect = (l5.e_2)mutState8;
            composer.p(false);
            P.d_2.g(effectKeys, pollingEffect, composer);
            // The fill element is applied after the caller's modifier and is reused for the inner
            // box and for the button row.
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            b0.q_2 attributesWithUrl = modifier.d(fillElement);

            u.b_2 center = u.i_2.a;
            u.f_2 policy = new u.f_2(8);
            u.u_2 verticalArrangement = u.s.a(policy, b0.b_2.x, composer, 6);
            // Node set-up sequence, repeated for the row and in the other methods: read
            // composer.P_3 and composer.m(), call composer.U(), then call composer.l(constructor)
            // when composer.O is true and composer.d0() otherwise. After that the measure setup,
            // the m() result and the modifier are applied through P.d_2.R with z0.i_2.e, .d and
            // .c.
            int n = composer.P_3;
            k0_2 composeNode = composer.m();
            b0.q_2 contentWithVerticalArrangement = b0.a_2.c(composer, attributesWithUrl);
            z0.j_2.k.getClass();
            z0.n_2 constructor = z0.i_2.b;
            composer.U();

            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }

            z0.h_2 setMeasurePolicy = z0.i_2.e;
            P.d_2.R(composer, verticalArrangement, setMeasurePolicy);
            z0.h_2 setCompositionLocals = z0.i_2.d;
            P.d_2.R(composer, composeNode, setCompositionLocals);
            z0.h_2 setCompositeKeyHash = z0.i_2.f;

            // f0_2.K runs when composer.O is true or when G() does not match n under m5.j_2.a; n
            // was captured from composer.P_3 before composer.U().
            if (composer.O || !m5.j_2.a(composer.G(), n)) {
                f0_2.K(n, composer, n, setCompositeKeyHash);
            }

            z0.h_2 setModifier = z0.i_2.c;
            P.d_2.R(composer, contentWithVerticalArrangement, setModifier);

            // The inner box content is made by X.b_2.b from YouTubePlayerBox, which receives every
            // holder above plus link, hasUrl, onDirectStream, lifecycleOwner and the controller;
            // 3078 is 0xC06, bits 1, 2, 10 and 11.
            u.c_2.a(
                    fillElement, null, false,

                    X.b_2.b(1257172424, new YouTubePlayerBox(updateState, hasUrl, onDirectStream, playbackError, link, activeFullscreenAlternativeAction, isPlayerMinimized, isLoading, lifecycleOwner, fullscreenController, activeFullscreenDialog, activeFullscreenAction), composer),
                    composer, 3078, 6);

            composer.Q(-2020845074);

            // The button row is only shown while there is no playback error.
            if (u5.g_2.I0((String)playbackError.getValue())) {
                // The row uses u.N_2.a with u.i_2.e, b0.b_2.v and 54, and repeats the column's
                // node steps with n1 and composeNode1.
                u.O_2 boxMeasurePolicy = u.N_2.a(u.i_2.e, b0.b_2.v, composer, 54);
                int n1 = composer.P_3;
                k0_2 composeNode1 = composer.m();
                b0.q_2 contentWithHorizontalArrangement = b0.a_2.c(composer, fillElement);
                composer.U();

                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.d0();
                }

                P.d_2.R(composer, boxMeasurePolicy, setMeasurePolicy);
                P.d_2.R(composer, composeNode1, setCompositionLocals);

                if (composer.O || !m5.j_2.a(composer.G(), n1)) {
                    f0_2.K(n1, composer, n1, setCompositeKeyHash);
                }

                P.d_2.R(composer, contentWithHorizontalArrangement, setModifier);
                composer.Q(-351092450);
                // PlayerStateAction with index 0 wraps activeFullscreenAlternativeAction and is
                // rebuilt only when that holder fails its check.
                boolean b13 = composer.f(activeFullscreenAlternativeAction);
                Object mutState12 = composer.G();

                if (b13 || mutState12 == tState) {
                    mutState12 = new PlayerStateAction(0, activeFullscreenAlternativeAction);
                    composer.a0(mutState12);
                }

                composer.p(false);
                // The third argument is true only when the minimized flag is true and the
                // alternative action holder is non-null; for example, minimized true with a null
                // action gives false. 805306368 is 0x30000000 (bits 28 and 29), and 506 differs
                // from 510 below only in bit 2.
                Z0_2.h((l5.a_2)mutState12, null, ((Boolean)isPlayerMinimized.getValue()).booleanValue() && (R4.b_2)activeFullscreenAlternativeAction.getValue() != null, null, null,
                        null,  PlayerMenuLambdas.fullscreenButtonLambda, composer, 805306368, 506);
                composer.Q(-351087432);

                // Shifting flags right by 6 and masking with 0xE moves onDirectStream's group from
                // bits 7-9 into bits 1-3, the slot of Z0_2.h's first argument.
                if (hasUrl) {
                    Z0_2.h(
                            onDirectStream,
                            null,
                            false,
                            null,
                            null,
                            null,
                            PlayerMenuLambdas.directStreamButtonLambda,
                            composer,
                            (flags >> 6 & 0xE) | 805306368,
                            510);
                }

                composer.p(false);
                composer.p(true);
            }

            composer.p(false);
            composer.p(true);
        }

        // After either branch, a non-null composer.r() result gets a SwitchingComposableLambda
        // built from the original arguments and the incoming changed value, not the computed
        // flags.
        o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new SwitchingComposableLambda(link, hasUrl, onDirectStream, modifier, changed, 0);
        }

    }

    /**
     * Shows videoUrl in an ExoPlayer. A PlayerStateListener2 feeds two holders: buffering, which
     * starts true, and error text, which starts empty. The player and both holders are rebuilt
     * whenever the videoUrl group equals 4, and P.d_2.d gets a PlayerDisposableEffect for the
     * player. Groups: videoUrl bits 1-3, onUseYoutube 4-6, modifier 7-9.
     */
    public static final void showExoPlayer(String videoUrl, l5.a_2 onUseYoutube, b0.q_2 modifier, P.p_2 composer, int changed) {
        composer.S(8907375);
        int flags = changed;
        if ((changed & 0xe) == 0) {
            flags |= composer.f(videoUrl) ? 4 : 2;
        }

        if ((changed & 0x70) == 0) {
            flags |= composer.h(onUseYoutube) ? 32 : 16;
        }

        if ((changed & 0x380) == 0) {
            flags |= composer.f(modifier) ? 256 : 128;
        }

        // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9; 146 (0x92) sets bits 1, 4 and 7. The test holds
        // only when bit 0 is clear and each group carries its false-check value 2, 16 or 128.
        if ((flags & 0x2db) == 146 && composer.x()) {
            composer.L();
        } else {
            Context context = (Context)composer.k(AndroidCompositionLocals_androidKt.b);
            composer.Q(1998644617);
            // state is the videoUrl group; it equals 4 when composer.f(videoUrl) returned true or
            // the caller passed 4. A group of 2, for example, keeps the earlier holders and
            // player.
            int state = flags & 0xe;
            boolean b = state == 4;
            Object mutState1 = composer.G();
            T_2 tState = P.l_2.a;
            T_2 mutablePolicy = (T_2) T_2.q;
            if (b || mutState1 == tState) {
                mutState1 = P.d_2.J(Boolean.TRUE, mutablePolicy);
                composer.a0(mutState1);
            }
            Z_2 isVideoBuffering = (Z_2)mutState1;
            composer.p(false);
            composer.Q(1998646631);
            boolean b1 = state == 4;
            Object mutState2 = composer.G();

            if (b1 || mutState2 == tState) {
                mutState2 = P.d_2.J("", mutablePolicy);
                composer.a0(mutState2);
            }
            Z_2 playerError = (Z_2)mutState2;
            composer.p(false);

            // rememberPlayerHolder is called on every pass outside the keyed blocks; its holder
            // goes to the content and to the enterFullscreen action.
            PlayerHolder playerHolder = FullscreenMedia3PlayerKt.rememberPlayerHolder((androidx.compose.runtime.Composer) composer, 0);

            composer.Q(1998650839);
            boolean b2 = state == 4;
            Object mutState = composer.G();
            if (b2 || mutState == tState) {
                m5.j_2.e(context, "context");
                // Player with its own user agent; it starts preparing the stream right away.
                F1.J httpDataSourceFactory = new F1.J();
                httpDataSourceFactory.p = "SampleLearning-Android/3.6.22";
                // The builder receives the HeaderInjectingDataSourceFactory wrapper through
                // Q1.p_2, not the bare HTTP factory.
                HeaderInjectingDataSourceFactory dataSourceFactory = new HeaderInjectingDataSourceFactory(httpDataSourceFactory);
                J1.o_2 builder = new J1.o_2(context);
                builder.b(new Q1.p_2(dataSourceFactory));
                J1.E_2 exoPlayer = (J1.E_2) builder.a();
                mutState = exoPlayer;
                exoPlayer.q(C1.F_2.a(videoUrl));
                // The listener is attached after the media item is set with q(...) and before Q()
                // is called, and the player is handed to a0 only after all of these steps.
                PlayerStateListener2 listener = new PlayerStateListener2(isVideoBuffering, playerError);
                exoPlayer.m.a(listener);
                exoPlayer.Q();
                composer.a0(mutState);
            }

            // The J1.E_2 from builder.a() is used from here through the ExoPlayer interface.
            ExoPlayer exoPlayer = (ExoPlayer)mutState;
            composer.p(false);
            // P.d_2.d receives the player both as its first argument and inside
            // PlayerDisposableEffect with index 1.
            P.d_2.d(exoPlayer, new PlayerDisposableEffect(exoPlayer, 1), composer);
            FillElement reservedSize = androidx.compose.foundation.layout.d_2.a;
            b0.q_2 containerModifier = modifier.d(reservedSize);


            u.b_2 center = u.i_2.a;

            u.f_2 policy = new u.f_2(8);

            u.u_2 arrangement = u.s.a(policy, b0.b_2.x, composer, 6);
            int n = composer.P_3;
            k0_2 currentLocals = composer.m();
            b0.q_2 finalModifier = b0.a_2.c(composer, containerModifier);

            z0.j_2.k.getClass();
            z0.n_2 provider = z0.i_2.b;
            composer.U();

            if (composer.O) {
                composer.l(provider);
            } else {
                composer.d0();
            }

            z0.h_2 setConstraints = z0.i_2.e;
            P.d_2.R(composer, arrangement, setConstraints);

            z0.h_2 setHoldings = z0.i_2.d;
            P.d_2.R(composer, currentLocals, setHoldings);

            z0.h_2 setId = z0.i_2.f;
            if (composer.O || !m5.j_2.a(composer.G(), n)) {
                f0_2.K(n, composer, n, setId);
            }

            z0.h_2 setAnimation = z0.i_2.c;
            P.d_2.R(composer, finalModifier, setAnimation);


            // VideoAndPasswordContent receives the player, the player holder, onUseYoutube and
            // both state holders.
            u.c_2.a(reservedSize, null, false,
                    X.b_2.b(-27808989, new VideoAndPasswordContent(exoPlayer, playerHolder, onUseYoutube, playerError, isVideoBuffering), composer), composer,
                    3078, 6);

            composer.Q(-951129856);

            // The row uses the same u5.g_2.I0 test on the error text as showPlayerContent, with
            // measure setup b0.b_2.u and 6.
            if (u5.g_2.I0((String)playerError.getValue())) {
                u.O_2 refListener = u.N_2.a(u.i_2.e, b0.b_2.u, composer, 6);
                int holder = composer.P_3;
                k0_2 recomposeMark = composer.m();
                b0.q_2 backPressedDispatcher = b0.a_2.c(composer, reservedSize);

                composer.U();

                if (composer.O) {
                    composer.l(provider);
                } else {
                    composer.d0();
                }

                P.d_2.R(composer, refListener, setConstraints);
                P.d_2.R(composer, recomposeMark, setHoldings);

                if (composer.O || !m5.j_2.a(composer.G(), holder)) {
                    f0_2.K(
                            holder, composer,
                            holder,
                            setId);
                }
                P.d_2.R(composer, backPressedDispatcher, setAnimation);
                composer.Q(-1119053087);
                boolean b13 = composer.f(playerHolder);
                Object mutState12 = composer.G();
                // The action is built from playerHolder, PlayerHolder.class and the
                // enterFullscreen name and signature, and is rebuilt only when playerHolder fails
                // its check.
                if (b13 || mutState12 == tState) {
                    mutState12 = new ReleasePlayerAction(0, playerHolder, PlayerHolder.class, "enterFullscreen",
                                "enterFullscreen()Lkotlin/Unit;", 8, 1);
                    composer.a0(mutState12);
                }

                l5.a_2 onFullscreen = (l5.a_2)mutState12;
                composer.p(false);
                Z0_2.h(onFullscreen, null, false, null, null, null, PlayerMenuLambdas.fullscreenAltButtonLambda, composer, 805306368, 510);
                // (flags >> 3 & 0xe) moves onUseYoutube's group from bits 4-6 into bits 1-3 for
                // Z0_2.h's first argument.
                Z0_2.h(onUseYoutube, null, false, null, null, null, PlayerMenuLambdas.useYoutubeButtonLambda,
                        composer,
                        (flags >> 3 & 0xe) | 805306368,
                        510);
                composer.p(true);
            }

            composer.p(false);
            composer.p(true);
        }

        // ParameterizedComposableLambda gets the original arguments and the incoming changed
        // value.
        o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ParameterizedComposableLambda(videoUrl, onUseYoutube, modifier, changed, 0);
        }

    }
    /**
     * Shows message text in a padded column with up to three optional actions: retry and
     * play-direct through Z0_2.b, and use-YouTube through Z0_2.g with a LabelContent; a null
     * callback leaves its action out. Groups: message 1-3, onRetry 4-6, onPlayDirect 7-9,
     * onUseYoutube 10-12, useYoutubeLabel 13-15, modifier 16-18; bit 4 of defaults (16) selects
     * the default label.
     */
    public static final void showMessage(String message, l5.a_2 onRetry, l5.a_2 onPlayDirect, l5.a_2 onUseYoutube, String useYoutubeLabel, b0.q_2 modifier, P.p_2 composer, int changed, int defaults) {
        composer.S(-1241108025);
        int flags = changed;
        if ((changed & 0xe) == 0) {
            flags |= composer.f(message) ? 4 : 2;
        }

        if ((changed & 0x70) == 0) {
            flags |= composer.h(onRetry) ? 32 : 16;
        }

        if ((changed & 0x380) == 0) {
            flags |= composer.h(onPlayDirect) ? 256 : 128;
        }

        if ((changed & 0x1c00) == 0) {
            flags |= composer.h(onUseYoutube) ? 2048 : 1024;
        }

        String localUseYoutubeLabel;
        // A defaulted label writes 24576 (0x6000, bits 13 and 14) into its group without calling
        // composer.f. Otherwise the check runs only when the caller left the group at zero, and
        // every branch just copies the argument.
        if ((defaults & 0x10) != 0) {
            flags |= 24576;
            localUseYoutubeLabel = useYoutubeLabel;
        } else if ((57344 & changed) == 0) {
            localUseYoutubeLabel = useYoutubeLabel;
            flags |= composer.f(useYoutubeLabel) ? 16384 : 8192;
        } else {
            localUseYoutubeLabel = useYoutubeLabel;
        }

        if ((changed & 458752) == 0) {
            flags |= composer.f(modifier) ? 131072 : 65536;
        }

        // 0x5b6db keeps bit 0 and the lowest and highest bit of all six groups; 74898 (0x12492)
        // sets bits 1, 4, 7, 10, 13 and 16. A defaulted label's 24576 sets bit 13 and leaves bit
        // 15 clear, so it does not prevent a match.
        if ((flags & 0x5b6db) == 74898 && composer.x()) {
            composer.L();
        } else {
            // The default text is assigned only in this branch. When composer.L() runs instead,
            // localUseYoutubeLabel keeps the passed value, and that is what ShowMessageUpdate
            // receives.
            if ((defaults & 16) != 0) {
                localUseYoutubeLabel = "Use YouTube";
            }

            b0.q_2 containerModifier = androidx.compose.foundation.a_2.b(modifier
                            .d(androidx.compose.foundation.layout.d_2.a),
                    app.lambdas.M_2.d(4279310375L),
                    app.lambdas.M_2.a_3);

            containerModifier = androidx.compose.foundation.layout.a_2.i(containerModifier, 16);


            b0.g_2 action = b0.b_2.y;

            u.b_2 center = u.i_2.a;

            u.f_2 policy = new u.f_2(10);

            // The column setup uses u.f_2(10), b0.b_2.y and 54; the node steps below repeat those
            // of the other methods.
            u.u_2 arrangement = u.s.a(policy, action, composer, 54);
            int n = composer.P_3;
            k0_2 currentLocals = composer.m();
            b0.q_2 finalModifier = b0.a_2.c(composer, containerModifier);

            z0.j_2.k.getClass();

            z0.n_2 provider = z0.i_2.b;
            composer.U();

            if (composer.O) {
                composer.l(provider);
            } else {
                composer.d0();
            }

            P.d_2.R(composer, arrangement, z0.i_2.e);
            P.d_2.R(composer, currentLocals, z0.i_2.d);

            z0.h_2 setId = z0.i_2.f;
            if (composer.O || !m5.j_2.a(composer.G(), n)) {
                f0_2.K(
                        n, composer,
                        n, setId);
            }

            P.d_2.R(composer, finalModifier, z0.i_2.c);
            // The message group stays in bits 1-3 (flags & 0xE), with 384 (bits 7 and 8) added.
            D1_2.b(message, null, i0.u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    flags & 0xE | 384, 0, 131066);
            composer.Q(1609546156);

            // Retry and play-direct use the same Z0_2.b call with the color from L.v_2.a and
            // ChapterColors.accentColor. Their flags differ only in the shift that brings onRetry
            // (>>3) or onPlayDirect (>>6) into bits 1-3.
            if (onRetry != null) {
                u.J colors = (u.J) L.v_2.a;

                Z0_2.b(onRetry, null, false, null,
                        L.v_2.a(ChapterColors.accentColor, composer),
                        null, null, null, PlayerMenuLambdas.retryButtonLambda,
                        composer, flags >> 3 & 0xE | 805306368, 494);
            }

            composer.p(false);
            composer.Q(1609552263);
            if (onPlayDirect != null) {
                u.J colors = (u.J) L.v_2.a;

                Z0_2.b(onPlayDirect, null, false, null,
                        L.v_2.a(ChapterColors.accentColor, composer),
                        null, null, null, PlayerMenuLambdas.playDirectStreamButtonLambda, composer, flags >> 6 & 0xE | 805306368,
                        494);
            }

            composer.p(false);
            composer.Q(1609559165);
            // The text comes from localUseYoutubeLabel, so with bit 4 of defaults set it is the
            // default text even if a label was passed; >>9 moves onUseYoutube's group from bits
            // 10-12.
            if (onUseYoutube != null) {
                Z0_2.g(onUseYoutube, null, false, null, null,
                        null, null,
                        X.b_2.b(493869122, new labels.LabelContent(localUseYoutubeLabel, 0),
                                composer), composer,
                        (flags >> 9 & 0xE | 805306368),
                        510);
            }

            composer.p(false);
            composer.p(true);
        }

        // ShowMessageUpdate gets localUseYoutubeLabel, which may already hold the default, along
        // with the incoming changed and defaults.
        o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ShowMessageUpdate(message, onRetry, onPlayDirect, onUseYoutube, localUseYoutubeLabel, modifier, changed, defaults);
        }

    }

    /**
     * Chooses the screen for a link. The showExoPlayer holder starts true exactly when label
     * normalizes to a non-null URL. Groups: videoUrl bits 1-3, label 4-6, modifier 7-9. Bit 1 of
     * defaults (2) makes label null and bit 2 (4) makes modifier b0.n_2.a.
     */
    public static final void showYoutubeLink(String videoUrl, String label, b0.q_2 modifier, P.p_2 composer, int changed, int defaults) {
        m5.j_2.e(videoUrl, "videoUrl");
        composer.S(2000106184);
        int flags = changed;
        if ((changed & 0xe) == 0) {
            flags |= composer.f(videoUrl) ? 4 : 2;
        }

        // A defaulted parameter gets 48 or 384 (value 3 in its group) without a composer.f call;
        // its low bit matches 146, so it does not prevent the test below from matching.
        if ((defaults & 2) != 0) {
            flags |= 48;
        } else if ((changed & 0x70) == 0) {
            flags |= composer.f(label) ? 32 : 16;
        }

        if ((defaults & 4) != 0) {
            flags |= 384;
        } else if ((changed & 0x380) == 0) {
            flags |= composer.f(modifier) ? 256 : 128;
        }

        if ((flags & 0x2db) == 146 && composer.x()) {
            composer.L();
        } else {
            // Defaults are applied only in this branch. When composer.L() runs instead, label and
            // modifier keep their passed values, and the final ShowYoutubeLinkUpdate receives
            // those.
            if ((defaults & 2) != 0) {
                label = null;
            }

            if ((defaults & 4) != 0) {
                modifier = b0.n_2.a;
            }

            composer.Q(-1048479250);
            // The parse result is rebuilt only when the videoUrl group is 4 or G returned the
            // sentinel.
            boolean b1 = (flags & 0xe) == 4;
            Object mutState = composer.G();
            T_2 tState = P.l_2.a;
            if (b1 || mutState == tState) {
                mutState = LinkParser.parse(videoUrl);
                composer.a0(mutState);
            }

            ParsedLink link = (ParsedLink)mutState;
            composer.p(false);
            composer.Q(-1048476395);
            // With label defaulted, the group holds 48, so b2 is false and the url is built only
            // when G returns the sentinel.
            boolean b2 = (flags & 0x70) == 32;
            Object mutState0 = composer.G();
            if (b2 || mutState0 == tState) {
                if (label != null) {
                    mutState0 = UrlUtils.normalizeHttpsUrl(label);
                } else {
                    mutState0 = null;
                }

                composer.a0(mutState0);
            }

            String url = (String)mutState0;
            composer.p(false);
            composer.Q(-1048464040);
            // Keyed on the videoUrl group and on url, so a new direct URL or a different videoUrl
            // resets the flag to whether url is non-null; a null url gives FALSE, so this branch
            // never picks the direct player.
            boolean b4 = (flags & 0xE) == 4 | composer.f(url);
            Object mutState2 = composer.G();
            T_2 mutablePolicy = (T_2) T_2.q;
            if (b4 || mutState2 == tState) {
                mutState2 = P.d_2.J(url != null ? Boolean.TRUE : Boolean.FALSE, mutablePolicy);
                composer.a0(mutState2);
            }

            Z_2 showExoPlayer = (Z_2)mutState2;

            composer.p(false);
            composer.Q(-1048460541);

            // The direct-player path needs the holder true and url non-null. It closes its open Q
            // groups, sets scope.d with index 0 and returns, so the parsed link is not used here.
            if (((Boolean)showExoPlayer.getValue()).booleanValue() && url != null) {
                composer.Q(-1048456048);

                boolean b5 = composer.f(showExoPlayer);
                Object mutState6 = composer.G();

                if (b5 || mutState6 == tState) {
                    mutState6 = new PlayerStateAction(1, showExoPlayer);
                    composer.a0(mutState6);
                }

                composer.p(false);
                // flags & 0x380 passes only modifier's group, which sits in bits 7-9 in both
                // methods; the url and action groups stay zero, so showExoPlayer checks them
                // itself.
                showExoPlayer(url, (l5.a_2)mutState6, modifier, composer, flags & 0x380);
                composer.p(false);
                o0_2 scope = composer.r();

                if (scope != null) {
                    scope.d = new ShowYoutubeLinkUpdate(videoUrl, label, modifier, changed, defaults, 0);
                }
                return;
            }

            composer.p(false);
            composer.Q(-1048452648);
            // A null parse result shows the fixed message. Retry and use-YouTube are passed as
            // null, and onPlayDirect is built only when url exists, so with no direct URL the
            // message has no actions.
            if (link == null) {
                composer.Q(-1048446825);
                l5.a_2 onPlayDirect = null;
                if (url != null) {
                    composer.Q(2020455374);
                    boolean b6 = composer.f(showExoPlayer);
                    Object mutState7 = composer.G();

                    if (b6 || mutState7 == tState) {
                        mutState7 = new PlayerStateAction(2, showExoPlayer);
                        composer.a0(mutState7);
                    }

                    onPlayDirect = (l5.a_2)mutState7;
                    composer.p(false);
                }

                composer.p(false);
                // 0xc36 pre-fills the message, onRetry and onUseYoutube groups (6, 48, 3072) and
                // leaves onPlayDirect's group zero, so only that one is checked. flags << 9 &
                // 0x70000 carries modifier from bits 7-9 to 16-18, and defaults 16 selects the
                // default label.
                showMessage("This YouTube link could not be opened safely.", null, onPlayDirect, null, null, modifier, composer, flags << 9 & 0x70000 | 0xc36, 16);
                composer.p(false);
                o0_2 scope = composer.r();

                if (scope != null) {
                    scope.d = new ShowYoutubeLinkUpdate(videoUrl, label, modifier, changed, defaults, 1);
                }
                return;
            }

            composer.p(false);
            // hasVideoUrl and PlayerStateAction index 3 over showExoPlayer become
            // showPlayerContent's hasUrl and onDirectStream.
            boolean hasVideoUrl = url != null;
            composer.Q(-1048438385);
            boolean urlStateChanged = composer.f(showExoPlayer);
            Object mutState1 = composer.G();
            if (urlStateChanged || mutState1 == tState) {
                mutState1 = new PlayerStateAction(3, showExoPlayer);
                composer.a0(mutState1);
            }

            composer.p(false);
            // flags << 3 & 0x1c00 moves modifier's group from bits 7-9 into showPlayerContent's
            // bits 10-12; the other three groups go in as zero.
            showPlayerContent(link, hasVideoUrl, (l5.a_2) mutState1, modifier, composer, flags << 3 & 0x1c00);
        }

        // Reached only after showPlayerContent or composer.L(); this ShowYoutubeLinkUpdate uses
        // index 2, while the two returning paths use 0 and 1.
        o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ShowYoutubeLinkUpdate(videoUrl, label, modifier, changed, defaults, 2);
        }
    }

    /**
     * Tears down a fullscreen dialog and action pair. Both values are read, the holders are set to
     * null, any dialog loses its dismiss listener and is dismissed, and the saved action runs if
     * triggerAction is true. Last, the controller's exit callback is cleared and fullscreen is
     * exited. Empty holders still lead to the callback being cleared and exitFullscreen() being
     * called.
     */
    public static final void dismissDialog(FullscreenController fullscreenController, Z_2 activeDialog,
                                           Z_2 activeAction, boolean triggerAction) {
        // Read before the holders are cleared so the dialog and action stay reachable for the
        // steps below.
        Dialog dialog = (Dialog) activeDialog.getValue();
        l5.a_2 action = (l5.a_2) activeAction.getValue();

        activeDialog.setValue(null);
        activeAction.setValue(null);

        // The listener is removed before dismiss(), so dismissing here does not invoke any
        // listener previously set on the dialog.
        if (dialog != null) {
            dialog.setOnDismissListener(null);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        // With triggerAction false or no stored action, the action is dropped; its holder was
        // already cleared either way.
        if (triggerAction && action != null) {
            action.a();
        }

        // onExitCallback is already null by the time exitFullscreen() is called.
        fullscreenController.onExitCallback = null;
        fullscreenController.exitFullscreen();
    }
}
