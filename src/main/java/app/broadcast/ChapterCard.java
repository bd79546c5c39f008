/*
 * Draws the body of one course-preview chapter card: a header row with "CHAPTER n", the chapter
 * title and an expand or collapse icon, then, only when expanded is true, one row per lesson with
 * its title, an optional duration and a "Free preview" or "Locked" badge. The caller passes the
 * card scope, the composer and an int of change flags to invoke, and all other input comes from
 * the four fields fixed at construction. Header clicks go to onHeaderClick, while lesson clicks go
 * through a remembered SwitchLambda built from onLessonClick and the lesson. Colours come from
 * ChapterColors.
 */
package app.broadcast;

import L.D1_2;
import app.core.SwitchLambda;
import app.session.CoursePreviewMedia;
import app.session.NativeCoursePreviewChapter;
import app.session.NativeCoursePreviewLesson;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Each nested row or column in invoke repeats one call sequence; every composer.U() is later
 * matched by a composer.p(true), and every composer.Q(int) by a composer.p(false), so a new child
 * layout or conditional block must keep those pairs balanced on every path.
 */
public final class ChapterCard extends Lambda implements Function3 {
    public final SwitchLambda onHeaderClick;
    public final boolean expanded;
    public final NativeCoursePreviewChapter section;
    public final l5.c_2 onLessonClick;

