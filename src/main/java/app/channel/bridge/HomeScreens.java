/*
 * Compose UI for the home screen: a continue-learning strip, a learning-activities card, a
 * pull-to-refresh wrapper, and book and course continue cards. Each composable opens a group on
 * $composer with a fixed key. It then emits layout, text and card calls whose inner content comes
 * from lambda objects built with its arguments. It ends by storing a new object made from its own
 * arguments in the d field of $composer.r(), when that is non-null. String test tags on the
 * modifiers name each section and card. closeChannel is the one non-UI helper, used by
 * ChannelSubscription to close its channel.
 */
package app.channel.bridge;

import app.core.DispatchFunction;
import app.core.FocusUpdateAction;
import app.core.LearningLambda;
import app.bookdetail.ComposeLambda;
import app.bookdetail.ContentLambda;
import app.bookdetail.CourseScreenContent;
import app.player.compose.FullscreenCallbackLambda;
import app.player.compose.ParameterizedComposableLambda;
import app.session.CourseContentLambda;
import app.session.NativeLearningActivity;
import app.session.NativeHomeBook;
import app.session.NativeHomeContinueItem;
import app.session.NativeHomeCourse;
import app.session.NativeHomeLearning;
import app.session.NativeHomePayload;
import app.broadcast.ChapterColors;
import app.broadcast.BookKey;
import app.broadcast.CourseKey;
import app.broadcast.MediaPanelSlot;
import app.broadcast.RecordingAction;

import L.D1_2;
import L.G;
import L.Z0_2;
import L.s0_2;

import P.f0_2;
import P.k0_2;
import P.o0_2;

