/*
 * Lays out the new-discussion form inside a card's column scope: a heading, title and body inputs
 * bound to the DiscussionDraft, optional chapter and lesson pickers, optional image controls and a
 * submit button. Each input routes its changes to the LearningViewModel through FetchResultHandler
 * instances built with the numbers 7 to 10, while this lambda only reads the draft. showChapters
 * gates the pickers, showLessons gates the image controls, and showLocked decides whether lessons
 * with status "locked" are offered. The submit button's enabled flag is recomputed on every pass
 * from the draft and the app state's busy flag.
 */
package app.broadcast;

import L.D1_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.session.DiscussionDraft;
import app.session.Enrollment;
import app.session.LearningViewModel;
import app.session.LessonItem;
import app.session.LmsAppState;

public final class DiscussionCardContent extends m5.k_2 implements l5.f_2 {
    public final LmsAppState $submitState;
    public final LearningViewModel actions;
    public final c.i_2 launcher;
    public final boolean showChapters;
    public final boolean showLessons;
    public final boolean showLocked;
    public final Enrollment chapter;
    public final List chapters;
    public final DiscussionDraft state;

    /**
     * All nine values are captured once and read on every call to h. None is changed here.
     */
    public DiscussionCardContent(DiscussionDraft discussionDraft, boolean showChapters, Enrollment chapter, List chapters, boolean showLessons, LmsAppState lmsAppState, LearningViewModel learningViewModel, boolean showLocked, c.i_2 launcher) {
        super(3);
        this.state = discussionDraft;
        this.showChapters = showChapters;
        this.chapter = chapter;
        this.chapters = chapters;
        this.showLessons = showLessons;
        this.$submitState = lmsAppState;
        this.actions = learningViewModel;
        this.showLocked = showLocked;
        this.launcher = launcher;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        u.v_2 columnScope = (u.v_2) obj;
        P.p_2 composer = (P.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        m5.j_2.e(columnScope, "$this$Card");
        // Only the mask bits under 81 are compared. When they equal 16 and composer.x() is true,
        // nothing below is emitted, and only composer.L() at the end runs.
        int i = intValue & 81;
        boolean z = true;
        if (i != 16 || !composer.x()) {
            // The content gets a padding of 16 from b0.n_2.a. The measure policy is built by u.s.a
            // from u.f_2(10) and b0.b_2.x.
            b0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(b0.n_2.a, 16);
            u.b_2 alignment = u.i_2.a;
            u.u_2 measurePolicy = u.s.a(new u.f_2(10), b0.b_2.x, composer, 6);
            // P_3 is saved before the node work begins. It is later compared with composer.G() and
            // written through P.f0_2.K when composer.O is set or the two differ.
            int i2 = composer.P_3;
            P.k0_2 localMap = composer.m();
            b0.q_2 materializedModifier = b0.a_2.c(composer, paddedModifier);
            z0.j_2.k.getClass();
            z0.n_2 constructorFn = z0.i_2.b;
            // Paired with composer.p(true) just before the return, so every element below is
            // emitted between the two calls. composer.O chooses between building through
            // constructorFn and calling d0().
            composer.U();
            if (composer.O) {
                composer.l(constructorFn);
            } else {
                composer.d0();
            }
            // The measure policy, local map and modifier are set through P.d_2.R in this order,
            // each against its own z0.i_2 target.
            P.d_2.R(composer, measurePolicy, z0.i_2.e);
            P.d_2.R(composer, localMap, z0.i_2.d);
            z0.h_2 setCompositeKeyHash = z0.i_2.f;
            if (composer.O || !m5.j_2.a(composer.G(), Integer.valueOf(i2))) {
                P.f0_2.K(i2, composer, i2, setCompositeKeyHash);
            }
            P.d_2.R(composer, materializedModifier, z0.i_2.c);
            // Heading text, drawn with ChapterColors.titleColor and N0.k_2.q.
            D1_2.b("New discussion", null, ChapterColors.titleColor, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
            DiscussionDraft discussionDraft = this.state;
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            LearningViewModel learningViewModel = this.actions;
            app.session.FetchResultHandler fetchResultHandler = new app.session.FetchResultHandler(learningViewModel, 8);
            X.a_2 route = ScreenLambdas.bannerKey;
            // The title input is bound to discussionDraft.title, sends changes to
            // FetchResultHandler kind 8 and uses ScreenLambdas.bannerKey. Where the body call
            // below passes false and 3, this call passes true and 0.
            L.H0_2.a(discussionDraft.title, fetchResultHandler, fillElement, false, false, null, route, null, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            app.session.FetchResultHandler bodyHandler = new app.session.FetchResultHandler(learningViewModel, 9);
            X.a_2 bodyLabel = ScreenLambdas.iconKey;
            // The body input is bound to discussionDraft.body, sends changes to FetchResultHandler
            // kind 9 and uses ScreenLambdas.iconKey.
            L.H0_2.a(discussionDraft.body, bodyHandler, fillElement, false, false, null, bodyLabel, null, null, null, null, null, false, 0, 3, null, null, composer, 1573248, 805306368, 7864248);
            // This group key is matched by composer.p(false) after the chapter block, so the group
            // opens and closes whether or not showChapters is set.
            composer.Q(1059094577);
            boolean showChapters = this.showChapters;
            if (showChapters) {
                String chapterLabel = null;
                Enrollment selectedChapter = this.chapter;
                if (selectedChapter != null) {
                    // For a chapter numbered 2 with title Basics, the label reads "Chapter 2 ·
                    // Basics". With no selected chapter, it falls back to an empty string below.
                    chapterLabel = "Chapter " + selectedChapter.number + " · " + selectedChapter.title;
                }
                if (chapterLabel == null) {
                    chapterLabel = "";
                }
                List list = this.chapters;
                // Builds one option per chapter, pairing its id with a label in the same format.
                // The list's initial capacity comes from Y4.o_2.u0 over the chapter list.
                ArrayList chapterOptions = new ArrayList(Y4.o_2.u0(list));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Enrollment item = (Enrollment) it.next();
                    chapterOptions.add(new X4.h_2(item.id, "Chapter " + item.number + " · " + item.title));
                }
                // Chapter selections go to FetchResultHandler kind 10. The fourth argument is
                // false here, while the lesson section passes z.
                DiscussionScreens.ExpandableSection("Chapter", chapterLabel, chapterOptions, false, new app.session.FetchResultHandler(learningViewModel, 10), composer, 518, 8);
                String lessonLabel = null;
                // The lesson label comes from the first lesson whose lessonId equals the draft's
                // lessonId. It stays empty when no chapter is selected, the chapter's lesson list
                // is null, or no lesson matches.
                if (selectedChapter != null) {
                    List lessons = selectedChapter.lessons;
                    if (lessons != null) {
                        LessonItem selectedLesson = null;
                        Iterator it2 = lessons.iterator();
                        while (it2.hasNext()) {
                            LessonItem next = (LessonItem) it2.next();
                            if (next.lessonId.equals(discussionDraft.lessonId)) {
                                selectedLesson = next;
                                break;
                            }
                        }
                        if (selectedLesson != null) {
                            lessonLabel = "Lesson " + selectedLesson.lessonNumber + " · " + selectedLesson.title;
                        }
                    }
                }
                if (lessonLabel == null) {
                    lessonLabel = "";
                }
                // A fixed leading option labelled "Chapter-level question" is placed ahead of all
                // lesson options by Y4.m_2.M0.
                List chapterLevelOption = s4.b_2.X(new X4.h_2("", "Chapter-level question"));
                Iterable lessonList = null;
                if (selectedChapter != null) {
                    lessonList = selectedChapter.lessons;
                }
                // A missing chapter or a null lesson list falls back to Y4.v_2.l, so the filter
                // loop needs no null check.
                if (lessonList == null) {
                    lessonList = Y4.v_2.l;
                }
                boolean showLocked = this.showLocked;
                ArrayList visibleLessons = new ArrayList();
                for (Object item : lessonList) {
                    LessonItem lesson = (LessonItem) item;
                    // With showLocked false, a lesson whose status equals "locked" is left out,
                    // and every other status passes. With showLocked true, all lessons pass.
                    if (showLocked || !m5.j_2.a(lesson.status, "locked")) {
                        visibleLessons.add(item);
                    }
                }
                ArrayList lessonOptions = new ArrayList(Y4.o_2.u0(visibleLessons));
                Iterator it3 = visibleLessons.iterator();
                while (it3.hasNext()) {
                    LessonItem lessonItem = (LessonItem) it3.next();
                    lessonOptions.add(new X4.h_2(lessonItem.lessonId, "Lesson " + lessonItem.lessonNumber + " · " + lessonItem.title));
                }
                List allLessonOptions = Y4.m_2.M0(chapterLevelOption, lessonOptions);
                // z starts true and turns false only when no chapter is selected. It becomes the
                // lesson section's fourth argument.
                if (selectedChapter == null) {
                    z = false;
                }
                // Lesson selections go to FetchResultHandler kind 7.
                DiscussionScreens.ExpandableSection("Lesson (optional)", lessonLabel, (java.util.ArrayList) allLessonOptions, z, new app.session.FetchResultHandler(learningViewModel, 7), composer, 518, 0);
            }
            // Closes the group opened with key 1059094577. The next key opens the image group,
            // which closes at the following p(false).
            composer.p(false);
            composer.Q(1059130145);
            LmsAppState lmsAppState = this.$submitState;
            // The image controls appear only when showLessons is set. The picker runs
            // ImagePickerLambda kind 0 over the launcher and gets !isBusy as its third argument.
            // The D1.j_2.d row is added only once the draft holds at least one image uri.
            if (this.showLessons) {
                L.Z0_2.g(new ImagePickerLambda(this.launcher, 0), null, !lmsAppState.isBusy, null, null, null, null, X.b_2.b(1183766, new app.bookdetail.ContentLambda(12, discussionDraft), composer), composer, 805306368, 506);
                if (!discussionDraft.imageUris.isEmpty()) {
                    u.b_2 actionAlignment = u.i_2.a;
                    D1.j_2.d(null, null, null, new u.f_2(8), null, null, false, new app.ui.MultiLambda(discussionDraft, 17, learningViewModel), composer, 24576, 239);
                }
            }
            composer.p(false);
            // Submitting needs a title, a body and, when chapters are shown, a chapter
            boolean z2 = !lmsAppState.isBusy && !u5.g_2.I0(discussionDraft.title) && !u5.g_2.I0(discussionDraft.body) && (!showChapters || !u5.g_2.I0(discussionDraft.unitId));
            // z2 is the submit button's third argument. With showChapters false, the unitId check
            // is skipped entirely, and isBusy alone is enough to turn it off.
            FillElement fillBox = androidx.compose.foundation.layout.d_2.a;
            u.J colors = (u.J) L.v_2.a;
            L.u_2 buttonColors = L.v_2.a(ChapterColors.accentColor, composer);
            // Pressing submit runs app.core.SwitchLambda kind 26 over the view model and draft.
            // The button's content is ButtonContentLambda kind 6 over the app state.
            L.Z0_2.b(new app.core.SwitchLambda(learningViewModel, 26, discussionDraft), fillBox, z2, null, buttonColors, null, null, null, X.b_2.b(743685570, new app.session.ButtonContentLambda(lmsAppState, 6), composer), composer, 805306416, 488);
            // Pairs with the composer.U() call above.
            composer.p(true);
            return X4.o_2.a;
        }
        // Reached only in the skip case tested at the top.
        composer.L();
        return X4.o_2.a;
    }
}