    public ChapterCard(SwitchLambda onHeaderClick, boolean expanded, NativeCoursePreviewChapter section, l5.c_2 onLessonClick) {
        super(3);
        this.onHeaderClick = onHeaderClick;
        this.expanded = expanded;
        this.section = section;
        this.onLessonClick = onLessonClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        u.v_2 cardScope = (u.v_2) p1;
        P.p_2 composer = (P.p_2) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Change flags are masked with 0x51 (bits 0, 4 and 6); only a result of exactly 16
        // together with composer.x() returning true calls composer.L() instead of drawing, so
        // changed 16 can take that branch while 17 or 80 always draws.
        if ((changed & 0x51) == 16 && composer.x()) {
            composer.L();
        } else {
            b0.n_2 modifier = b0.n_2.a;
            // The header modifier chain starts from the layout base, adds the onHeaderClick
            // handler and then the 14 padding.
            b0.q_2 headerClickable = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.d_2.a, false, null, onHeaderClick, 7);
            // Shared by the header padding and, together with 12, by every lesson row, so changing
            // it shifts both.
            float padding = 14;
            b0.q_2 headerPadded = androidx.compose.foundation.layout.a_2.i(headerClickable, padding);
            b0.h_2 centerVertically = b0.b_2.v;
            // Header row: chapter label and title, followed by the expand/collapse icon
            u.O_2 headerPolicy = u.N_2.a(u.i_2.a, centerVertically, composer, 48);
            // The hash is read before the node is emitted and written further down only when
            // composer.O is true or composer.G() returns a different value.
            int headerKeyHash = composer.P_3;
            P.k0_2 headerLocals = composer.m();
            b0.q_2 headerModifier = b0.a_2.c(composer, headerPadded);
            z0.j_2.k.getClass();
            z0.n_2 nodeFactory = z0.i_2.b;
            composer.U();
            // composer.O chooses composer.l(nodeFactory) over composer.d0(); the same choice is
            // made before each nested layout below.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            z0.h_2 setPolicy = z0.i_2.e;
            // Policy, locals, key hash and modifier go through the z0.i_2 setters in this order
            // for every node in the method.
            P.d_2.R(composer, headerPolicy, setPolicy);
            z0.h_2 setLocals = z0.i_2.d;
            P.d_2.R(composer, headerLocals, setLocals);
            z0.h_2 setKeyHash = z0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.G(), headerKeyHash)) {
                P.f0_2.K(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            z0.h_2 setModifier = z0.i_2.c;
            P.d_2.R(composer, headerModifier, setModifier);
            // Both this title column and each lesson's details column take a modifier derived from
            // this row scope, with the icon or badge drawn after them in the same row.
            u.P_2 rowScope = u.P_2.a;
            b0.q_2 weighted = r0.a_2.w(rowScope, modifier);
            u.b_2 arrangeTop = u.i_2.c;
            b0.g_2 alignStart = b0.b_2.x;
            u.u_2 titlePolicy = u.s.a(arrangeTop, alignStart, composer, 0);
            int titleKeyHash = composer.P_3;
            P.k0_2 titleLocals = composer.m();
            b0.q_2 titleModifier = b0.a_2.c(composer, weighted);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            P.d_2.R(composer, titlePolicy, setPolicy);
            P.d_2.R(composer, titleLocals, setLocals);
            if (composer.O || !Intrinsics.areEqual(composer.G(), titleKeyHash)) {
                P.f0_2.K(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            P.d_2.R(composer, titleModifier, setModifier);
            NativeCoursePreviewChapter chapter = section;
            // The chapter number is appended as text, so number 3 gives "CHAPTER 3"; label and
            // title share weight N0.k_2.q but use the accent and textPrimary colours respectively.
            String chapterLabel = "CHAPTER " + chapter.number;
            long accent = ChapterColors.accent;
            N0.k_2 strongWeight = N0.k_2.q;
            D1_2.b(chapterLabel, null, accent, 0L, null, strongWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
            long textColor = ChapterColors.textPrimary;
            D1_2.b(chapter.title, null, textColor, 0L, null, strongWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
            composer.p(true);
            // Fixed when the card lambda is constructed, this one flag picks the icon, its content
            // description and whether any lesson rows are drawn.
            boolean isExpanded = expanded;
            // Icons are built once and cached in their static holders
            o0.e_2 icon;
            if (isExpanded) {
                // The expanded and collapsed icons live in separate holders, W2.s.l and a.a_2.a;
                // each is null until the first card in that state builds its path, and every later
                // card reuses it.
                icon = W2.s.l;
                if (icon == null) {
                    o0.d_2 builder = new o0.d_2("Filled.ExpandLess", false);
                    int defaultFillType = o0.A_2.a;
                    app.lambdas.V_2 fill = new app.lambdas.V_2(i0.u_2.b);
                    ArrayList list = new ArrayList<>(32);
                    list.add(new o0.l_2(12.0F, 8.0F));
                    list.add(new o0.q_2(-6.0F, 6.0F));
                    list.add(new o0.q_2(1.41F, 1.41F));
                    list.add(new o0.k_2(12.0F, 10.83F));
                    list.add(new o0.q_2(4.59F, 4.58F));
                    list.add(new o0.k_2(18.0F, 14.0F));
                    list.add(o0.h_2.b);
                    o0.d_2.a(builder, list, fill);
                    icon = builder.b();
                    W2.s.l = icon;
                }
            } else {
                icon = a.a_2.a;
                if (icon == null) {
                    o0.d_2 builder = new o0.d_2("Filled.ExpandMore", false);
                    int defaultFillType = o0.A_2.a;
                    app.lambdas.V_2 fill = new app.lambdas.V_2(i0.u_2.b);
                    ArrayList list = new ArrayList<>(32);
                    list.add(new o0.l_2(16.59F, 8.59F));
                    list.add(new o0.k_2(12.0F, 13.17F));
                    list.add(new o0.k_2(7.41F, 8.59F));
                    list.add(new o0.k_2(6.0F, 10.0F));
                    list.add(new o0.q_2(6.0F, 6.0F));
                    list.add(new o0.q_2(6.0F, -6.0F));
                    list.add(o0.h_2.b);
                    o0.d_2.a(builder, list, fill);
                    icon = a.a_2.a = builder.b();
                }
            }
            // The description is "Collapse" when expanded and "Expand" otherwise; the icon is
            // tinted textPrimary, matching the chapter title.
            L.c0_2.a(icon, isExpanded ? "Collapse" : "Expand", null, textColor, composer, 3072, 4);
            composer.p(true);
            if (isExpanded) {
                // chapter.lessons must be an ArrayList of NativeCoursePreviewLesson at runtime or
                // the casts throw ClassCastException; an empty list leaves only the header.
                for (NativeCoursePreviewLesson lesson : (ArrayList<NativeCoursePreviewLesson>) chapter.lessons) {
                    // A lesson with isFreePreview true but no media counts as locked: it gets no
                    // click handler, a locked label string and the "Locked" badge.
                    boolean freePreview = lesson.isFreePreview;
                    CoursePreviewMedia preview = lesson.media;
                    // Only free lessons that have media can be opened
                    boolean playable = freePreview && preview != null;
                    // Every lesson row, playable or not, gets the same background built from
                    // app.lambdas.M_2.d and app.lambdas.M_2.a_3.
                    b0.q_2 background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.a,
                            app.lambdas.M_2.d(4294507260L), app.lambdas.M_2.a_3);
                    composer.Q(-949484613);
                    b0.q_2 clickModifier;
                    if (playable) {
                        composer.Q(-921796887);
                        l5.c_2 onClick = onLessonClick;
                        // The stored click action is replaced only when either composer.f check
                        // reports a change in onLessonClick or lesson, or the slot still holds
                        // P.l_2.a; otherwise the SwitchLambda from an earlier render is reused.
                        boolean inputsChanged = composer.f(onClick) | composer.f(lesson);
                        Object rememberedValue = composer.G();
                        if (inputsChanged || rememberedValue == P.l_2.a) {
                            rememberedValue = new SwitchLambda(onClick, 25, lesson);
                            composer.a0(rememberedValue);
                        }
                        Function0 clickAction = (Function0) rememberedValue;
                        composer.p(false);
                        clickModifier = androidx.compose.foundation.a_2.d(modifier, false, null, clickAction, 7);
                    } else {
                        // Locked rows keep the bare modifier, so they get no click handler.
                        clickModifier = modifier;
                    }
                    composer.p(false);
                    // The background comes before the click modifier, then padding 14 and 12 are
                    // added and a string label is attached: a playable lesson uses its media id,
                    // for example "free-preview-lesson:m1", and a locked one its lesson id, for
                    // example "locked-preview-lesson:l7".
                    b0.q_2 lessonTagged = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.j(background.d(clickModifier),
                            padding, 12),
                            playable ? P.f0_2.Q("free-preview-lesson:", preview != null ? preview.id : null)
                            : "locked-preview-lesson:".concat(lesson.id));
                    u.b_2 arrangeStart = u.i_2.a;
                    // The lesson row and both badge rows use the same u.i_2.a arrangement and
                    // vertical alignment as the header row.
                    u.O_2 lessonPolicy = u.N_2.a(arrangeStart, centerVertically, composer, 48);
                    int lessonKeyHash = composer.P_3;
                    P.k0_2 lessonLocals = composer.m();
                    b0.q_2 lessonModifier = b0.a_2.c(composer, lessonTagged);
                    z0.j_2.k.getClass();
                    z0.n_2 lessonNodeFactory = z0.i_2.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(lessonNodeFactory);
                    } else {
                        composer.d0();
                    }
                    z0.h_2 lessonSetPolicy = z0.i_2.e;
                    P.d_2.R(composer, lessonPolicy, lessonSetPolicy);
                    z0.h_2 lessonSetLocals = z0.i_2.d;
                    P.d_2.R(composer, lessonLocals, lessonSetLocals);
                    z0.h_2 lessonSetKeyHash = z0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.G(), lessonKeyHash)) {
                        P.f0_2.K(lessonKeyHash, composer, lessonKeyHash, lessonSetKeyHash);
                    }
                    z0.h_2 lessonSetModifier = z0.i_2.c;
                    P.d_2.R(composer, lessonModifier, lessonSetModifier);
                    b0.q_2 lessonWeighted = r0.a_2.w(rowScope, modifier);
                    // The details column mirrors the header title column, with the same u.i_2.c
                    // arrangement, alignStart and a row-scope modifier.
                    u.u_2 detailsPolicy = u.s.a(u.i_2.c, alignStart, composer, 0);
                    int detailsKeyHash = composer.P_3;
                    P.k0_2 detailsLocals = composer.m();
                    b0.q_2 detailsModifier = b0.a_2.c(composer, lessonWeighted);
                    composer.U();
                    if (composer.O) {
                        composer.l(lessonNodeFactory);
                    } else {
                        composer.d0();
                    }
                    P.d_2.R(composer, detailsPolicy, lessonSetPolicy);
                    P.d_2.R(composer, detailsLocals, lessonSetLocals);
                    if (composer.O || !Intrinsics.areEqual(composer.G(), detailsKeyHash)) {
                        P.f0_2.K(detailsKeyHash, composer, detailsKeyHash, lessonSetKeyHash);
                    }
                    P.d_2.R(composer, detailsModifier, lessonSetModifier);
                    long lessonTitleColor = ChapterColors.textPrimary;
                    N0.k_2 lessonWeight = N0.k_2.p;
                    // Lesson titles use weight N0.k_2.p, not the chapter heading's N0.k_2.q.
                    D1_2.b(lesson.title, null, lessonTitleColor, 0L, null, lessonWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
                    composer.Q(1517868600);
                    // A blank duration such as "" or "   " is skipped entirely, leaving only the
                    // title in the column; non-blank text is drawn in textSecondary.
                    String duration = lesson.duration;
                    if (!StringsKt.isBlank(duration)) {
                        D1_2.b(duration, null, ChapterColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                    }
                    composer.p(false);
                    composer.p(true);
                    // Trailing badge: "Free preview" for playable lessons, "Locked" otherwise
                    if (playable) {
                        // The free badge shows the W2.s.C() icon and the "Free preview" text, both
                        // in the accent colour, with the text at weight N0.k_2.q.
                        composer.Q(-339740404);
                        u.O_2 badgePolicy = u.N_2.a(arrangeStart, centerVertically, composer, 48);
                        int badgeKeyHash = composer.P_3;
                        P.k0_2 badgeLocals = composer.m();
                        b0.q_2 badgeModifier = b0.a_2.c(composer, modifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(lessonNodeFactory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, badgePolicy, lessonSetPolicy);
                        P.d_2.R(composer, badgeLocals, lessonSetLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.G(), badgeKeyHash)) {
                            P.f0_2.K(badgeKeyHash, composer, badgeKeyHash, lessonSetKeyHash);
                        }
                        P.d_2.R(composer, badgeModifier, lessonSetModifier);
                        o0.e_2 badgeIcon = W2.s.C();
                        long badgeColor = ChapterColors.accent;
                        L.c0_2.a(badgeIcon, null, null, badgeColor, composer, 3120, 4);
                        D1_2.b("Free preview", null, badgeColor, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                196998, 0, 131034);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        // The locked badge differs from the free one: its icon comes from
                        // r0.d_2.L() with a modifier built from 17, u.c_2.b is called with a
                        // modifier built from 4 before the text, and "Locked" is drawn in
                        // textSecondary at lessonWeight.
                        composer.Q(-339408642);
                        u.O_2 badgePolicy = u.N_2.a(arrangeStart, centerVertically, composer, 48);
                        int badgeKeyHash = composer.P_3;
                        P.k0_2 badgeLocals = composer.m();
                        b0.q_2 badgeModifier = b0.a_2.c(composer, modifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(lessonNodeFactory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, badgePolicy, lessonSetPolicy);
                        P.d_2.R(composer, badgeLocals, lessonSetLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.G(), badgeKeyHash)) {
                            P.f0_2.K(badgeKeyHash, composer, badgeKeyHash, lessonSetKeyHash);
                        }
                        P.d_2.R(composer, badgeModifier, lessonSetModifier);
                        o0.e_2 badgeIcon = r0.d_2.L();
                        long badgeColor = ChapterColors.textSecondary;
                        L.c0_2.a(badgeIcon, null, androidx.compose.foundation.layout.d_2.j(modifier, 17), badgeColor, composer, 3504, 0);
                        u.c_2.b(composer, androidx.compose.foundation.layout.d_2.n(modifier, 4));
                        D1_2.b("Locked", null, badgeColor, 0L, null, lessonWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0,
                                131034);
                        composer.p(true);
                        composer.p(false);
                    }
                    // Matches the lesson row's composer.U(), so each loop iteration opens and
                    // closes its own row.
                    composer.p(true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
