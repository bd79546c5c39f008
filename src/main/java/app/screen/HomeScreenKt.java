/*
 * Composable functions for the home feed and the account editor. Each function opens with
 * composer.S, and when composer.r() returns a scope it stores a restart lambda there so the call
 * can run again with the same arguments. homeScreen turns the session into a token, which is empty
 * when absent, and wraps view-model and URI-handler methods as callbacks for homeContent, whose
 * content lambda lays out the payload. Banner, book and course cards are clickable only when their
 * own condition holds. accountEditor caches editable name and bio holders, a decoded avatar and
 * per-holder callbacks in composer slots, then emits a column holding a title row, avatar card,
 * fields, save button and status texts.
 */
package app.screen;

import app.bookdetail.ComposeLambda;
import app.bookdetail.BookCardComposable;
import app.bookdetail.ComposableBranch;
import app.bookdetail.ContentLambda2;
// import app.core.SwitchLambda; (requestBringIntoView, kept as text)
import A0.L0_2;
import app.core.DispatchFunction;
import app.core.FocusUpdateAction;
import A0.z0_2;

import A3.K_2;



import L.D1_2;
import L.H0_2;
import L.Z0_2;

import P.T_2;
import P.Z_2;
import P.f0_2;
import P.k0_2;
import P.l_2;
import P.o0_2;
import P.p_2;

// import X4.o_2; (requestBringIntoView, kept as text)

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.broadcast.BlockedListLambdas;
import app.broadcast.ChapterColors;
import app.broadcast.ModerationLambda;
import app.broadcast.NoOpStringCallback;
import app.broadcast.PageStateSource;
import app.broadcast.PlaceholderContent;
import app.broadcast.RecordingAction;

import app.session.ActionItem;
import app.session.BookAccess;
import app.session.ButtonContentLambda;
import app.session.CourseAccess;
import app.session.FetchResultHandler;
import app.session.LearningViewModel;
import app.session.LmsAppState;
import app.session.NativeHomeBook;
import app.session.NativeHomeCourse;
import app.session.NativeHomePayload;
import app.session.NativeProfile;
import app.session.NativeSession;
import app.learning.SaveAccountLambda;

import b0.q_2;

import app.lambdas.M_2;

import u.J;
import u.N_2;
import u.O_2;
import u.s;
import u.u_2;

// import z0.LayoutCoordinates; (requestBringIntoView, kept as text)
import z0.n_2;

