/*
 * Renders one of two Compose card bodies from a single three-argument function object, with h
 * choosing the body by the variant field that each constructor fixes. Variant 2 draws a chapter
 * card: a clickable header row with number, title, optional summary and an arrow, followed by the
 * chapter's lessons when flag is true. Variant 3 reaches the default branch and draws a home book
 * card: a cover image, four text lines and an action row whose colors follow flag. In both bodies,
 * each row and column is built with the same open, configure and close sequence on the composer,
 * and both bodies return unit.
 */
package app.bookdetail;

import A0.L0_2;

import L.D1_2;
import L.E1_2;
import L.F1_2;
import L.Z0_2;

import P.S0_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.session.LearningViewModel;
import app.session.LessonCompletion;
import app.session.LessonItem;
import app.session.NativeHomeBook;
import app.session.AppColors;
import app.session.LibraryHelpersKt;
import app.session.Enrollment;

import app.broadcast.ChapterColors;

/**
 * Each instance is fixed at construction: variant picks the branch in h, target and extra carry
 * that branch's objects, and flag carries its boolean.
 */
public final class BookCardComposable extends m5.k_2 implements l5.f_2 {
    /**
     * 2 selects the chapter branch; every other value goes to the default branch, which the
     * variant-3 constructor is built for.
     */
    public final int variant;
    /**
     * In the chapter branch this is the LearningViewModel that receives header and lesson clicks;
     * in the default branch it is the NativeHomeBook being shown.
     */
    public final Object target;
    /**
     * In the chapter branch this is expansion: it sets summary lines to 3 instead of 1, shows ▲
     * instead of ▼, and lists the lessons. In the default branch it picks the action row's
     * background, icon and tint.
     */
    public final boolean flag;
    /**
     * In the chapter branch this is the Enrollment shown; in the default branch it is the String
     * passed to AuthenticatedImage as its second argument.
     */
    public final Object extra;

