/*
 * Static composables that render a course preview flow and a learner's list of live sessions.
 * showCoursePreview reads state.selectedCoursePreview and draws one of two pages. The first is the
 * curriculum page: showTitledPage, an optional busy element, a weighted list and
 * showPreviewHeader. The second is the page from showFreePreviewLesson, shown once a lesson is
 * held in the remembered selection. showLessonList splits the course's live sessions by status
 * into four sorted lists and remembers them against the session collection, then passes them with
 * a remembered mode and selected recording id to LiveScreenKt.LiveOverviewPanel. The other
 * functions each draw one piece of course data, and every function ends by storing a restart
 * object with its own arguments on the scope from composer.r() when that scope is non-null.
 */
package app.broadcast;

import app.core.SwitchLambda;
import app.work.DispatchTask;
import app.session.NativeUser;
import app.ui.MultiLambda;
import app.core.FocusUpdateAction;
import app.offline.SortComparator;
import app.player.ChapterItemLambda;
import app.player.compose.FullscreenCallbackLambda;
import app.player.compose.PlayerStateAction;

import L.D1_2;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import j$.time.ZoneId;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.session.CourseDetail;
import app.session.CoursePreviewMedia;
import app.session.LearningViewModel;
import app.session.LessonStatus;
import app.session.LiveSessionItem;
import app.session.LmsAppState;
import app.session.NativeCoursePreview;
import app.session.NativeCoursePreviewChapter;
import app.session.NativeCoursePreviewLesson;
import app.session.NativeSession;
import app.session.ScreenLambda;
import app.ui.StringListContent;
import app.ui.StringListRestart;
import app.video.VideoPlayerRestart;
import app.widgets.PageHeaderContent;