public abstract class HomeScreenKt {
    /**
     * Shows the editor for state.profile. With no profile it renders nothing and only
     * installs a restart lambda, so it composes again once a profile arrives.
     */
    public static final void accountEditor(LmsAppState state, LearningViewModel viewModel, p_2 composer, int i) {
        m5.j_2.e(state, "state");
        m5.j_2.e(viewModel, "viewModel");
        composer.S(-1404066660);
        NativeProfile profile = state.profile;
        if (profile == null) {
            o0_2 scopeUpdate = composer.r();
            if (scopeUpdate != null) {
                scopeUpdate.d = new ModerationLambda(state, viewModel, i, 14);
                return;
            }
        } else {
            o5.a_2.a(false, new FocusUpdateAction(0, viewModel, LearningViewModel.class, "closeAccountEditor", "closeAccountEditor()V", 0, 28), composer,
                    0);
            Object[] nameInputs = {profile.name};
            // Q opens a group that the p(false) after the cache step must close. Groups have to
            // balance so the composer matches the same slots on later passes; the blocks below
            // follow the same rule.
            composer.Q(-2028148284);
            boolean nameChanged = composer.f(profile);
            Object nameInit = composer.G();
            T_2 emptyValue = l_2.a;
            // The factory is rebuilt only when composer.f reports a different profile or the slot
            // still holds the empty sentinel from the first pass. Otherwise the cached lambda is
            // reused.
            if (nameChanged || nameInit == emptyValue) {
                nameInit = new PageStateSource(profile, 0);
                composer.a0(nameInit);
            }
            l5.Function0 nameFactory = (l5.Function0) nameInit;
            composer.p(false);
            // a.a_2.H receives nameInputs, which carries the current profile.name, together with
            // the cached factory. The bio holder below repeats these steps with shortBio and
            // PageStateSource tag 1.
            Z_2 nameState = (Z_2) a.a_2.H(nameInputs, null, nameFactory, composer, 8, 6);
            Object[] bioInputs = {profile.shortBio};
            composer.Q(-2028145464);
            boolean bioChanged = composer.f(profile);
            Object bioInit = composer.G();
            if (bioChanged || bioInit == emptyValue) {
                bioInit = new PageStateSource(profile, 1);
                composer.a0(bioInit);
            }
            l5.Function0 bioFactory = (l5.Function0) bioInit;
            composer.p(false);
            Z_2 bioState = (Z_2) a.a_2.H(bioInputs, null, bioFactory, composer, 8, 6);
            // The launcher's result goes to FetchResultHandler with the view model, and the
            // launcher itself is handed to the avatar card content below.
            c.i_2 launcher = b4.b_2.H(new f.a_2(0), new FetchResultHandler(viewModel, 13), composer);
            composer.Q(-2028138566);
            byte[] avatarBytes = state.profileAvatarBytes;
            boolean avatarChanged = composer.f(avatarBytes);
            Object avatarCached = composer.G();
            // Decoding runs only on the first pass or when composer.f sees a different byte array,
            // not on every recomposition.
            if (avatarChanged || avatarCached == emptyValue) {
                i0.h_2 decoded = null;
                // Null bytes, or bytes that BitmapFactory cannot decode (it then returns null),
                // leave decoded as null. That null is cached as well, so the card gets no avatar.
                if (avatarBytes != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(avatarBytes, 0, avatarBytes.length);
                    if (bitmap != null) {
                        decoded = new i0.h_2(bitmap);
                    }
                }
                avatarCached = decoded;
                composer.a0(avatarCached);
            }
            i0.h_2 avatar = (i0.h_2) avatarCached;
            composer.p(false);
            q_2 columnModifier = androidx.compose.foundation.layout.a_2.i(M5.l_2.R(androidx.compose.foundation.layout.d_2.d(1.0F),
                    M5.l_2.G(composer)), 16);
            u.b_2 arrangement = u.i_2.a;
            u_2 columnPolicy = s.a(new u.f_2(14), b0.b_2.x, composer, 6);
            int columnHash = composer.P_3;
            k0_2 columnLocals = composer.m();
            q_2 columnMaterialized = b0.a_2.c(composer, columnModifier);
            z0.j_2.k.getClass();
            n_2 constructor = z0.i_2.b;
            // Opens the column's layout node. While inserting (composer.O), a new node is built
            // from the constructor; otherwise d0 reuses the existing node. The setters that follow
            // apply to whichever node is current.
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            z0.h_2 setMeasurePolicy = z0.i_2.e;
            P.d_2.R(composer, columnPolicy, setMeasurePolicy);
            z0.h_2 setCompositionLocals = z0.i_2.d;
            P.d_2.R(composer, columnLocals, setCompositionLocals);
            z0.h_2 setCompositeKeyHash = z0.i_2.f;
            // The composite hash is written only on insert or when the hash stored in the slot
            // differs, so an unchanged node gets no redundant update.
            if (composer.O || !m5.j_2.a(composer.G(), columnHash)) {
                f0_2.K(columnHash, composer, columnHash, setCompositeKeyHash);
            }
            z0.h_2 setModifier = z0.i_2.c;
            P.d_2.R(composer, columnMaterialized, setModifier);
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            b0.h_2 centerVertically = b0.b_2.v;
            // The row repeats the column's node steps with its own policy, locals, hash and
            // fillElement.
            O_2 rowPolicy = N_2.a(u.i_2.a, centerVertically, composer, 48);
            int rowHash = composer.P_3;
            k0_2 rowLocals = composer.m();
            q_2 rowMaterialized = b0.a_2.c(composer, fillElement);
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            P.d_2.R(composer, rowPolicy, setMeasurePolicy);
            P.d_2.R(composer, rowLocals, setCompositionLocals);
            if (composer.O || !m5.j_2.a(composer.G(), rowHash)) {
                f0_2.K(rowHash, composer, rowHash, setCompositeKeyHash);
            }
            P.d_2.R(composer, rowMaterialized, setModifier);
            long titleColor = ChapterColors.primary;
            N0.k_2 titleWeight = N0.k_2.q;
            // The weight must be above zero. With the constant 1.0 the check passes and the
            // exception is never thrown.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // LayoutWeightElement(1.0F, true) lets the title take the row width left over after
            // the close button that follows.
            D1_2.b("Account", new LayoutWeightElement(1.0F, true), titleColor, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 196998, 0, 131032);
            Z0_2.h(new FocusUpdateAction(0, viewModel, LearningViewModel.class, "closeAccountEditor", "closeAccountEditor()V", 0, 29), null, false,
                    null, null, null, BlockedListLambdas.doneLambda, composer, 805306368, 510);
            // p(true) closes the row node opened by U() above; the later p(true) closes the
            // column.
            composer.p(true);
            // The card receives the cached avatar, which may be null, along with the state, the
            // view model and the launcher.
            Z0_2.c(null, null, Z0_2.i(i0.u_2.c, composer, 6), null, r0.d_2.a(1, ChapterColors.outline),
                    X.b_2.b(-1632037244, new ComposableBranch(avatar, state, viewModel, launcher, 7), composer), composer, 221184, 11);
            String name = (String) nameState.getValue();
            composer.Q(-236885062);
            boolean nameStateChanged = composer.f(nameState);
            Object nameCallback = composer.G();
            // The change callback is cached per nameState holder, so the field keeps one lambda
            // across recompositions while the holder stays the same.
            if (nameStateChanged || nameCallback == emptyValue) {
                nameCallback = new A0.f0_2(17, nameState);
                composer.a0(nameCallback);
            }
            l5.c_2 onNameChange = (l5.c_2) nameCallback;
            composer.p(false);
            H0_2.a(name, onNameChange, fillElement, false, false, null, BlockedListLambdas.headerContentLambda, null, null, null, null, null, true, 0, 0,
                    null, null, composer, 1573248, 12582912, 8257464);
            String bio = (String) bioState.getValue();
            composer.Q(-236877506);
            boolean bioStateChanged = composer.f(bioState);
            Object bioCallback = composer.G();
            if (bioStateChanged || bioCallback == emptyValue) {
                bioCallback = new A0.f0_2(18, bioState);
                composer.a0(bioCallback);
            }
            l5.c_2 onBioChange = (l5.c_2) bioCallback;
            composer.p(false);
            // The bio field uses the same cached-callback step and also passes extra content built
            // from bioState through L.n_2.
            H0_2.a(bio, onBioChange, fillElement, false, false, null, BlockedListLambdas.bodyContentLambda, null,
                    X.b_2.b(612333872, new L.n_2(5, bioState), composer), null, null, null, false, 5, 3, null, null, composer, 1573248,
                    905970048, 7598008);
            NoOpStringCallback noOpCallback = NoOpStringCallback.INSTANCE;
            X.a_2 emailLabel = BlockedListLambdas.footerContentLambda;
            X.a_2 emailTrailing = BlockedListLambdas.extraContentLambda;
            // The email comes from profile.email, and its edits go to NoOpStringCallback rather
            // than to any state holder here.
            H0_2.a(profile.email, noOpCallback, fillElement, false, true, null, emailLabel, null, emailTrailing, null, null, null, true, 0, 0,
                    null, null, composer, 1597872, 12583296, 8253352);
            // Saving is disabled while state.isBusy is set. SaveAccountLambda gets the state holders
            // rather than snapshot strings.
            boolean enabled = !state.isBusy;
            J buttonDefaults = (J) L.v_2.a;
            L.u_2 buttonColors = L.v_2.a(ChapterColors.accent, composer);
            Z0_2.b(new SaveAccountLambda(viewModel, nameState, bioState, 1), fillElement, enabled, null, buttonColors, null, null, null,
                    X.b_2.b(1131361154, new ButtonContentLambda(state, 12), composer), composer, 805306416, 488);
            // The error text sits inside its own Q group, so the slots after it line up whether or
            // not it is emitted. It is shown only when u5.g_2.I0 is false for state.error.
            composer.Q(-236846901);
            if (!u5.g_2.I0(state.error)) {
                long errorColor = M_2.d(4288615707L);
                N0.k_2 messageWeight = N0.k_2.p;
                D1_2.b(state.error, null, errorColor, 0L, null, messageWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992,
                        0, 131034);
            }
            composer.p(false);
            composer.Q(-236843281);
            // The success line follows the same rule, using state.message and its own color.
            if (!u5.g_2.I0(state.message)) {
                long successColor = M_2.d(4279657780L);
                N0.k_2 messageWeight = N0.k_2.p;
                D1_2.b(state.message, null, successColor, 0L, null, messageWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        196992, 0, 131034);
            }
            composer.p(false);
            composer.p(true);
            // The filled path registers ModerationLambda tag 13; the empty-profile path registers
            // tag 14.
            o0_2 scopeUpdate = composer.r();
            if (scopeUpdate != null) {
                scopeUpdate.d = new ModerationLambda(state, viewModel, i, 13);
            }
        }
    }