    /**
     * Reads the three arguments as card scope, composer and a changed bitmask, copies the fields
     * into locals and dispatches on variant. Both live branches return unit, whether they draw or
     * call composer.L().
     */
    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        b0.n_2 base = b0.n_2.a;
        X4.o_2 unit = X4.o_2.a;
        boolean flag = this.flag;
        Object extra = this.extra;
        Object target = this.target;
        switch (this.variant) {
            // Kinds 0 and 1 are foundation lambdas R8 merged here (the text field scroller's scrollable
            // modifier, a context-menu item); nothing in the app builds them (their constructors have no caller).
            /*
            case 0:
                {
                    b0.q_2 modifier = (b0.q_2) obj;
                    P.p_2 composer = (P.p_2) obj2;
                    ((Number) obj3).intValue();
                    composer.Q(805428266);
                    int rtl = composer.k(L0_2.l) == U0.k_2.Rtl ? 1 : 0;
                    ScrollerPosition position = (ScrollerPosition) target;
                    // Direction is reversed unless the orientation is horizontal and the layout is
                    // right-to-left. For example, horizontal with rtl 1 gives false, and
                    // horizontal with rtl 0 gives true.
                    boolean reverseDirection = (r.O_2) position.orientationState.getValue() == r.O_2.Vertical
                            || rtl == 0;
                    boolean positionChanged = composer.f(position);
                    Object cachedDelta = composer.G();
                    P.T_2 empty = P.l_2.a;
                    // The delta handler is rebuilt whenever position changes, so the handler
                    // always refers to the current position.
                    if (positionChanged || cachedDelta == empty) {
                        cachedDelta = new A0.h0_2(8, position);
                        composer.a0(cachedDelta);
                    }
                    P.Z_2 onDelta = P.d_2.N((l5.c_2) cachedDelta, composer);
                    Object cachedState = composer.G();
                    // The scrollable state is created only on first composition. Later position
                    // changes reach it only through onDelta.
                    if (cachedState == empty) {
                        A0.f0_2 consumer = new A0.f0_2(2, onDelta);
                        r.r_2 scrollable = new r.r_2(consumer);
                        composer.a0(scrollable);
                        cachedState = scrollable;
                    }
                    r.k0_2 scrollableState = (r.k0_2) cachedState;
                    boolean stateChanged = composer.f(scrollableState) | composer.f(position);
                    Object cachedWrapper = composer.G();
                    // The wrapper is rebuilt if either the scrollable state or the position
                    // changed, because it holds both.
                    if (stateChanged || cachedWrapper == empty) {
                        cachedWrapper = new ScrollerScrollable(scrollableState, position);
                        composer.a0(cachedWrapper);
                    }
                    ScrollerScrollable wrapper = (ScrollerScrollable) cachedWrapper;
                    b0.q_2 result = androidx.compose.foundation.gestures.a_2.b(b0.n_2.a, wrapper,
                            (r.O_2) position.orientationState.getValue(), null,
                            flag && position.maxState.g() != 0.0F, reverseDirection, null, (t.k_2) extra);
                    composer.p(false);
                    return result;
                }
            case 1:
                {
                    q.a_2 itemScope = (q.a_2) obj;
                    P.p_2 composer = (P.p_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    // If bits 6 are unset, the itemScope bits are filled in: 4 when composer.f
                    // reports a change, 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(itemScope) ? 4 : 2;
                    }
                    // Only when the masked bits equal 18 and composer.x() is true is the body
                    // skipped, with composer.L() called instead.
                    if ((changed & 19) != 18 || !composer.x()) {
                        Integer zero = 0;
                        String label = (String) ((ContextMenuLambda) target).i(composer, zero);
                        // A label for which u5.g_2.I0 is true aborts composition with
                        // IllegalStateException instead of rendering an empty item.
                        if (u5.g_2.I0(label)) {
                            throw new IllegalStateException("Label must not be blank");
                        }
                        m5.k_2 onClick = (m5.k_2) extra;
                        // The caller's itemScope bits move into the third argument's slot. For
                        // example, changed 4 shifts to 256 and stays 256 after masking with 896,
                        // and changed 2 gives 128.
                        q.m_2.b(label, this.flag, itemScope, (l5.a_2) onClick, composer, (changed << 6) & 896);
                    } else {
                        composer.L();
                    }
                    return unit;
                }
            */
            case 2:
                {
                    // cardScope is handed to m5.j_2.e with the receiver name and is not otherwise
                    // read in this branch.
                    u.v_2 cardScope = (u.v_2) obj;
                    P.p_2 composer = (P.p_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    m5.j_2.e(cardScope, "$this$Card");
                    // Unlike the default branch, changed is used as received, with no bits added.
                    // With mask 81 (64+16+1), changed 16 gives 16, so composer.L() replaces the
                    // body if composer.x() is true. Changed 0 or 17 gives 0 or 17, and the body
                    // runs.
                    if ((changed & 81) != 16 || !composer.x()) {
                        u.b_2 verticalArrangement = u.i_2.c;
                        b0.g_2 start = b0.b_2.x;
                        // Outer column of the card. verticalArrangement and start are reused later
                        // for the lesson list column.
                        u.u_2 outerColumn = u.s.a(verticalArrangement, start, composer, 0);
                        // This sequence repeats for every row and column here. Read composer.P_3
                        // and composer.m() before U(). Then call l(factory) or d0(). Then store
                        // the measure policy, locals, hash and modifier through R and K, in that
                        // order, before any child is emitted.
                        int hash = composer.P_3;
                        P.k0_2 locals = composer.m();
                        b0.q_2 outerModifier = b0.a_2.c(composer, base);
                        z0.j_2.k.getClass();
                        z0.n_2 factory = z0.i_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.d0();
                        }
                        z0.h_2 setMeasure = z0.i_2.e;
                        P.d_2.R(composer, outerColumn, setMeasure);
                        z0.h_2 setLocals = z0.i_2.d;
                        P.d_2.R(composer, locals, setLocals);
                        z0.h_2 setHash = z0.i_2.f;
                        // The hash is written when composer.O is set or when
                        // m5.j_2.a(composer.G(), hash) is false; otherwise the stored value is
                        // left as is.
                        if (composer.O || !m5.j_2.a(composer.G(), hash)) {
                            P.f0_2.K(hash, composer, hash, setHash);
                        }
                        z0.h_2 setModifier = z0.i_2.c;
                        P.d_2.R(composer, outerModifier, setModifier);
                        b0.q_2 headerModifier = androidx.compose.foundation.layout.d_2.g(
                                androidx.compose.foundation.layout.d_2.a, 48, 0.0F, 2);
                        Enrollment chapter = (Enrollment) extra;
                        LearningViewModel learningViewModel = (LearningViewModel) target;
                        // The whole header row, padding included, is the click target, and each
                        // click passes the view model and this chapter to SwitchLambda kind 17.
                        b0.q_2 clickableModifier = androidx.compose.foundation.a_2.d(headerModifier, false, null,
                                new app.core.SwitchLambda(learningViewModel, 17, chapter), 7);
                        // The same 16 is applied to the clickable header here and again to the
                        // lesson list modifier further down.
                        float padding = 16;
                        b0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(clickableModifier, padding);
                        b0.h_2 centerVertically = b0.b_2.v;
                        u.O_2 row = u.N_2.a(u.i_2.a, centerVertically, composer, 48);
                        int rowHash = composer.P_3;
                        P.k0_2 rowLocals = composer.m();
                        b0.q_2 rowModifier = b0.a_2.c(composer, paddedModifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, row, setMeasure);
                        P.d_2.R(composer, rowLocals, setLocals);
                        if (composer.O || !m5.j_2.a(composer.G(), rowHash)) {
                            P.f0_2.K(rowHash, composer, rowHash, setHash);
                        }
                        P.d_2.R(composer, rowModifier, setModifier);
                        // The text column's modifier wraps base with r0.a_2.w and u.P_2.a. In the
                        // row, the u.c_2.b element and the arrow text follow it.
                        b0.q_2 weightedModifier = r0.a_2.w(u.P_2.a, base);
                        // new u.f_2(4) arranges the heading, title and summary texts inside this
                        // column, with 6 passed as changed.
                        u.u_2 textColumn = u.s.a(new u.f_2(4), start, composer, 6);
                        int textHash = composer.P_3;
                        P.k0_2 textLocals = composer.m();
                        b0.q_2 textModifier = b0.a_2.c(composer, weightedModifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, textColumn, setMeasure);
                        P.d_2.R(composer, textLocals, setLocals);
                        if (composer.O || !m5.j_2.a(composer.G(), textHash)) {
                            P.f0_2.K(textHash, composer, textHash, setHash);
                        }
                        P.d_2.R(composer, textModifier, setModifier);
                        // Example: chapter.number 3 gives the heading "Chapter 3".
                        String heading = "Chapter " + chapter.number;
                        long primary = AppColors.primaryColor;
                        S0_2 typography = F1_2.a;
                        // Heading and title share the bold weight N0.k_2.q. They take styles m and
                        // h from the E1_2 read through composer.k(F1_2.a), and are colored with
                        // AppColors primary and secondary.
                        I0.J headingStyle = ((E1_2) composer.k(typography)).m;
                        N0.k_2 bold = N0.k_2.q;
                        D1_2.b(heading, null, primary, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, headingStyle,
                                composer, 196992, 0, 65498);
                        long secondary = AppColors.secondaryColor;
                        I0.J titleStyle = ((E1_2) composer.k(typography)).h;
                        D1_2.b(chapter.title, null, secondary, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 196992, 0, 65498);
                        // The summary sits in its own Q(-428678326) group. That group is closed by
                        // p(false) whether or not the summary is drawn, so both paths contain it.
                        composer.Q(-428678326);
                        // The summary is drawn only when u5.g_2.I0(summary) is false, in the
                        // divider color. Example: flag true allows 3 lines and flag false allows
                        // 1.
                        if (!u5.g_2.I0(chapter.summary)) {
                            long muted = AppColors.dividerColor;
                            int maxLines = flag ? 3 : 1;
                            D1_2.b(chapter.summary, null, muted, 0L, null, null, 0L, null, 0L, 2, false, maxLines, 0,
                                    null, composer, 384, 48, 120826);
                        }
                        // p(false) closes the summary group and p(true) closes the text column, so
                        // the u.c_2.b element and the arrow that follow become children of the
                        // header row, not of the text column.
                        composer.p(false);
                        composer.p(true);
                        u.c_2.b(composer, androidx.compose.foundation.layout.d_2.n(base, 12));
                        // The arrow is ▲ when flag is true and ▼ when false, bold and in the
                        // primary color, so it flips with the same flag that shows the lessons.
                        D1_2.b(flag ? "▲" : "▼", null, primary, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 196992, 0, 131034);
                        // Closes the header row. The Q(-178169702) group that follows holds the
                        // expanded part, and its p(false) runs even when flag is false.
                        composer.p(true);
                        composer.Q(-178169702);
                        // Expanded chapters list their lessons below a divider
                        if (flag) {
                            Z0_2.d(null, 0.0F, 0L, composer, 0);
                            // The lesson list modifier passes the header's padding 16 and 10 to
                            // a_2.j on base.
                            b0.q_2 listModifier = androidx.compose.foundation.layout.a_2.j(base, padding, 10);
                            u.u_2 listColumn = u.s.a(verticalArrangement, start, composer, 0);
                            int listHash = composer.P_3;
                            P.k0_2 listLocals = composer.m();
                            b0.q_2 listColumnModifier = b0.a_2.c(composer, listModifier);
                            composer.U();
                            if (composer.O) {
                                composer.l(factory);
                            } else {
                                composer.d0();
                            }
                            P.d_2.R(composer, listColumn, setMeasure);
                            P.d_2.R(composer, listLocals, setLocals);
                            if (composer.O || !m5.j_2.a(composer.G(), listHash)) {
                                P.f0_2.K(listHash, composer, listHash, setHash);
                            }
                            P.d_2.R(composer, listColumnModifier, setModifier);
                            // Q(-17994315) brackets the loop, so the number of LessonRow calls can
                            // change from one pass to the next inside one group.
                            composer.Q(-17994315);
                            // chapter.lessons is cast to a list without a check; an empty list
                            // leaves this column with no children. Each row gets a
                            // LessonCompletion built from the view model, that row's lessonItem
                            // and kind 1 as its click function, with 8 as changed.
                            for (LessonItem lessonItem : (List<LessonItem>) chapter.lessons) {
                                LibraryHelpersKt.LessonRow(lessonItem,
                                        (kotlin.jvm.functions.Function0) (Object) new LessonCompletion(learningViewModel, lessonItem, 1), (androidx.compose.runtime.Composer) composer, 8);
                            }
                            composer.p(false);
                            composer.p(true);
                        }
                        // Closes the expanded group, then the outer column opened first. This
                        // keeps every U() matched by a p(true): 3 of each when flag is false, 4
                        // when it is true.
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.L();
                    }
                    return unit;
                }
            default:
                {
                    u.v_2 cardScope = (u.v_2) obj;
                    P.p_2 composer = (P.p_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    m5.j_2.e(cardScope, "$this$Card");
                    // If none of bits 14 are set, bit 4 or bit 2 is added from
                    // composer.f(cardScope). Then mask 91 applies. Changed 16 with f false becomes
                    // 18, and the body is skipped when composer.x() is true. With f true it
                    // becomes 20, and since 20 & 91 = 16, the body runs.
                    if ((changed & 14) == 0) {
                        changed |= composer.f(cardScope) ? 4 : 2;
                    }
                    if ((changed & 91) != 18 || !composer.x()) {
                        NativeHomeBook nativeHomeBook = (NativeHomeBook) target;
                        // The cover comes first, outside the column. AuthenticatedImage receives
                        // the cover URL, the extra string, the title, the fixed tag
                        // "home-book-cover" and a_2.d(fill, 0.75F), with 224256 as changed.
                        String coverUrl = nativeHomeBook.coverImageUrl;
                        FillElement fill = androidx.compose.foundation.layout.d_2.a;
                        b0.q_2 coverModifier = androidx.compose.foundation.layout.a_2.d(fill, 0.75F);
                        String coverLabel = (String) extra;
                        String title = nativeHomeBook.title;
                        app.channel.bridge.ScreensKt.AuthenticatedImage(coverUrl, coverLabel, title, "home-book-cover", (androidx.compose.ui.Modifier) coverModifier, (androidx.compose.runtime.Composer) composer, 224256);
                        // The info column's modifier applies r0.a_2.v to cardScope and fill, then
                        // 12 through a_2.i.
                        b0.q_2 infoModifier = androidx.compose.foundation.layout.a_2.i(r0.a_2.v(cardScope, fill), 12);
                        u.b_2 arrangement = u.i_2.a;
                        u.u_2 column = u.s.a(new u.f_2(4), b0.b_2.x, composer, 6);
                        int hash = composer.P_3;
                        P.k0_2 locals = composer.m();
                        b0.q_2 columnModifier = b0.a_2.c(composer, infoModifier);
                        z0.j_2.k.getClass();
                        z0.n_2 factory = z0.i_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.d0();
                        }
                        z0.h_2 setMeasure = z0.i_2.e;
                        P.d_2.R(composer, column, setMeasure);
                        z0.h_2 setLocals = z0.i_2.d;
                        P.d_2.R(composer, locals, setLocals);
                        z0.h_2 setHash = z0.i_2.f;
                        if (composer.O || !m5.j_2.a(composer.G(), hash)) {
                            P.f0_2.K(hash, composer, hash, setHash);
                        }
                        z0.h_2 setModifier = z0.i_2.c;
                        P.d_2.R(composer, columnModifier, setModifier);
                        u.v_2 columnScope = u.v_2.a;
                        String format = nativeHomeBook.primaryFormat;
                        String formatSuffix;
                        // Example: primaryFormat "PDF" gives "eBook · PDF". A null format leaves
                        // formatSuffix null, concat then receives "", and the heading is just
                        // "eBook".
                        if (format != null) {
                            formatSuffix = " · ".concat(format);
                        } else {
                            formatSuffix = null;
                        }
                        String heading = "eBook".concat(formatSuffix == null ? "" : formatSuffix);
                        long primary = ChapterColors.primary;
                        N0.k_2 bold = N0.k_2.q;
                        // Heading and subtitle take 18 with at most 1 line; title and summary take
                        // 40 with at most 2 lines. All four are passed through d_2.e on base.
                        float singleLine = 18;
                        D1_2.b(heading, androidx.compose.foundation.layout.d_2.e(base, singleLine), primary, 0L, null,
                                bold, 0L, null, 0L, 2, false, 1, 0, null, composer, 197040, 3120, 120792);
                        long secondary = ChapterColors.secondary;
                        float doubleLine = 40;
                        D1_2.b(title, androidx.compose.foundation.layout.d_2.e(base, doubleLine), secondary, 0L, null,
                                bold, 0L, null, 0L, 2, false, 2, 0, null, composer, 197040, 3120, 120792);
                        String subtitle = nativeHomeBook.author;
                        // When u5.g_2.I0 holds for the author, a single space is drawn in color
                        // i0.u_2.f, so the text call and its 18 modifier still run. Otherwise the
                        // author is drawn in ChapterColors.muted. The summary below follows the
                        // same rule with 40.
                        String subtitleText = u5.g_2.I0(subtitle) ? " " : subtitle;
                        long subtitleColor = u5.g_2.I0(subtitle) ? i0.u_2.f : ChapterColors.muted;
                        D1_2.b(subtitleText, androidx.compose.foundation.layout.d_2.e(base, singleLine), subtitleColor,
                                0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 48, 3120, 120824);
                        String detail = nativeHomeBook.summary;
                        String detailText = u5.g_2.I0(detail) ? " " : detail;
                        long detailColor = u5.g_2.I0(detail) ? i0.u_2.f : ChapterColors.muted;
                        D1_2.b(detailText, androidx.compose.foundation.layout.d_2.e(base, doubleLine), detailColor, 0L,
                                null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 48, 3120, 120824);
                        // Placed in the column between the four texts and the action row, using
                        // r0.a_2.v on columnScope.
                        u.c_2.b(composer, r0.a_2.v(columnScope, base));
                        // Action row modifier: first d_2.e(fill, 38). Then a_2.b with the primary
                        // color when flag is true, or M_2.d of the given constant when false, plus
                        // M_2.a_3. Then a_2.k with 8 and 2.
                        b0.q_2 buttonModifier = androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.e(fill, 38),
                                        flag ? primary : app.lambdas.M_2.d(4294047225L), app.lambdas.M_2.a_3),
                                8, 0.0F, 2);
                        b0.h_2 centerVertically = b0.b_2.v;
                        u.O_2 row = u.N_2.a(u.i_2.d, centerVertically, composer, 54);
                        int rowHash = composer.P_3;
                        P.k0_2 rowLocals = composer.m();
                        b0.q_2 rowModifier = b0.a_2.c(composer, buttonModifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, row, setMeasure);
                        P.d_2.R(composer, rowLocals, setLocals);
                        if (composer.O || !m5.j_2.a(composer.G(), rowHash)) {
                            P.f0_2.K(rowHash, composer, rowHash, setHash);
                        }
                        P.d_2.R(composer, rowModifier, setModifier);
                        // Icon and tint follow flag: M5.d_2.C() with i0.u_2.c when true,
                        // r0.d_2.L() with ChapterColors.muted when false. The action text below
                        // uses the same tint choice.
                        L.c0_2.a(flag ? M5.d_2.C() : r0.d_2.L(), null, null, flag ? i0.u_2.c : ChapterColors.muted,
                                composer, 48, 4);
                        String action;
                        // Access takes precedence over preview. With access, a non-null
                        // progressPercent gives "Continue" and a null one gives "Read". Without
                        // access but with previewEnabled, previewCtaLabel is used, or "View book"
                        // when u5.g_2.I0 holds for it. Otherwise "No access". flag never changes
                        // the label, only its colors.
                        if (nativeHomeBook.hasAccess) {
                            if (nativeHomeBook.progressPercent != null) {
                                action = "Continue";
                            } else {
                                action = "Read";
                            }
                        } else if (nativeHomeBook.previewEnabled) {
                            action = nativeHomeBook.previewCtaLabel;
                            if (u5.g_2.I0(action)) {
                                action = "View book";
                            }
                        } else {
                            action = "No access";
                        }
                        D1_2.b(action, null, flag ? i0.u_2.c : ChapterColors.muted, 0L, null, bold, 0L, null, 0L, 2,
                                false, 1, 0, null, composer, 196608, 3120, 120794);
                        // Closes the action row and then the info column, matching the two U()
                        // calls of this branch.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.L();
                    }
                    return unit;
                }
        }
    }

    public BookCardComposable(ContextMenuLambda contextMenuLambda, boolean z, l5.a_2 onClick) {
        super(3);
        this.variant = 1;
        this.target = contextMenuLambda;
        this.flag = z;
        this.extra = (m5.k_2) onClick;
    }

    public BookCardComposable(ScrollerPosition position, boolean z, t.k_2 interactionSource) {
        super(3);
        this.variant = 0;
        this.target = position;
        this.flag = z;
        this.extra = interactionSource;
    }

    /**
     * Chapter-branch constructor: flag is the expansion state, the view model becomes target and
     * the chapter becomes extra.
     */
    public BookCardComposable(boolean z, LearningViewModel learningViewModel, Enrollment chapter) {
        super(3);
        this.variant = 2;
        this.flag = z;
        this.target = learningViewModel;
        this.extra = chapter;
    }

    /**
     * Default-branch constructor: the book becomes target, the string becomes extra for
     * AuthenticatedImage, and flag sets the action row colors.
     */
    public BookCardComposable(NativeHomeBook nativeHomeBook, String str, boolean z) {
        super(3);
        this.variant = 3;
        this.target = nativeHomeBook;
        this.extra = str;
        this.flag = z;
    }
}
