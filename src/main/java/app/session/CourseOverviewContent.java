/*
 * Draws a course summary from a CourseDetail, and kind picks the role. Any kind other than 0 is
 * the list-item entry: it passes a new kind-0 instance on the same course, wrapped through
 * X.b_2.b, as content to L.Z0_2.c. Kind 0 is the card body. It lays out a node, then shows the
 * academy, the title, an optional subtitle and four labeled counts. Those counts come from the
 * course's units, lessons, assignments and live sessions.
 */
package app.session;

import L.TextKt;
import P.ComposerImpl;
import X4.Unit;
import b0.Modifier;
import java.util.Iterator;
import java.util.List;
import l5.Function3;
import m5.Intrinsics;
import m5.Lambda;
import u5.StringsKt;

public final class CourseOverviewContent extends Lambda implements Function3 {
    public final int kind;
    public final CourseDetail course;

    public CourseOverviewContent(CourseDetail course, int kind) {
        super(3);
        this.kind = kind;
        this.course = course;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        // The total starts at zero on every call, so it is rebuilt each time the body is drawn and
        // never piles up across calls.
        int lessonCount = 0;
        CourseDetail courseDetail = this.course;
        switch (this.kind) {
            case 0: {
                u.v_2 card = (u.v_2) obj;
                ComposerImpl composer = (ComposerImpl) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.e(card, "$this$Card");
                // 81 masks bits 1, 16 and 64. Only when 16 is the sole bit set among them and
                // composer.x() returns true does the body run just composer.L() and draw nothing.
                if ((iIntValue & 81) == 16 && composer.x()) {
                    composer.L();
                } else {
                    Modifier modifierI = androidx.compose.foundation.layout.a_2.i(b0.n_2.a, 18);
                    u.b_2 horizontalArrangement = u.i_2.a;
                    u.u_2 measurePolicy = u.s.a(new u.f_2(10), b0.b_2.x, composer, 6);
                    int compoundKeyHash = composer.P_3;
                    P.k0_2 localMap = composer.m();
                    Modifier modifierC = b0.a_2.c(composer, modifierI);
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
                    z0.h_2 h_2Var = z0.i_2.f;
                    // The compound key hash is written again only when composer.O is set or when
                    // the value from composer.G() differs from it.
                    if (composer.O || !Intrinsics.a(composer.G(), compoundKeyHash)) {
                        P.f0_2.K(compoundKeyHash, composer, compoundKeyHash, h_2Var);
                    }
                    P.d_2.R(composer, modifierC, z0.i_2.c);
                    String academy = courseDetail.academy;
                    long j = app.broadcast.ChapterColors.accent;
                    P.S0_2 typographyLocal = L.F1_2.a;
                    I0.J NativeOverviewEyebrow = ((L.E1_2) composer.k(typographyLocal)).m;
                    N0.k_2 k_2Var = N0.k_2.q;
                    TextKt.b(academy, null, j, 0L, null, k_2Var, 0L, null, 0L, 0, false, 0, 0, NativeOverviewEyebrow, composer, 196992, 0, 65498);
                    long j2 = app.broadcast.ChapterColors.textPrimary;
                    I0.J NativeBodyStrong = ((L.E1_2) composer.k(typographyLocal)).f;
                    TextKt.b(courseDetail.title, null, j2, 0L, null, k_2Var, 0L, null, 0L, 0, false, 0, 0, NativeBodyStrong, composer, 196992, 0, 65498);
                    // The Q and p calls bracket the subtitle. Its text call is made only when
                    // StringsKt.I0 returns false for the subtitle.
                    composer.Q(-1032843573);
                    if (!StringsKt.I0(courseDetail.subtitle)) {
                        long j3 = app.broadcast.ChapterColors.textSecondary;
                        TextKt.b(courseDetail.subtitle, null, j3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                    }
                    composer.p(false);
                    List list = courseDetail.units;
                    PopupUiKt.LabeledValue("Chapters", String.valueOf(list.size()), composer, 6);
                    Iterator it = list.iterator();
                    // Lessons are summed over every unit. For units holding 3, 0 and 5 lessons,
                    // Chapters shows 3 and Lessons shows 8.
                    while (it.hasNext()) {
                        lessonCount += ((Enrollment) it.next()).lessons.size();
                    }
                    PopupUiKt.LabeledValue("Lessons", String.valueOf(lessonCount), composer, 6);
                    PopupUiKt.LabeledValue("Assignments", String.valueOf(courseDetail.assignments.size()), composer, 6);
                    PopupUiKt.LabeledValue("Live sessions", String.valueOf(courseDetail.liveSessions.size()), composer, 6);
                    composer.p(true);
                }
                return Unit.a;
            }
            default: {
                v.a_2 item = (v.a_2) obj;
                ComposerImpl composer = (ComposerImpl) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.e(item, "$this$item");
                if ((iIntValue & 81) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Nesting a kind-0 instance over the same course as content is how the item
                    // entry reaches the body above. The receiver check and the skip test mirror
                    // those in kind 0.
                    L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, null, X.b_2.b(-2034219031, new CourseOverviewContent(courseDetail, 0), composer), composer, 196608, 27);
                }
                return Unit.a;
            }
        }
    }
}
