/*
 * Draws one piece of the learning screen chosen by the $tab given at construction: the
 * pull-to-refresh section, the discussion search field, the load-more inbox button, popup
 * diagnostics, the account card, a bordered wrapper around that card, or the offline library card.
 * h casts its three arguments to the scope, composer and change flags each case needs, skips
 * drawing when the flags and composer allow, and otherwise reads the LmsAppState snapshot stored
 * in this instance and wires taps back to LearningViewModel through FocusUpdateAction,
 * DispatchFunction or CourseActions. Case 5 nests a new instance with tab 4, so the same class
 * builds both the card frame and its content.
 */
package app.session;

import androidx.compose.foundation.layout.FillElement;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CourseContent extends m5.k_2 implements l5.f_2 {
    /**
     * Picks the branch in h; 0 to 5 have their own cases and any other value draws the offline
     * library card.
     */
    public final int $tab;
    public final LearningViewModel $vm;
    public final LmsAppState $state;

    /**
     * Arguments are only stored; all drawing happens in h. The second constructor at the end fixes
     * the tab at 2.
     */
    public CourseContent(LmsAppState state, LearningViewModel vm, int tab) {
        super(3);
        this.$tab = tab;
        this.$state = state;
        this.$vm = vm;
    }

    @Override
    public final Object h(Object scopeArg, Object composerArg, Object changedArg) {
        LearningViewModel vm = $vm;
        X4.o_2 unit = X4.o_2.a;
        LmsAppState state = $state;
        switch ($tab) {
            case 0:
                {
                    u.q_2 pullToRefreshScope = (u.q_2) scopeArg;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Every case begins the same way: cast the scope to its own type, pass it with
                    // a name string to m5.j_2.e, then test the skip condition.
                    m5.j_2.e(pullToRefreshScope, "$this$NativePortalPullToRefresh");
                    // Skips drawing only when the change flags masked with 0x51 equal exactly 16
                    // and composer.x() returns true; for example 16 qualifies, while 17 or 0
                    // always draws.
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Which section appears is decided inside renderSectionByKind from state
                        // and vm; this case only supplies them with the composer and 72.
                        LibraryHelpersKt.renderSectionByKind(state, vm, (androidx.compose.runtime.Composer) (Object) composer, 72);
                    }
                    return unit;
                }
            case 1:
                {
                    v.a_2 itemScope = (v.a_2) scopeArg;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(itemScope, "$this$item");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // The text shown comes from the state snapshot this instance was built
                        // with; each edit is routed through DispatchFunction to
                        // setDiscussionSearchQuery on $vm.
                        L.H0_2.a(state.discussionSearchQuery,
                                new app.core.DispatchFunction(1, $vm, LearningViewModel.class, "setDiscussionSearchQuery",
                                "setDiscussionSearchQuery(Ljava/lang/String;)V", 0, 21),
                                androidx.compose.foundation.layout.d_2.a, false, false, null, app.broadcast.ScreenLambdas.titleKey,
                                X.b_2.b(1399191030, new ui.SearchFieldContent(state, vm, 1), composer), null, null, null, null,
                                true, 0, 0, null, null, composer, 806879616, 12582912, 8256952);
                    }
                    return unit;
                }
            case 2:
                {
                    v.a_2 itemScope = (v.a_2) scopeArg;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(itemScope, "$this$item");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // The button label is built by ButtonContentLambda from the same state
                        // with variant 11.
                        app.core.FocusUpdateAction loadMore = new app.core.FocusUpdateAction(0, $vm, LearningViewModel.class, "loadMoreInbox", "loadMoreInbox()V", 0, 25);
                        // The button is disabled while the state is busy, so loadMoreInbox
                        // cannot be triggered again while that flag is on.
                        boolean enabled = !state.isBusy;
                        L.Z0_2.g(loadMore, androidx.compose.foundation.layout.d_2.a, enabled, null, null, null, null,
                                X.b_2.b(-1721484623, new ButtonContentLambda(state, 11), composer), composer, 805306416, 504);
                    }
                    return unit;
                }
            case 3:
                {
                    v.a_2 itemScope = (v.a_2) scopeArg;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(itemScope, "$this$item");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Shows state.popupDiagnostics with a retry action wired to
                        // retryPopupCheck on $vm.
                        app.channel.bridge.ScreensKt.diagnosticScreen(state.popupDiagnostics,
                                (kotlin.jvm.functions.Function0) (Object) new app.core.FocusUpdateAction(0, $vm, LearningViewModel.class, "retryPopupCheck", "retryPopupCheck()V", 0, 26),
                                (androidx.compose.runtime.Composer) (Object) composer, 0);
                    }
                    return unit;
                }
            case 4:
                {
                    u.v_2 cardScope = (u.v_2) scopeArg;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(cardScope, "$this$Card");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
                        // The full-width modifier padded by 16 holds every row of the account
                        // card.
                        b0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(fillWidth, 16);
                        u.b_2 topArrangement = u.i_2.a;
                        u.u_2 columnPolicy = u.s.a(new u.f_2(8), b0.b_2.x, composer, 6);
                        int compositeKeyHash = composer.P_3;
                        P.k0_2 localMap = composer.m();
                        b0.q_2 materializedModifier = b0.a_2.c(composer, paddedModifier);
                        z0.j_2.k.getClass();
                        z0.n_2 nodeFactory = z0.i_2.b;
                        composer.U();
                        // Whichever of l or d0 runs, the policy, local map, key hash and modifier
                        // below are applied next in this order.
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, columnPolicy, z0.i_2.e);
                        P.d_2.R(composer, localMap, z0.i_2.d);
                        z0.h_2 setCompositeKeyHash = z0.i_2.f;
                        // The composite key hash is written only when composer.O is set or G()
                        // differs from the current hash.
                        if (composer.O || !m5.j_2.a(composer.G(), compositeKeyHash)) {
                            P.f0_2.K(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        P.d_2.R(composer, materializedModifier, z0.i_2.c);
                        // Heading and name use textPrimary; every later row uses textSecondary.
                        long primaryColor = app.broadcast.ChapterColors.textPrimary;
                        // Rows are drawn top to bottom in call order: heading, name, optional bio,
                        // email label and value, version label and value, then the buttons.
                        L.D1_2.b("Account", null, primaryColor, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 196998, 0, 131034);
                        NativeProfile profile = state.profile;
                        String email = "";
                        NativeUser user = state.user;
                        String displayName;
                        // profile name first, then the signed-in user's name
                        if (profile != null) {
                            // When a profile exists its name is taken directly; the empty-string
                            // fallback applies only without a profile, covering both a missing
                            // user and a user whose displayName is null.
                            displayName = profile.name;
                        } else {
                            if (user != null) {
                                displayName = user.displayName;
                            } else {
                                displayName = null;
                            }
                            if (displayName == null) {
                                displayName = "";
                            }
                        }
                        N0.k_2 mediumWeight = N0.k_2.p;
                        L.D1_2.b(displayName, null, primaryColor, 0L, null, mediumWeight, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 196992, 0, 131034);
                        NativeProfile currentProfile = state.profile;
                        String headline;
                        // The bio row is left out when there is no profile or u5.g_2.I0 returns
                        // true for shortBio; the assignment inside the condition sets headline
                        // before that check runs.
                        if (currentProfile == null || u5.g_2.I0(headline = currentProfile.shortBio)) {
                            headline = null;
                        }
                        // Q here and p(false) after the optional bio enclose the conditional row,
                        // as Q and p(false) do around the editor button below; a new branch inside
                        // must stay between each pair.
                        composer.Q(-260841680);
                        if (headline != null) {
                            L.D1_2.b(headline, null, app.broadcast.ChapterColors.textSecondary, 0L, null, null, 0L, null, 0L, 2, false,
                                    3, 0, null, composer, 384, 3120, 120826);
                        }
                        composer.p(false);
                        long secondaryColor = app.broadcast.ChapterColors.textSecondary;
                        L.D1_2.b("Login email", null, secondaryColor, b4.b_2.x(11), null, mediumWeight, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 200070, 0, 131026);
                        // Email falls back like the name: the profile email when a profile exists,
                        // else the user's email, else the empty string set at the start.
                        if (currentProfile != null) {
                            email = currentProfile.email;
                        } else {
                            String userEmail;
                            if (user != null) {
                                userEmail = user.email;
                            } else {
                                userEmail = null;
                            }
                            if (userEmail != null) {
                                email = userEmail;
                            }
                        }
                        L.D1_2.b(email, null, secondaryColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer,
                                384, 3120, 120826);
                        L.D1_2.b("APK version", null, secondaryColor, b4.b_2.x(11), null, mediumWeight, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 200070, 0, 131026);
                        L.D1_2.b("v3.6.22 (code 67)", null, secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 384, 0, 131066);
                        composer.Q(-260815603);
                        boolean canEdit = state.profileEnabled;
                        LearningViewModel viewModel = $vm;
                        // Only accounts with the profile feature (profileEnabled) get the editor button. The sign-out
                        // button below is always drawn.
                        if (canEdit) {
                            L.Z0_2.g(new app.core.FocusUpdateAction(0, viewModel, LearningViewModel.class, "openAccountEditor",
                                    "openAccountEditor()V", 0, 27), fillWidth, false, null, null, null, null,
                                    app.broadcast.SettingsLambdas.editProfileLambda, composer, 805306416, 508);
                        }
                        composer.p(false);
                        // CourseActions tab 25 calls signOut on the same view model.
                        L.Z0_2.g(new CourseActions(viewModel, 25), fillWidth, false, null, null, null, null,
                                app.broadcast.SettingsLambdas.signOutLambda, composer, 805306416, 508);
                        composer.p(true);
                    }
                    return unit;
                }
            case 5:
                {
                    v.a_2 itemScope = (v.a_2) scopeArg;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(itemScope, "$this$item");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // The card frame uses r0.d_2.a with 1 and the outline color; its content
                        // is a nested CourseContent with tab 4, the account card above.
                        L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null,
                                r0.d_2.a(1, app.broadcast.ChapterColors.outline),
                                X.b_2.b(-1291686001, new CourseContent(state, vm, 4), composer), composer, 221184, 11);
                    }
                    return unit;
                }
            default:
                {
                    v.a_2 itemScope = (v.a_2) scopeArg;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(itemScope, "$this$item");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        List items = state.offlineResources;
                        int availableCount;
                        // The count is 0 at once for a non-null empty list; otherwise each entry
                        // is cast to OfflineResourceEntity and counted when its state equals
                        // "available", so states available, pending, available give 2.
                        if ((items != null ? 1 : 0) != 0 && items.isEmpty()) {
                            availableCount = 0;
                        } else {
                            Iterator iterator = items.iterator();
                            availableCount = 0;
                            while (iterator.hasNext()) {
                                if (((app.offline.OfflineResourceEntity) iterator.next()).state.equals("available")
                                        && ++availableCount < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        long sizeBytes = state.offlineStorageBytes;
                        String sizeLabel;
                        // human-readable size of the offline library
                        if (sizeBytes < 1024L) {
                            sizeLabel = sizeBytes + " B";
                        } else {
                            double kilobytes = sizeBytes / 1024.0;
                            if (kilobytes < 1024.0) {
                                sizeLabel = String.format("%.1f KB", Arrays.copyOf(new Object[]{Double.valueOf(kilobytes)}, 1));
                            } else {
                                double megabytes = kilobytes / 1024.0;
                                sizeLabel = megabytes < 1024.0
                                        ? String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(megabytes)}, 1))
                                        : String.format("%.2f GB",
                                        Arrays.copyOf(new Object[]{Double.valueOf(megabytes / 1024.0)}, 1));
                            }
                        }
                        // The subtitle joins count and size with a bullet, for example "3 saved •
                        // 1.5 KB". A tap opens the downloads panel (CourseActions tab 5).
                        app.channel.bridge.ScreensKt.ClickableCard("Offline Library", availableCount + " saved \u2022 " + sizeLabel,
                                (kotlin.jvm.functions.Function0) (Object) new CourseActions(vm, 5), (androidx.compose.runtime.Composer) (Object) composer, 6);
                    }
                    return unit;
                }
        }
    }

    /**
     * Fixes tab 2, so h draws the load-more inbox button; the argument order is vm then state,
     * unlike the main constructor.
     */
    public CourseContent(LearningViewModel vm, LmsAppState state) {
        super(3);
        this.$tab = 2;
        this.$vm = vm;
        this.$state = state;
    }
}