public abstract class CoursePreviewComposables {
    /**
     * Draws a header through L.i1_2.a whose content is a PageHeaderContent holding all five
     * values. Only title, onBack and actions are checked into the dirty mask, so a change in
     * subtitle or backLabel alone is seen only through the changed bits the caller supplies.
     */
    public static final void showTitledPage(String title, String subtitle, String backLabel, l5.Function0 onBack, X.a_2 actions, P.ComposerImpl composer, int changed, int defaults) {
        composer.S(-1430786960);
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.h(onBack) ? 2048 : 1024);
        // Bit 0x10 of defaults marks actions as not supplied: dirty then gets 0x6000 without
        // asking the composer, and actions is replaced by null before drawing.
        int actionsDefault = defaults & 0x10;
        X.a_2 actionsValue;
        if (actionsDefault != 0) {
            dirty |= 0x6000;
            actionsValue = actions;
        } else if ((changed & 0xe000) == 0) {
            actionsValue = actions;
            dirty |= composer.h(actions) ? 16384 : 8192;
        } else {
            actionsValue = actions;
        }
        // The header is drawn unless dirty ANDed with 0xb6db equals 9362 and composer.x() is true,
        // in which case composer.L() runs instead. Example: showFreePreviewLesson passes changed
        // 432 and defaults 16; with title bit 2 and onBack bit 1024, dirty is 432 | 0x6000 | 2 |
        // 1024 = 26034, and 26034 & 0xb6db = 9362.
        if ((dirty & 0xb6db) == 9362 && composer.x()) {
            composer.L();
        } else {
            // Done only on the drawing path, so on the skipped path actionsValue still holds the
            // argument as passed.
            if (actionsDefault != 0) {
                actionsValue = null;
            }
            L.i1_2.a(null, null, i0.u_2.c, 0L, 0.0F, 2, null, X.b_2.b(103708021, new PageHeaderContent(onBack, actionsValue, backLabel, subtitle, title), composer),
                    composer, 12779904, 91);
        }
        // Restart scope re-runs this composable with the same arguments.
        P.RecomposeScopeImpl scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            // actionsValue is stored together with defaults, so a re-run with bit 0x10 set
            // replaces it with null again.
            scopeUpdateR.d = new PopupActionHolder(title, subtitle, backLabel, onBack, actionsValue, changed, defaults);
        }
    }

    /**
     * Reads a value from composer.k(A0.L0_2.p) and hands it with course to the content of an
     * L.i1_2.a header. changed is never checked, so this header is drawn on every call.
     */
    public static final void showPreviewHeader(NativeCoursePreview course, P.ComposerImpl composer, int changed) {
        composer.S(-34064852);
        A0.z0_2 uriHandler = (A0.z0_2) composer.k(A0.L0_2.p);
        L.i1_2.a(null, null, i0.u_2.c, 0L, 0.0F, 10, null, X.b_2.b(618883377, new A0.j0_2(course, 25, uriHandler), composer), composer,
                12779904, 91);
        P.RecomposeScopeImpl scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new A0.a_2(changed, 25, course);
        }
    }

    /**
     * Three outcomes, each with its own ScreenLambda restart kind: nothing drawn when no preview
     * is selected (29), the lesson page when a lesson is selected (26), and otherwise the
     * curriculum page (28).
     */
    public static final void showCoursePreview(LmsAppState state, LearningViewModel viewModel, P.ComposerImpl composer, int changed) {
        m5.Intrinsics.e(state, "state");
        m5.Intrinsics.e(viewModel, "viewModel");
        composer.S(748803288);
        NativeCoursePreview nativeCoursePreview = state.selectedCoursePreview;
        // With no selected preview nothing is drawn; only the restart is registered.
        if (nativeCoursePreview == null) {
            P.RecomposeScopeImpl scopeUpdateR = composer.r();
            if (scopeUpdateR != null) {
                scopeUpdateR.d = new ScreenLambda(state, viewModel, changed, 29);
                return;
            }
        } else {
            v.t_2 listState = v.w_2.a(composer);
            composer.Q(-1052658193);
            String courseId = nativeCoursePreview.courseId;
            // The selected lesson is remembered per course. When courseId differs from the stored
            // key or nothing is stored yet, a new state holding null replaces it, so switching
            // courses drops any open lesson.
            boolean courseChanged = composer.f(courseId);
            Object rememberedLesson = composer.G();
            P.T_2 empty = P.l_2.a;
            P.T_2 policy = (P.T_2) P.T_2.q;
            if (courseChanged || rememberedLesson == empty) {
                rememberedLesson = P.d_2.J(null, policy);
                composer.a0(rememberedLesson);
            }
            P.MutableState selectedLesson = (P.MutableState) rememberedLesson;
            composer.p(false);
            composer.Q(-1052654823);
            boolean courseChanged2 = composer.f(courseId);
            Object rememberedChapters = composer.G();
            // The set of expanded chapter ids is rebuilt on the same courseId rule.
            if (courseChanged2 || rememberedChapters == empty) {
                NativeCoursePreviewChapter firstChapter = (NativeCoursePreviewChapter) Y4.m_2.C0(nativeCoursePreview.chapters);
                // The first chapter starts expanded.
                Set expandedIds;
                if (firstChapter != null) {
                    expandedIds = Collections.singleton(firstChapter.id);
                    m5.Intrinsics.d(expandedIds, "singleton(...)");
                } else {
                    // A course for which Y4.m_2.C0 gives no chapter starts with the empty set, so
                    // no chapter is expanded.
                    expandedIds = Y4.EmptySet.INSTANCE;
                }
                rememberedChapters = P.d_2.J(expandedIds, policy);
                composer.a0(rememberedChapters);
            }
            P.MutableState expandedChapters = (P.MutableState) rememberedChapters;
            composer.p(false);
            o5.a_2.a(false, new ResetInputAction(viewModel, (P.Z_2) selectedLesson, 1), composer, 0);
            composer.Q(-1052646916);
            // A selected lesson replaces the whole curriculum page with showFreePreviewLesson.
            if ((NativeCoursePreviewLesson) selectedLesson.getValue() != null) {
                NativeCoursePreviewLesson nativeCoursePreviewLesson = (NativeCoursePreviewLesson) selectedLesson.getValue();
                m5.Intrinsics.b(nativeCoursePreviewLesson);
                NativeUser nativeUser = state.user;
                String userName = nativeUser != null ? nativeUser.displayName : null;
                // A missing user or displayName becomes an empty string, so showFreePreviewLesson
                // never receives null for userName from here.
                if (userName == null) {
                    userName = "";
                }
                composer.Q(-1052640003);
                // The back callback is rebuilt only when the selectedLesson state object changes,
                // and it is built over that same state object that drives this branch.
                boolean lessonStateChanged = composer.f(selectedLesson);
                Object rememberedBack = composer.G();
                if (lessonStateChanged || rememberedBack == empty) {
                    rememberedBack = new PlayerStateAction(14, (P.Z_2) selectedLesson);
                    composer.a0(rememberedBack);
                }
                l5.Function0 onBack = (l5.Function0) rememberedBack;
                composer.p(false);
                CoursePreviewComposables.showFreePreviewLesson(nativeCoursePreview, nativeCoursePreviewLesson, userName, onBack, composer, 8);
                // This p(false) and the one opening the else branch both follow Q(-1052646916), so
                // each path makes one Q call and one matching p(false) for that key.
                composer.p(false);
                P.RecomposeScopeImpl scopeUpdateR = composer.r();
                if (scopeUpdateR != null) {
                    scopeUpdateR.d = new ScreenLambda(state, viewModel, changed, 26);
                    return;
                }
            } else {
                composer.p(false);
                // Page body with ChapterColors.background; measurePolicy is built from u.i_2.c and
                // b0.b_2.x.
                b0.q_2 modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(1.0F), ChapterColors.background,
                        app.lambdas.M_2.a_3);
                u.u_2 measurePolicy = u.s.a(u.i_2.c, b0.b_2.x, composer, 0);
                // Up to the materialized write, these steps set measurePolicy, localMap, keyHash
                // and materialized after composer.U(). composer.O selects composer.l(factory) over
                // composer.d0(), and keyHash is written only when composer.O is true or the stored
                // value differs from it.
                int keyHash = composer.P_3;
                P.k0_2 localMap = composer.m();
                b0.q_2 materialized = b0.a_2.c(composer, modifier);
                z0.j_2.k.getClass();
                z0.n_2 factory = z0.i_2.b;
                composer.U();
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.d0();
                }
                P.d_2.R(composer, measurePolicy, z0.i_2.e);
                P.d_2.R(composer, localMap, z0.i_2.d);
                z0.h_2 setKeyHash = z0.i_2.f;
                if (composer.O || !m5.Intrinsics.a(composer.G(), keyHash)) {
                    P.f0_2.K(keyHash, composer, keyHash, setKeyHash);
                }
                P.d_2.R(composer, materialized, z0.i_2.c);
                FocusUpdateAction closePreview;
                // A reference bound to viewModel naming closeCoursePreview() serves as the
                // header's back action.
                closePreview = new FocusUpdateAction(0, viewModel, LearningViewModel.class, "closeCoursePreview", "closeCoursePreview()V", 0, 18);
                X.a_2 actions = (X.a_2) X.b_2.b(-480779463, new ScreenLambda(viewModel, state, 27), composer);
                // defaults 0 keeps the actions, which are built from a ScreenLambda of kind 27
                // over viewModel and state.
                CoursePreviewComposables.showTitledPage(nativeCoursePreview.title, "COURSE PREVIEW", "Back to Home", (l5.Function0) (Object) closePreview, actions, composer, 25008, 0);
                composer.Q(-363704169);
                // This extra element is drawn only while state.isBusy is true, between the page
                // header and the list.
                if (state.isBusy) {
                    L.V0_2.c(androidx.compose.foundation.layout.d_2.a, ChapterColors.accent, 0L, 0, 0.0F, composer, 54);
                }
                composer.p(false);
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                }
                // LayoutWeightElement(1.0F, true) gives the list a weight of 1 with fill set.
                LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                float padding = 16;
                // Padding 16 on every side and spacing 16. The item content receives state, the
                // course and both remembered states, so it sees the current selection and expanded
                // set.
                D1.j_2.c(element, listState, new u.J(padding, padding, padding, padding), new u.f_2(padding), null, null, false,
                        new FullscreenCallbackLambda(state, nativeCoursePreview, (P.Z_2) selectedLesson, (P.Z_2) expandedChapters, 10), composer, 24960, 232);
                // showPreviewHeader is emitted after the list but before composer.p(true), so it
                // falls inside the same node as the header and list.
                CoursePreviewComposables.showPreviewHeader(nativeCoursePreview, composer, 8);
                composer.p(true);
                P.RecomposeScopeImpl scopeUpdateR = composer.r();
                if (scopeUpdateR != null) {
                    scopeUpdateR.d = new ScreenLambda(state, viewModel, changed, 28);
                }
            }
        }
    }

    /**
     * Lesson page, drawn only when lesson.media is non-null. It uses the same node setup as the
     * curriculum page, then showTitledPage with no actions, a weighted list whose content gets
     * course, media, userName and lesson, and then showPreviewHeader.
     */
    public static final void showFreePreviewLesson(NativeCoursePreview course, NativeCoursePreviewLesson lesson, String userName, l5.Function0 onBack, P.ComposerImpl composer, int changed) {
        composer.S(1924938057);
        CoursePreviewMedia coursePreviewMedia = lesson.media;
        if (coursePreviewMedia == null) {
            P.RecomposeScopeImpl scopeUpdateR = composer.r();
            if (scopeUpdateR != null) {
                // LessonPageRestart kind 1 marks the no-media path; kind 0 at the end marks the
                // drawn page.
                scopeUpdateR.d = new LessonPageRestart(course, lesson, userName, onBack, changed, 1);
                return;
            }
        } else {
            b0.q_2 modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(1.0F), ChapterColors.background,
                    app.lambdas.M_2.a_3);
            u.u_2 measurePolicy = u.s.a(u.i_2.c, b0.b_2.x, composer, 0);
            int keyHash = composer.P_3;
            P.k0_2 localMap = composer.m();
            b0.q_2 materialized = b0.a_2.c(composer, modifier);
            z0.j_2.k.getClass();
            z0.n_2 factory = z0.i_2.b;
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            P.d_2.R(composer, measurePolicy, z0.i_2.e);
            P.d_2.R(composer, localMap, z0.i_2.d);
            z0.h_2 setKeyHash = z0.i_2.f;
            if (composer.O || !m5.Intrinsics.a(composer.G(), keyHash)) {
                P.f0_2.K(keyHash, composer, keyHash, setKeyHash);
            }
            P.d_2.R(composer, materialized, z0.i_2.c);
            // defaults 16 sets bit 0x10, so the null passed for actions is never read;
            // showTitledPage replaces it itself.
            CoursePreviewComposables.showTitledPage(lesson.title, "FREE PREVIEW LESSON", "Back to course curriculum", onBack, null, composer, 432, 16);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            float padding = 16;
            // null takes the place of the listState that the curriculum page passes.
            D1.j_2.c(element, null, new u.J(padding, padding, padding, padding), new u.f_2(padding), null, null, false,
                    new FullscreenCallbackLambda(course, coursePreviewMedia, userName, lesson, 11), composer, 24960, 234);
            CoursePreviewComposables.showPreviewHeader(course, composer, 8);
            composer.p(true);
            P.RecomposeScopeImpl scopeUpdateR = composer.r();
            if (scopeUpdateR != null) {
                scopeUpdateR.d = new LessonPageRestart(course, lesson, userName, onBack, changed, 0);
            }
        }
    }

    /**
     * Keeps the chosen section mode and the selected recording id in state keyed on the course id,
     * and opens a recording dialog when that id matches a session in recordings.
     */
    public static final void showLessonList(LmsAppState state, LearningViewModel viewModel, P.ComposerImpl composer, int changed) {
        m5.Intrinsics.e(state, "state");
        m5.Intrinsics.e(viewModel, "viewModel");
        composer.S(104216492);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        CourseDetail courseDetail = state.course;
        Iterable sessions;
        // With no course or no liveSessions the empty list is used, which gives four empty
        // sections.
        if (courseDetail != null) {
            sessions = courseDetail.liveSessions;
        } else {
            sessions = null;
        }
        if (sessions == null) {
            sessions = Y4.EmptyList.INSTANCE;
        }
        composer.Q(-142939609);
        boolean sessionsChanged = composer.f(sessions);
        Object rememberedSections = composer.G();
        P.T_2 empty = P.l_2.a;
        // The grouping is recomputed only when composer.f reports sessions changed or nothing is
        // stored yet.
        if (sessionsChanged || rememberedSections == empty) {
            // Pair every session with its status, then group the sessions by status.
            ZoneId zone = LiveSessions.bangkokZone;
            ArrayList withStatus = new ArrayList<>(Y4.o_2.u0(sessions));
            for (LiveSessionItem item : (Iterable<LiveSessionItem>) sessions) {
                ZoneId itemZone = LiveSessions.bangkokZone;
                // Each session's status is computed once here, and all four filters below reuse
                // it.
                LessonStatus status = LiveSessions.buildStatus(item).status;
                withStatus.add(new X4.Pair(item, status));
            }
            ArrayList upcomingEntries = new ArrayList<>();
            for (Object entry : withStatus) {
                // Upcoming takes three statuses; processing, unavailable and ready take one each,
                // and a session with any other status lands in no section. Example: sessions with
                // LIVE_NOW, SCHEDULED and READY give two upcoming, one ready and two empty lists.
                if (Y4.A_2.T(new LessonStatus[]{LessonStatus.SCHEDULED, LessonStatus.JOIN_OPENS_SOON, LessonStatus.LIVE_NOW}).contains(((X4.Pair) entry).second)) {
                    upcomingEntries.add(entry);
                }
            }
            // Pairs are unwrapped back to sessions in filter order, and the list stored is the one
            // ordered with SortComparator kind 4.
            ArrayList upcoming = new ArrayList<>(Y4.o_2.u0(upcomingEntries));
            for (X4.Pair pair : (ArrayList<X4.Pair>) upcomingEntries) {
                upcoming.add((LiveSessionItem) pair.first);
            }
            ZoneId upcomingZone = LiveSessions.bangkokZone;
            List upcomingSorted = Y4.m_2.O0(upcoming, new SortComparator(4));
            ArrayList processingEntries = new ArrayList<>();
            for (Object entry : withStatus) {
                if (((X4.Pair) entry).second == LessonStatus.PROCESSING) {
                    processingEntries.add(entry);
                }
            }
            ArrayList processing = new ArrayList<>(Y4.o_2.u0(processingEntries));
            for (X4.Pair pair : (ArrayList<X4.Pair>) processingEntries) {
                processing.add((LiveSessionItem) pair.first);
            }
            ZoneId processingZone = LiveSessions.bangkokZone;
            List processingSorted = Y4.m_2.O0(processing, new SortComparator(5));
            ArrayList unavailableEntries = new ArrayList<>();
            for (Object entry : withStatus) {
                if (((X4.Pair) entry).second == LessonStatus.UNAVAILABLE) {
                    unavailableEntries.add(entry);
                }
            }
            ArrayList unavailable = new ArrayList<>(Y4.o_2.u0(unavailableEntries));
            for (X4.Pair pair : (ArrayList<X4.Pair>) unavailableEntries) {
                unavailable.add((LiveSessionItem) pair.first);
            }
            ZoneId unavailableZone = LiveSessions.bangkokZone;
            List unavailableSorted = Y4.m_2.O0(unavailable, new SortComparator(6));
            ArrayList readyEntries = new ArrayList<>();
            for (Object entry : withStatus) {
                if (((X4.Pair) entry).second == LessonStatus.READY) {
                    readyEntries.add(entry);
                }
            }
            ArrayList ready = new ArrayList<>(Y4.o_2.u0(readyEntries));
            for (X4.Pair pair : (ArrayList<X4.Pair>) readyEntries) {
                ready.add((LiveSessionItem) pair.first);
            }
            ZoneId readyZone = LiveSessions.bangkokZone;
            List readySorted = Y4.m_2.O0(ready, new SortComparator(7));
            // Arguments go in the order upcoming, processing, unavailable, ready.
            LearnerLiveSections sections = new LearnerLiveSections(upcomingSorted, processingSorted, unavailableSorted, readySorted);
            composer.a0(sections);
            rememberedSections = sections;
        }
        LearnerLiveSections learnerLiveSections = (LearnerLiveSections) rememberedSections;
        composer.p(false);
        // The mode is held as a string in state created with the course id as its key and a
        // DispatchTask over the sections.
        P.MutableState stateH = (P.MutableState) a.a_2.H(new Object[]{courseDetail != null ? courseDetail.id : null}, null, new DispatchTask(24, learnerLiveSections), composer, 8, 6);
        Object parsedMode;
        // valueOf throws for null or for a string naming no SectionMode constant; the catch stores
        // M5.l_2.o(th) instead.
        try {
            parsedMode = SectionMode.valueOf((String) stateH.getValue());
        } catch (Throwable th) {
            parsedMode = M5.l_2.o(th);
        }
        SectionMode sectionMode2 = SectionMode.LIVE;
        // When parsedMode is an X4.j_2 the mode is SectionMode.LIVE; otherwise the parsed constant
        // is used.
        SectionMode sectionMode = (SectionMode) (parsedMode instanceof X4.j_2 ? sectionMode2 : parsedMode);
        // The selected recording id, also keyed on the course id, starts from
        // CompositionDefaults.defaultString4.
        P.MutableState stateH2 = (P.MutableState) a.a_2.H(new Object[]{courseDetail != null ? courseDetail.id : null}, null, CompositionDefaults.defaultString4, composer, 3080, 6);
        // Find the ready session whose id is currently selected.
        Iterator it5 = learnerLiveSections.recordings.iterator();
        Object found;
        // Linear search returning the first recording whose id equals the stored id, or null at
        // the end of the list; with duplicate ids the first one wins.
        do {
            if (!it5.hasNext()) {
                found = null;
                break;
            }
            found = it5.next();
        } while (!m5.Intrinsics.a(((LiveSessionItem) found).id, (String) stateH2.getValue()));
        LiveSessionItem liveSessionItem = (LiveSessionItem) found;
        P.d_2.f(courseDetail != null ? courseDetail.id : null, state.isRefreshing, new LessonListEffect(state, viewModel, null), composer);
        composer.Q(-142911510);
        boolean modeStateChanged = composer.f(stateH);
        Object rememberedModeSetter = composer.G();
        // Both setters are cached and rebuilt only when their state object changes; onJoin below
        // is built anew on every run.
        if (modeStateChanged || rememberedModeSetter == empty) {
            rememberedModeSetter = new A0.f0_2(15, stateH);
            composer.a0(rememberedModeSetter);
        }
        l5.Function1 onModeChange = (l5.Function1) rememberedModeSetter;
        composer.p(false);
        MultiLambda onJoin = new MultiLambda(viewModel, 23, context);
        composer.Q(-142904920);
        boolean selectionStateChanged = composer.f(stateH2);
        Object rememberedSelectionSetter = composer.G();
        if (selectionStateChanged || rememberedSelectionSetter == empty) {
            rememberedSelectionSetter = new A0.f0_2(16, stateH2);
            composer.a0(rememberedSelectionSetter);
        }
        l5.Function1 onSelect = (l5.Function1) rememberedSelectionSetter;
        composer.p(false);
        LiveScreenKt.LiveOverviewPanel(learnerLiveSections, sectionMode, (l5.c_2) (Object) onModeChange, onJoin, (l5.c_2) (Object) onSelect, (P.p_2) composer, 8);
        // The dialog is shown only while the stored id matches a recording. It receives a
        // ResetInputAction of kind 2 over the id state.
        if (liveSessionItem != null) {
            PlaybackScreens.LiveRecordingDialog(liveSessionItem, state, viewModel, new ResetInputAction(viewModel, (P.Z_2) stateH2, 2), (P.p_2) composer, 584);
        }
        P.RecomposeScopeImpl scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new StateViewModelLambda(state, viewModel, changed, 10);
        }
    }

    /**
     * CourseDetailLambda kind 1 draws the course inside L.Z0_2.c, with colors from L.Z0_2.i and
     * r0.d_2.a(1, ChapterColors.outline). changed is not checked, so this runs in full on every
     * call.
     */
    public static final void showCourseDetails(NativeCoursePreview course, P.ComposerImpl composer, int changed) {
        composer.S(-934627482);
        L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, r0.d_2.a(1, ChapterColors.outline),
                X.b_2.b(414412760, new CourseDetailLambda(course, 1), composer), composer, 221184, 11);
        P.RecomposeScopeImpl scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new CourseSectionLambda(course, changed, 0);
        }
    }

    /**
     * Same container as showCourseDetails, with StringListContent kind 7 over key and list; the
     * restart is StringListRestart kind 13.
     */
    public static final void showStringList(String key, ArrayList list, P.ComposerImpl composer, int changed) {
        composer.S(282584674);
        L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, r0.d_2.a(1, ChapterColors.outline),
                X.b_2.b(2075209940, new StringListContent(key, 7, list), composer), composer, 221184, 11);
        P.RecomposeScopeImpl scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new StringListRestart(changed, 13, key, list);
        }
    }

    public static final void showTextIfPresent(String key, String value, P.ComposerImpl composer, int changed) {
        composer.S(-1360315548);
        int dirty;
        // Key bits (4 or 2) and value bits (32 or 16) come from composer.f only when the caller
        // left the 0xe and 0x70 slots of changed clear.
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipped when the combined mask ANDed with 0x5b equals 18 and composer.x() is true.
        // Example: key bit 2 plus value bit 16 gives 18.
        if ((((changed & 0x70) == 0 ? dirty | (composer.f(value) ? 32 : 16) : dirty) & 0x5b) == 18 && composer.x()) {
            composer.L();
        } else {
            // A blank value shows nothing.
            if (u5.g_2.I0(value)) {
                // The blank path registers RouteId kind 0 and returns, so the kind 1 registration
                // below runs only after drawing or skipping.
                P.RecomposeScopeImpl scopeUpdateR = composer.r();
                if (scopeUpdateR != null) {
                    scopeUpdateR.d = new RouteId(changed, 0, key, value);
                    return;
                }
                return;
            }
            L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, r0.d_2.a(1, ChapterColors.outline),
                    X.b_2.b(-929320618, new LabeledTextContent(0, key, value), composer), composer, 221184, 11);
        }
        P.RecomposeScopeImpl scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new RouteId(changed, 1, key, value);
        }
    }

    /**
     * ChapterCardContent receives onToggle, expanded, the chapter and onMarkComplete. The expanded
     * flag comes from the caller and is not stored here.
     */
    public static final void showToggleItem(NativeCoursePreviewChapter item, boolean expanded, SwitchLambda onToggle, l5.Function1 onMarkComplete, P.ComposerImpl composer, int changed) {
        composer.S(-1467384644);
        L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, r0.d_2.a(1, ChapterColors.outline),
                X.b_2.b(1169318958, new ChapterCardContent(onToggle, expanded, item, onMarkComplete), composer), composer, 221184, 11);
        P.RecomposeScopeImpl scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new ChapterItemLambda(item, expanded, onToggle, onMarkComplete, changed, 3);
        }
    }

    public static final void showVideoPlayer(NativeCoursePreview course, CoursePreviewMedia media, String userName, String userEmail, String userId, P.ComposerImpl composer, int changed) {
        composer.S(-723763465);
        String mediaId = media.id;
        composer.Q(2132196055);
        // The revealed flag is remembered per media id and reset to false when media.id changes,
        // so each new media starts with an empty source unless its kind is "protected".
        boolean mediaChanged = composer.f(mediaId);
        Object rememberedRevealed = composer.G();
        if (mediaChanged || rememberedRevealed == P.l_2.a) {
            rememberedRevealed = P.d_2.J(Boolean.FALSE, P.T_2.q);
            composer.a0(rememberedRevealed);
        }
        P.Z_2 mutableState = (P.Z_2) rememberedRevealed;
        composer.p(false);
        // Protected media always use their own source; other media show theirs only once revealed.
        String source = media.kind.equals("protected") ? media.streamUrl : ((Boolean) mutableState.getValue()).booleanValue() ? media.streamUrl : "";
        L.C_2 colors = L.Z0_2.i(i0.u_2.c, composer, 6);
        p.v_2 border = r0.d_2.a(1, ChapterColors.outline);
        // The modifier carries "course-preview-player:" joined with the media id, so id m1 gives
        // course-preview-player:m1. CourseContentLambda receives the flag state together with the
        // source.
        L.Z0_2.c(androidx.compose.ui.platform.a_2.a(b0.n_2.a, "course-preview-player:".concat(media.id)), null, colors, null,
                border, X.b_2.b(1107445993, new CourseContentLambda(media, source, course, userName, userEmail, mutableState, userId), composer), composer, 221184, 10);
        P.RecomposeScopeImpl scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new VideoPlayerRestart(course, media, userName, userEmail, userId, changed);
        }
    }

    public static final void showPriceRow(NativeCoursePreview course, P.ComposerImpl composer, int changed) {
        composer.S(650273816);
        b0.h_2 centerVertically = b0.b_2.v;
        u.b_2 start = u.i_2.a;
        u.f_2 spacing = new u.f_2(10);
        b0.n_2 modifier = b0.n_2.a;
        // Children are laid out with spacing 10, using b0.b_2.v for alignment; the node setup then
        // matches the page bodies above.
        u.O_2 measurePolicy = u.N_2.a(spacing, centerVertically, composer, 54);
        int keyHash = composer.P_3;
        P.k0_2 localMap = composer.m();
        b0.q_2 materialized = b0.a_2.c(composer, modifier);
        z0.j_2.k.getClass();
        z0.n_2 factory = z0.i_2.b;
        composer.U();
        if (composer.O) {
            composer.l(factory);
        } else {
            composer.d0();
        }
        P.d_2.R(composer, measurePolicy, z0.i_2.e);
        P.d_2.R(composer, localMap, z0.i_2.d);
        z0.h_2 setKeyHash = z0.i_2.f;
        if (composer.O || !m5.Intrinsics.a(composer.G(), keyHash)) {
            P.f0_2.K(keyHash, composer, keyHash, setKeyHash);
        }
        P.d_2.R(composer, materialized, z0.i_2.c);
        composer.Q(-261808081);
        Long salePrice = course.salePriceMmk;
        long price = course.regularPriceMmk;
        // With a sale price, the regular price is shown struck through.
        if (salePrice != null) {
            D1_2.b(P.f0_2.E(NumberFormat.getIntegerInstance(Locale.US).format(price), " MMK"), null, ChapterColors.textSecondary, 0L, null, null,
                    0L, T0.j_2.d, 0L, 0, false, 0, 0, null, composer, 100663680, 0, 130810);
        }
        composer.p(false);
        Long salePrice2 = course.salePriceMmk;
        // The sale price wins when present. Example: regular 150000 with sale 120000 shows 150,000
        // MMK struck through, then 120,000 MMK in ChapterColors.accent.
        long shownPrice = salePrice2 != null ? salePrice2.longValue() : price;
        String priceText = P.f0_2.E(NumberFormat.getIntegerInstance(Locale.US).format(shownPrice), " MMK");
        long priceColor = ChapterColors.accent;
        N0.k_2 weight = N0.k_2.q;
        D1_2.b(priceText, null, priceColor, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
        Number discount = null;
        Number percent = course.discountPercent;
        // The discount label appears only for a non-null discountPercent whose intValue is above
        // zero, so 0 or a negative value shows nothing; 20 gives "20% off".
        if (percent != null && percent.intValue() > 0) {
            discount = percent;
        }
        composer.Q(-261797388);
        if (discount != null) {
            D1_2.b(discount.intValue() + "% off", null, app.lambdas.M_2.d(4278483031L), 0L, null, weight, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 196992, 0, 131034);
        }
        composer.p(false);
        composer.p(true);
        P.RecomposeScopeImpl scopeUpdateR = composer.r();
        if (scopeUpdateR != null) {
            scopeUpdateR.d = new CourseSectionLambda(course, changed, 1);
        }
    }
}