import Y4.z_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class HomeScreens {

    /**
     * Resolves each continue item against the home payload's courses and books, keeps only the
     * usable ones, and draws a titled list of them. If nothing survives, nothing is drawn.
     */
    public static final void continueLearningSection(NativeHomePayload home,
                  String baseUrl,
                  DispatchFunction onCourseOpen,
                  DispatchFunction onBookOpen,
                  P.p_2 $composer,
                  int changed) {
        $composer.S(-1303298674);
        ArrayList courses = home.courses;
        // The map capacity comes from z_2.n0 applied to Y4.o_2.u0 of the list and is raised to at
        // least 16. For example, a derived value of 3 becomes 16.
        int courseCapacity = z_2.n0(Y4.o_2.u0(courses));
        int courseMapSize = courseCapacity < 16 ? 16 : courseCapacity;
        LinkedHashMap coursesById = new LinkedHashMap<>(courseMapSize);
        // A later course with the same courseId overwrites an earlier one, so the last one in the
        // list wins. The same holds for books below.
        for (Object course : courses) {
            coursesById.put(((NativeHomeCourse) course).courseId, course);
        }
        ArrayList books = home.books;
        int bookCapacity = z_2.n0(Y4.o_2.u0(books));
        int bookMapSize = bookCapacity < 16 ? 16 : bookCapacity;
        LinkedHashMap booksById = new LinkedHashMap<>(bookMapSize);
        for (Object book : books) {
            booksById.put(((NativeHomeBook) book).bookId, book);
        }
        NativeHomeLearning learning = home.learningV2;
        Iterable entries;
        if (learning != null) {
            entries = learning.continueItems;
        } else {
            entries = null;
        }
        // When learningV2 or its continueItems is null, Y4.v_2.l is iterated instead, so the loop
        // still runs safely.
        Iterable source = entries == null ? Y4.v_2.l : entries;
        ArrayList items = new ArrayList<>();
        // Example: items [course c1, book b9, kind "quiz"], where c1 is enrolled with an href and
        // b9 is not in booksById. The result is [CourseKey(c1)], because b9 is not found and
        // "quiz" matches neither branch.
        for (NativeHomeContinueItem entry : (Iterable<NativeHomeContinueItem>) source) {
            String type = entry.kind;
            String targetId = entry.itemId;
            Object item;
            if (type.equals("course")) {
                NativeHomeCourse course = (NativeHomeCourse) coursesById.get(targetId);
                // Only entries that can actually be resumed (enrolled, with a link) are shown.
                if (course != null && course.isEnrolled && !u5.g_2.I0(course.href)) {
                    item = new CourseKey(course);
                } else {
                    item = null;
                }
            } else if (type.equals("book")) {
                NativeHomeBook book = (NativeHomeBook) booksById.get(targetId);
                // Books follow the same rule as courses: they must be found, accessible and have
                // a link.
                if (book != null && book.hasAccess && !u5.g_2.I0(book.href)) {
                    item = new BookKey(book);
                } else {
                    item = null;
                }
            } else {
                // Any kind other than "course" or "book" is silently dropped.
                item = null;
            }
            if (item != null) {
                items.add(item);
            }
        }
        // With no usable items the section emits no UI and only stores a MediaPanelSlot whose last
        // argument is 0.
        if (items.isEmpty()) {
            o0_2 scope = $composer.r();
            if (scope != null) {
                scope.d = new MediaPanelSlot(home, baseUrl, onCourseOpen, onBookOpen, changed, 0);
                return;
            }
        } else {
            // The column is tagged "home-continue-learning". Its measure policy, locals, composite
            // key and modifier are written in this order before any child is emitted.
            FillElement sectionPadding = androidx.compose.foundation.layout.d_2.a;
            b0.q_2 testTag = androidx.compose.ui.platform.a_2.a(sectionPadding, "home-continue-learning");
            u.u_2 columnMeasurePolicy = u.s.a(u.i_2.c, b0.b_2.x, $composer, 0);
            int compositeKeyHash = $composer.P_3;
            k0_2 currentLocals = $composer.m();
            b0.q_2 mod = b0.a_2.c($composer, testTag);
            z0.n_2 factory = z0.i_2.b;
            $composer.U();
            if ($composer.O) {
                $composer.l(factory);
            } else {
                $composer.d0();
            }
            P.d_2.R($composer, columnMeasurePolicy, z0.i_2.e);
            P.d_2.R($composer, currentLocals, z0.i_2.d);
            z0.h_2 setCompositeKey = z0.i_2.f;
            // The composite key is written through f0_2.K only when $composer.O is true or the
            // stored value fails the m5.j_2.a check against compositeKeyHash.
            if ($composer.O || !m5.j_2.a($composer.G(), compositeKeyHash)) {
                f0_2.K(compositeKeyHash, $composer, compositeKeyHash, setCompositeKey);
            }
            P.d_2.R($composer, mod, z0.i_2.c);
            long titleColor = ChapterColors.primaryText;
            N0.k_2 titleWeight = N0.k_2.q;
            float horizontalPadding = 16;
            // The title uses padding 16 on the sides and 10 vertically, and that same 16 is reused
            // as the list's side padding.
            D1_2.b("Continue Learning", androidx.compose.foundation.layout.a_2.j(sectionPadding, horizontalPadding, 10),
                    titleColor, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, $composer, 197046, 0, 131032);
            // Items are laid out with spacing 12. The filtered list, baseUrl and both open
            // callbacks go to FullscreenCallbackLambda, which supplies the row content.
            D1.j_2.d(null, null, androidx.compose.foundation.layout.a_2.a(horizontalPadding, 0.0F, 2), new u.f_2(12),
                    null, null, false, new FullscreenCallbackLambda(items, baseUrl, onCourseOpen, onBookOpen, 13),
                    $composer, 24960, 235);
            $composer.p(true);
            o0_2 scope = $composer.r();
            if (scope != null) {
                // This branch stores a MediaPanelSlot with last argument 1, in contrast to the 0
                // used for the empty case.
                scope.d = new MediaPanelSlot(home, baseUrl, onCourseOpen, onBookOpen, changed, 1);
            }
        }
    }

    /**
     * Draws a column tagged "home-learning-activities" with side padding 16. It holds a title, a
     * subtitle and a bordered card whose body is ContentLambda(15, activity).
     */
    public static final void learningActivitiesSection(NativeLearningActivity activity,
                  P.p_2 $composer,
                  int changed) {
        $composer.S(98683789);
        b0.q_2 modifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.d_2.a, 16, 0.0F, 2), "home-learning-activities");
        u.b_2 defaultArrangement = u.i_2.a;
        // Children of the column are spaced 10 apart.
        u.u_2 columnMeasurePolicy = u.s.a(new u.f_2(10), b0.b_2.x, $composer, 6);
        int compositeKeyHash = $composer.P_3;
        k0_2 currentLocals = $composer.m();
        b0.q_2 modifier2 = b0.a_2.c($composer, modifier);
        z0.n_2 factory = z0.i_2.b;
        $composer.U();
        if ($composer.O) {
            $composer.l(factory);
        } else {
            $composer.d0();
        }
        P.d_2.R($composer, columnMeasurePolicy, z0.i_2.e);
        P.d_2.R($composer, currentLocals, z0.i_2.d);
        z0.h_2 setCompositeKey = z0.i_2.f;
        if ($composer.O || !m5.j_2.a($composer.G(), compositeKeyHash)) {
            f0_2.K(compositeKeyHash, $composer, compositeKeyHash, setCompositeKey);
        }
        P.d_2.R($composer, modifier2, z0.i_2.c);
        D1_2.b("Learning Activities", null, ChapterColors.primaryText, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false,
                0, 0, null, $composer, 196998, 0, 131034);
        // The subtitle uses the secondary text colour and a size from b4.b_2.x(12).
        D1_2.b("Lessons first completed in the last 7 days", null, ChapterColors.secondaryText, b4.b_2.x(12), null,
                null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 3462, 0, 131058);
        // The card border is 1 wide in ChapterColors.border, the same border the continue cards
        // use.
        Z0_2.c(null, null, Z0_2.i(i0.u_2.c, $composer, 6), null, r0.d_2.a(1, ChapterColors.border),
                X.b_2.b(-2028601691, new ContentLambda(15, activity), $composer), $composer, 221184, 11);
        $composer.p(true);
        o0_2 scope = $composer.r();
        if (scope != null) {
            scope.d = new LearningLambda(changed, 27, activity);
        }
    }

    /**
     * Wraps content in N.h_2.a with a full-size modifier tagged "portal-pull-to-refresh". The
     * refresh action given to it is an object built from enabled and onRefresh and reused across
     * calls.
     */
    public static final void portalPullToRefresh(boolean isRefreshing,
                  boolean enabled,
                  FocusUpdateAction onRefresh,
                  X.a_2 content,
                  P.p_2 $composer,
                  int changed) {
        $composer.S(765846716);
        // The flags from g(isRefreshing), g(enabled) and h(onRefresh) are ORed into changed.
        // Example: g(enabled) true adds 32, false adds 16.
        int dirty = changed | ($composer.g(isRefreshing) ? 4 : 2) | ($composer.g(enabled) ? 32 : 16)
                | ($composer.h(onRefresh) ? 256 : 128);
        // When the masked flags equal 1170 and $composer.x() is true, L() is called and nothing is
        // emitted. The scope object is still stored afterwards.
        if ((dirty & 0x16db) == 1170 && $composer.x()) {
            $composer.L();
        } else {
            $composer.Q(-1254558771);
            // inputsChanged is set when the enabled field equals 32 or the onRefresh field equals
            // 256. isRefreshing is not an input, since G does not take it.
            int inputsChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) != 256 ? 0 : 1);
            Object remembered = $composer.G();
            // A new G is built and stored through a0 when an input changed or when the stored
            // value is P.l_2.a. Otherwise the earlier instance is reused.
            if (inputsChanged != 0 || remembered == P.l_2.a) {
                remembered = new G(enabled, onRefresh);
                $composer.a0(remembered);
            }
            l5.a_2 onRefresh2 = (l5.a_2) remembered;
            $composer.p(false);
            // Only the lowest four bits of dirty are passed on, ORed with a fixed constant.
            N.h_2.a(isRefreshing, onRefresh2,
                    androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.d(1.0F),
                            "portal-pull-to-refresh"),
                    null, null, null, content, $composer, dirty & 0xe | 0x180180);
        }
        o0_2 scope = $composer.r();
        if (scope != null) {
            // Stored in both branches, so the same arguments reach s0_2 whether or not the body
            // was skipped.
            scope.d = new s0_2(isRefreshing, enabled, onRefresh, content, changed);
        }
    }

    /**
     * Draws a clickable, bordered card sized with 260 and 356 for a book. Unlike the course card
     * it has no skip check, so it always emits.
     */
    public static final void continueBookCard(NativeHomeBook book,
                  String baseUrl,
                  RecordingAction onOpen,
                  P.p_2 $composer,
                  int changed) {
        $composer.S(-77284478);
        // The tag is the book slug appended to a prefix. For example, slug "intro" gives
        // "home-continue-book:intro".
        b0.q_2 modifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.d_2.n(b0.n_2.a, 260), 356),
                "home-continue-book:".concat(book.slug));
        // onOpen becomes the card's click action.
        b0.q_2 modifier2 = androidx.compose.foundation.a_2.d(modifier, false, null, onOpen, 7);
        Z0_2.c(modifier2, null, Z0_2.i(i0.u_2.c, $composer, 6), null, r0.d_2.a(1, ChapterColors.border),
                X.b_2.b(769705076, new CourseScreenContent(book, 11, baseUrl), $composer), $composer, 221184, 10);
        o0_2 scope = $composer.r();
        if (scope != null) {
            scope.d = new ParameterizedComposableLambda(book, baseUrl, onOpen, changed, 12);
        }
    }

    /**
     * Draws the course counterpart of continueBookCard. Its button label depends on the course's
     * progress.
     */
    public static final void continueCourseCard(NativeHomeCourse course,
                  RecordingAction action,
                  P.p_2 $composer,
                  int changed) {
        $composer.S(-210146421);
        int $dirty;
        // The course flag is added only when the 0xe bits of changed are zero. The action flag is
        // added only when the 0x70 bits are zero.
        if ((changed & 0xe) == 0) {
            $dirty = ($composer.f(course) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        // The body is skipped through L() when the masked result equals 18 and $composer.x() is
        // true.
        if ((((changed & 0x70) == 0 ? $dirty | ($composer.h(action) ? 32 : 16) : $dirty) & 0x5b) == 18
                && $composer.x()) {
            $composer.L();
        } else {
            // A non-null progress is passed through s4.b_2.C with bounds 0 and 100. A null
            // progress stays null.
            Integer rawProgress = course.progressPercent;
            Integer progressPercent;
            if (rawProgress != null) {
                progressPercent = s4.b_2.C(rawProgress, 0, 100);
            } else {
                progressPercent = null;
            }
            // The label is "Review" only when progress is exactly 100. For example, 100 gives
            // "Review", while 73 or null gives "Continue".
            String str = progressPercent == null || progressPercent.intValue() != 100 ? "Continue" : "Review";
            b0.q_2 modifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.d_2.n(b0.n_2.a, 260), 356),
                    "home-continue-course:".concat(course.slug));
            b0.q_2 mod = androidx.compose.foundation.a_2.d(modifier, false, null, action, 7);
            Z0_2.c(mod, null, Z0_2.i(i0.u_2.c, $composer, 6), null, r0.d_2.a(1, ChapterColors.border),
                    X.b_2.b(-301377575, new CourseContentLambda(course, progressPercent, str, 9), $composer),
                    $composer, 221184, 10);
        }
        // The scope object is stored whether or not the body was skipped.
        o0_2 scope = $composer.r();
        if (scope != null) {
            scope.d = new ComposeLambda(changed, 16, course, action);
        }
    }

    /**
     * Closes the channel with a null cause and a false flag; ChannelSubscription.k0 calls this on
     * completion.
     */
    public static void closeChannel(CourseAccessDao channel) {
        channel.closeOrCancel(null, false);
    }
}