    public static final void homeContent(NativeHomePayload payload, String token, DispatchFunction openCourse, DispatchFunction openBook, DispatchFunction openUri, p_2 composer,
            int i) {
        // There is no skip check here, so the body runs on every call.
        composer.S(1747102384);
        q_2 modifier = androidx.compose.foundation.layout.d_2.d(1.0F);
        J contentPadding = (J) androidx.compose.foundation.layout.a_2.a(0.0F, 16, 1);
        u.b_2 arrangement = u.i_2.a;
        // The layout gets a fill fraction of 1.0, content padding built from 0 and 16, and
        // u.f_2(24) as its arrangement. ContentLambda2 receives the payload, the token and the
        // three callbacks.
        D1.j_2.c(modifier, null, contentPadding, new u.f_2(24), null, null, false,
                new ContentLambda2(payload, openCourse, openBook, openUri, token, 6), composer, 24966, 234);
        o0_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new w.k_2(payload, token, openCourse, openBook, openUri, i, 2);
        }
    }

    public static final void homeScreen(LmsAppState state, LearningViewModel viewModel, p_2 composer, int i) {
        m5.j_2.e(state, "state");
        m5.j_2.e(viewModel, "viewModel");
        composer.S(-1196497722);
        z0_2 uriHandler = (z0_2) composer.k(L0_2.p);
        NativeSession session = state.session;
        String sessionToken;
        if (session != null) {
            sessionToken = session.accessToken;
        } else {
            sessionToken = null;
        }
        // A missing session or access token becomes "", so homeContent always receives a non-null
        // string.
        String token = sessionToken == null ? "" : sessionToken;
        // Each DispatchFunction binds one receiver method by name and signature. openUri calls the
        // handler read from L0_2.p, not the view model.
        DispatchFunction openCourse = new DispatchFunction(1, viewModel, LearningViewModel.class, "openHomeCourse", "openHomeCourse(Ljava/lang/String;)V", 0, 22);
        DispatchFunction openBook = new DispatchFunction(1, viewModel, LearningViewModel.class, "openHomeBook", "openHomeBook(Ljava/lang/String;)V", 0, 23);
        DispatchFunction openUri = new DispatchFunction(1, uriHandler, z0_2.class, "openUri", "openUri(Ljava/lang/String;)V", 0, 24);
        homeContent(state.home, token, openCourse, openBook, openUri, composer, 8);
        o0_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ModerationLambda(state, viewModel, i, 7);
        }
    }

    public static final void homeBanner(ActionItem item, l5.Function0 onClick, p_2 composer, int i) {
        composer.S(-274490718);
        int dirty;
        // The low bits describe item. When the caller leaves them zero, composer.f decides: 4 if
        // item changed, 2 if not.
        if ((i & 0xe) == 0) {
            dirty = (composer.f(item) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Bits 0x70 do the same for onClick, with 32 or 16. Masking with 0x5b keeps these bits and
        // bit 0. A result of 18 (2 + 16) means both arguments are unchanged and nothing is forced,
        // so the body is skipped with L() when composer.x() allows it. A changed item gives 20,
        // and the card is built again.
        if ((((i & 0x70) == 0 ? dirty | (composer.h(onClick) ? 32 : 16) : dirty) & 0x5b) == 18 && composer.x()) {
            composer.L();
        } else {
            // The card is clickable only when u5.g_2.I0 is false for item.target. Its modifier
            // carries "home-banner:" plus the id, for example "home-banner:b7" for id "b7".
            Z0_2.c(androidx.compose.foundation.a_2.d(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.n(b0.n_2.a,
                    320), 2.15F), "home-banner:".concat(item.id)), !u5.g_2.I0(item.target), null, onClick, 6), null,
                    Z0_2.i(ChapterColors.primary, composer, 6), null, null, X.b_2.b(201450224, new app.bookdetail.ContentLambda(16, item), composer), composer, 196608,
                    26);
        }
        o0_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposeLambda(i, 17, item, onClick);
        }
    }

    public static final void homeBook(NativeHomeBook book, String token, RecordingAction onClick, p_2 composer, int i) {
        composer.S(-1177728729);
        // The same access result enables the click and is also passed into BookCardComposable.
        boolean canOpenHomeBook = BookAccess.isAccessible(book);
        // homeBook has no change check, so the card is rebuilt on each call.
        Z0_2.c(androidx.compose.foundation.a_2.d(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.n(b0.n_2.a,
                190), 460), "home-book:".concat(book.bookId)), canOpenHomeBook, null, onClick, 6), null, Z0_2.i(i0.u_2.c, composer, 6), null,
                r0.d_2.a(1, ChapterColors.outline), X.b_2.b(-108169703, new BookCardComposable(book, token, canOpenHomeBook), composer), composer, 221184,
                10);
        o0_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new K_2(book, token, onClick, i, 13);
        }
    }

    public static final void homeCourse(NativeHomeCourse course, l5.Function0 onClick, p_2 composer, int i) {
        composer.S(569514818);
        int dirty;
        if ((i & 0xe) == 0) {
            dirty = (composer.f(course) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Same skip rule as homeBanner, applied to course and onClick.
        if ((((i & 0x70) == 0 ? dirty | (composer.h(onClick) ? 32 : 16) : dirty) & 0x5b) == 18 && composer.x()) {
            composer.L();
        } else {
            boolean clickable;
            // A course opens when it is enrolled, or when CourseAccess allows it anyway.
            if (!course.isEnrolled && !CourseAccess.isAccessible(course)) {
                // For example, a course that is not enrolled and fails CourseAccess gets false.
                // That same flag reaches the F.i_2 content.
                clickable = false;
            } else {
                clickable = true;
            }
            Z0_2.c(androidx.compose.foundation.a_2.d(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.n(b0.n_2.a,
                    260), 356), "home-course:".concat(course.courseId)), clickable, null, onClick, 6), null, Z0_2.i(i0.u_2.c, composer, 6), null,
                    r0.d_2.a(1, ChapterColors.outline), X.b_2.b(1045455760, new F.i_2(2, course, clickable), composer), composer, 221184, 10);
        }
        o0_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposeLambda(i, 18, course, onClick);
        }
    }

    public static final void sectionHeader(String title, p_2 composer, int i) {
        composer.S(801078151);
        // With one parameter the mask is 0xb. An unchanged title gives 2, which lets the body be
        // skipped when composer.x() allows; a changed title gives 4.
        if ((((i & 0xe) == 0 ? (composer.f(title) ? 4 : 2) | i : i) & 0xb) == 2 && composer.x()) {
            composer.L();
        } else {
            Z0_2.c(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.a, 16, 0.0F, 2),
                    null, Z0_2.i(i0.u_2.c, composer, 6), null, r0.d_2.a(1, ChapterColors.outline),
                    X.b_2.b(265189077, new A3.M_2(title, 8), composer), composer, 221190, 10);
        }
        o0_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new PlaceholderContent(i, 3, title);
        }
    }

    public static final void captionText(String text, p_2 composer, int i) {
        composer.S(474065218);
        int dirty;
        if ((i & 0xe) == 0) {
            dirty = i | (composer.f(text) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((dirty & 0xb) == 2 && composer.x()) {
            composer.L();
        } else {
            long color = ChapterColors.primary;
            N0.k_2 weight = N0.k_2.q;
            // dirty & 0xe forwards only the text's change bits to the text call, combined with the
            // fixed flags 0x301b0.
            D1_2.b(text, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.a, 16, 10), color,
                    0L, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x301b0, 0, 131032);
        }
        o0_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new PlaceholderContent(i, 4, text);
        }
    }

    // requestBringIntoView below is foundation's BringIntoViewRequester helper (scrollIntoView /
    // defaultBringIntoViewParent) that R8 merged into this file class. No app code calls it (its
    // only caller is app/screen/ChildDispatch.kt, the decompiled BringIntoViewRequesterNode); the
    // served library runs its own. It names library internals, so it stays here as text.
    // /**
    //  * Does nothing unless node is attached. Otherwise it uses the handler found under
    //  * BringIntoViewResponderNode.key, or a FallbackRelocationHandler that asks the Android view to
    //  * scroll.
    //  */
    // public static final Object requestBringIntoView(z0.l_2 node, h0.Rect rect, d5.c_2 completion) {
    //     boolean attached = ((b0.p_2) node).l.x;
    //     o_2 unit = o_2.a;
    //     if (attached) {
    //         LayoutCoordinates currentCoordinates = (LayoutCoordinates) z0.f_2.s(node);
    //         RelocationHandler relocationHandler;
    //         if (!((b0.p_2) node).l.x) {
    //             relocationHandler = null;
    //         } else {
    //             RelocationHandler providedHandler = (RelocationHandler) z0.f_2.j(node, BringIntoViewResponderNode.key);
    //             relocationHandler = providedHandler == null ? new FallbackRelocationHandler(node) : providedHandler;
    //         }
    //         if (relocationHandler != null) {
    //             Object result = relocationHandler.bringIntoView(currentCoordinates, new SwitchLambda(rect, 16, currentCoordinates), completion);
    //             // The suspended marker must be passed up unchanged so the caller resumes later;
    //             // any other result completes with unit.
    //             if (result == app.nullcheck.CoroutineSingletons.COROUTINE_SUSPENDED) {
    //                 return result;
    //             }
    //         }
    //     }
    //     return unit;
    // }
}
