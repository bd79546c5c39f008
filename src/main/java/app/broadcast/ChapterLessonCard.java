/*
 * Builds the body of a Card that asks for an old post to be tagged with a chapter and, optionally,
 * a lesson. The selected chapter id and lesson id are held in the two mutable states passed in.
 * The chapter list feeds the first ExpandableSection, and the chapter's lessons, with a
 * chapter-level entry placed first, feed the second. A button then runs a SwitchAction built from
 * viewModel and both states. Each callback is stored in the composer and rebuilt only when
 * composer.f reports a change in one of its inputs or the slot holds the empty marker.
 */
package app.broadcast;

import app.core.SwitchAction;
import app.core.SelectionLambda;
import app.core.StateSetterLambda;
import app.ui.MultiLambda;

import L.TextKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.session.LessonItem;
import app.session.ButtonLabelContent;
import app.session.Enrollment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChapterLessonCard extends Lambda implements Function3 {
    /**
     * The selected chapter, or null when none is set. Its number, title and lessons drive both
     * labels and the lesson options.
     */
    public final Enrollment chapter;
    public final List chapters;
    /**
     * If either flag is true, z becomes true, which sets to false the values passed to both
     * sections and the button's third argument.
     */
    public final boolean enabled;
    public final boolean locked;
    public final P.Z_2 chapterState;
    public final P.Z_2 lessonState;
    public final SelectionLambda viewModel;

    public ChapterLessonCard(Enrollment enrollment, List list, boolean z, boolean z2, P.Z_2 mutableState, P.Z_2 mutableState2, SelectionLambda chapterViewModel) {
        super(3);
        this.chapter = enrollment;
        this.chapters = list;
        this.enabled = z;
        this.locked = z2;
        this.chapterState = mutableState;
        this.lessonState = mutableState2;
        this.viewModel = chapterViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        u.v_2 columnScope = (u.v_2) obj;
        P.p_2 composer = (P.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        if ((intValue & 81) == 16 && composer.x()) {
            composer.L();
        } else {
            // Pads the column by 12 before its node is started; the p(true) at the end pairs with
            // this U().
            b0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(b0.n_2.a, 12);
            u.u_2 measurePolicy = u.s.a(new u.f_2(8), b0.b_2.x, composer, 6);
            int keyHash = composer.P_3;
            P.k0_2 localMap = composer.m();
            b0.q_2 materializedModifier = b0.a_2.c(composer, paddedModifier);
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
            z0.h_2 setKeyHash = z0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(keyHash))) {
                P.f0_2.K(keyHash, composer, keyHash, setKeyHash);
            }
            P.d_2.R(composer, materializedModifier, z0.i_2.c);
            TextKt.b("Needs tagging", null, app.lambdas.M_2.d(4287774734L), 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
            TextKt.b("Choose a chapter or lesson to add this old post to the Q&A knowledge base.", null, app.lambdas.M_2.d(4287774734L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
            Enrollment enrollment = this.chapter;
            String str;
            if (enrollment != null) {
                // The label reads Chapter N · title. Without a chapter, str becomes the empty
                // string in the step below.
                str = "Chapter " + enrollment.number + " · " + enrollment.title;
            } else {
                str = null;
            }
            if (str == null) {
                str = "";
            }
            Iterable list = this.chapters;
            ArrayList arrayList = new ArrayList(Y4.o_2.u0(list));
            // Each chapter becomes a Pair of its id and a label in the same format, kept in the
            // order of chapters.
            for (Enrollment enrollment2 : (Iterable<Enrollment>) list) {
                arrayList.add(new Pair(enrollment2.id, "Chapter " + enrollment2.number + " · " + enrollment2.title));
            }
            boolean z = this.enabled || this.locked;
            composer.Q(384091195);
            P.R0_2 chapterState = this.chapterState;
            // The two f results are joined with a non-short-circuit |, so both states are checked
            // on every pass. The MultiLambda is rebuilt and stored with a0 only when one of them
            // changed or G() returned the value named empty.
            boolean chapterStateChanged = composer.f(chapterState);
            P.Z_2 lessonState = this.lessonState;
            boolean statesChanged = chapterStateChanged | composer.f(lessonState);
            Object chapterCallback = composer.G();
            P.T_2 empty = P.l_2.a;
            if (statesChanged || chapterCallback == empty) {
                chapterCallback = new MultiLambda(chapterState, 19, lessonState);
                composer.a0(chapterCallback);
            }
            Function1 onChapterSelected = (Function1) chapterCallback;
            composer.p(false);
            DiscussionScreens.ExpandableSection("Chapter", str, arrayList, !z, onChapterSelected, composer, 518, 0);
            String lessonLabel;
            if (enrollment != null) {
                Iterable lessons = enrollment.lessons;
                if (lessons != null) {
                    // This is a linear search for the first lesson whose lessonId equals the
                    // current lessonState value. A lesson with a null lessonId throws
                    // NullPointerException here, and a null state value matches nothing because
                    // equals(null) is false.
                    Iterator iterator = lessons.iterator();
                    Object next;
                    do {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                    } while (!((LessonItem) next).lessonId.equals((String) lessonState.getValue()));
                    LessonItem lessonItem = (LessonItem) next;
                    if (lessonItem != null) {
                        lessonLabel = "Lesson " + lessonItem.lessonNumber + " · " + lessonItem.title;
                    } else {
                        lessonLabel = null;
                    }
                } else {
                    lessonLabel = null;
                }
            } else {
                lessonLabel = null;
            }
            // If no chapter is set, no lessons exist or no lesson matches, the section gets an
            // empty label rather than null.
            if (lessonLabel == null) {
                lessonLabel = "";
            }
            // The chapter-level option always comes first, ahead of every lesson of the chapter.
            List listX = s4.b_2.X(new Pair("", "Chapter-level question"));
            Iterable list3;
            if (enrollment != null) {
                list3 = enrollment.lessons;
            } else {
                list3 = null;
            }
            if (list3 == null) {
                // A null chapter or a null lessons list falls back to Y4.v_2.l, so the loop below
                // never iterates over null.
                list3 = Y4.v_2.l;
            }
            ArrayList arrayList2 = new ArrayList(Y4.o_2.u0(list3));
            for (LessonItem lessonItem2 : (Iterable<LessonItem>) list3) {
                arrayList2.add(new Pair(lessonItem2.lessonId, "Lesson " + lessonItem2.lessonNumber + " · " + lessonItem2.title));
            }
            ArrayList lessonOptions = (ArrayList) Y4.m_2.M0(listX, arrayList2);
            // The lesson section gets true only when a chapter is set and z is false. For example,
            // a null chapter with both flags false still gives false.
            boolean z2 = enrollment != null && !z;
            composer.Q(384109020);
            boolean lessonStateChanged = composer.f(lessonState);
            Object lessonCallback = composer.G();
            if (lessonStateChanged || lessonCallback == empty) {
                lessonCallback = new StateSetterLambda(13, lessonState);
                composer.a0(lessonCallback);
            }
            Function1 onLessonSelected = (Function1) lessonCallback;
            composer.p(false);
            DiscussionScreens.ExpandableSection("Lesson (optional)", lessonLabel, lessonOptions, z2, onLessonSelected, composer, 518, 0);
            composer.Q(384111554);
            SelectionLambda chapterViewModel = this.viewModel;
            // All three inputs are checked with |, so the SwitchAction is rebuilt whenever
            // viewModel, chapterState or lessonState reports a change.
            boolean submitInputsChanged = composer.f(chapterViewModel) | composer.f(chapterState) | composer.f(lessonState);
            Object submitCallback = composer.G();
            if (submitInputsChanged || submitCallback == empty) {
                submitCallback = new SwitchAction(chapterViewModel, chapterState, lessonState, 16);
                composer.a0(submitCallback);
            }
            Function0 onSubmit = (Function0) submitCallback;
            composer.p(false);
            // Submitting needs a chapter value for which I0 returns false, and z must be false.
            // chapterState must hold a String or null, or the cast throws.
            boolean canSubmit = !u5.g_2.I0((String) chapterState.getValue()) && !z;
            // ButtonLabelContent receives only enabled, not locked, so the button label does not
            // change with locked.
            L.Z0_2.b(onSubmit, null, canSubmit, null, L.v_2.a(app.lambdas.M_2.d(4287774734L), composer), null, null, null, X.b_2.b(-1772153455, new ButtonLabelContent(3, this.enabled), composer), composer, 805306368, 490);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
