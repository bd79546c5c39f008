/*
 * Draws the body of one learning-screen element, such as an assignment card, a discussion reply,
 * the inbox header, a course card, a books row or a blocked-member card, chosen by the kind value
 * stored at construction. The constructors fill three untyped fields, and each branch of h casts
 * them to the types that branch expects, so the caller must pair kind with matching objects. Each
 * branch first tests the changed bits and composer.x(). Only if that test fails does it open
 * nested row, column or box nodes with one repeated sequence of composer calls and close each node
 * with a later p(true). Click and change callbacks are stored through the composer and rebuilt
 * only when their inputs differ. User actions go to LearningViewModel or to the handler objects
 * passed in.
 */
package app.session;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.core.DispatchFunction;
import app.core.FocusUpdateAction;
import core.TextBuilders;
import app.screen.HomeScreenKt;
import images.RemoteImageKt;
import app.player.compose.PlayerActionLambda;
import app.broadcast.ChapterColors;
import app.broadcast.CoursePreviewComposables;
import app.broadcast.DiscussionScreens;
import app.broadcast.FilterOptionClickAction;
import app.broadcast.ItemLambdas;
import app.broadcast.ProfileLambdas;
import app.broadcast.RecordingAction;
import app.broadcast.TitleTextContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/** Composable content of the learning screens; {@code kind} selects which body runs. */
public final class CourseContentLambda extends m5.k_2 implements l5.f_2 {

    /**
     * Selects the branch in h: 0 to 10 each have their own case, and every other value, negative
     * ones included, falls to the blocked-member card. The constructors with a LearningViewModel
     * and no int fix it to 4 or 8.
     */
    public final int kind;
    /**
     * Despite the name, the type depends on kind: LearningViewModel for 0, 1, 2, 4, 7, 8 and the
     * default, a String for 3 and 9, an l5.c_2 callback for 5, a state holder for 6 and a
     * DispatchFunction for 10.
     */
    public final Object onAction;
    /**
     * LmsAppState for 0, 1, 4, 7, 8 and the default, where its isBusy flag often disables buttons.
     * Kind 2 uses a String map key, 3 a CoursePreviewMedia, 5 and 6 a state holder, 9 a nullable
     * Integer progress and 10 the selected String.
     */
    public final Object uiState;
    /**
     * The item the chosen body draws. If its runtime type does not match the kind, the cast in h
     * throws ClassCastException on the first call, not here.
     */
    public final Object data;

    /**
     * General constructor with no type checks; kind must agree with what h casts each argument to.
     * The 3 passed to super is the number of arguments h receives.
     */
    public CourseContentLambda(Object data, Object uiState, Object onAction, int kind) {
        super(3);
        this.kind = kind;
        this.data = data;
        this.uiState = uiState;
        this.onAction = onAction;
    }

    /**
     * Stores the reply in data, the view model in onAction and the app state in uiState, which is
     * exactly the layout case 4 casts back. The argument order differs from the field order, so
     * swapping call sites would not compile.
     */
    public CourseContentLambda(DiscussionReply discussionReply, LearningViewModel learningViewModel, LmsAppState lmsAppState) {
        super(3);
        this.kind = 4;
        this.data = discussionReply;
        this.onAction = learningViewModel;
        this.uiState = lmsAppState;
    }

    /**
     * Fixes kind 8, so str becomes the bold inbox header title and lmsAppState supplies inboxItems
     * and isBusy.
     */
    public CourseContentLambda(LmsAppState lmsAppState, LearningViewModel learningViewModel, String str) {
        super(3);
        this.kind = 8;
        this.uiState = lmsAppState;
        this.onAction = learningViewModel;
        this.data = str;
    }

    /**
     * Places objects the same way as the reply constructor, but the caller supplies kind. This
     * suits kinds 0, 1, 7 and the default, which all read uiState as LmsAppState and onAction as
     * LearningViewModel.
     */
    public CourseContentLambda(LmsAppState lmsAppState, Object item, LearningViewModel learningViewModel, int kind) {
        super(3);
        this.kind = kind;
        this.uiState = lmsAppState;
        this.data = item;
        this.onAction = learningViewModel;
    }

    // "Books" caption followed by a horizontal list of the payload's books.
    private final Object booksRow(Object scope, Object composerArg, Object changedArg) {
        // Kind 10 reads onAction as a DispatchFunction, uiState as the selected String and data as
        // the NativeHomePayload, unlike most other kinds.
        v.a_2 item = (v.a_2) scope;
        P.p_2 composer = (P.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        m5.j_2.e(item, "$this$item");
        // The mask 0x51 keeps bits 0, 4 and 6 of changed. The test holds only when bit 4 alone of
        // those is set: 0x10 passes, while 0x11 or 0x50 fail. When it holds and composer.x() is
        // true, composer.L() runs and nothing below is emitted.
        if ((changed & 0x51) == 16 && composer.x()) {
            composer.L();
        } else {
            // The caption is drawn before the row, so it sits above the books rather than inside
            // the scrolling content.
            HomeScreenKt.captionText("Books", composer, 6);
            u.J contentPadding = (u.J) androidx.compose.foundation.layout.a_2.a(16, 0.0F, 2);
            u.b_2 start = u.i_2.a;
            u.f_2 spacing = new u.f_2(12);
            DispatchFunction dispatch = (DispatchFunction) onAction;
            String selected = (String) uiState;
            NativeHomePayload payload = (NativeHomePayload) data;
            // Item drawing and click handling for each book are handed to PlayerActionLambda kind
            // 18, which receives the payload, the selected title and the dispatcher. Changing what
            // a book shows or does means changing that kind, not this method.
            D1.j_2.d(null, null, contentPadding, spacing, null, null, false,
                    new PlayerActionLambda(payload, selected, dispatch, 18), composer, 24960, 235);
        }
        // Returns the same X4.o_2.a object that every branch of h returns.
        return X4.o_2.a;
    }

    /**
     * Runs the body chosen by kind against the scope, composer and changed flags it is given, and
     * always returns X4.o_2.a. Cases 0, 4, 9 and the default treat scope as a Card scope, case 5
     * as a DropdownMenu scope, and the others as a list item scope. Each case checks its scope's
     * receiver name before drawing.
     */
    @Override
    public final Object h(Object scope, Object composerArg, Object changedArg) {
        // Sentinel that G() is compared against in cases 5, 6 and 9. Matching it means no callback
        // has been stored at that position yet, so one must be built.
        final P.T_2 empty = P.l_2.a;
        // Starting modifier that cases 2, 4 and 9 chain padding, size and scope modifiers onto.
        final b0.n_2 baseModifier = b0.n_2.a;
        X4.o_2 unit = X4.o_2.a;
        // The fields are copied into locals once so every case reads the same three objects.
        Object uiState = this.uiState;
        Object onAction = this.onAction;
        Object data = this.data;
        switch (this.kind) {
            case 0:
                {
                    // Assignment card: checkbox, title, course and due date.
                    u.v_2 card = (u.v_2) scope;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(card, "$this$Card");
                    // Same skip test as in booksRow. If it holds, the whole card body is left out
                    // for this call.
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Row for the checkbox and text column, built from the fill-width element
                        // with 16 passed for padding.
                        b0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.i(
                                androidx.compose.foundation.layout.d_2.a, 16);
                        b0.h_2 centerVertically = b0.b_2.v;
                        u.O_2 rowPolicy = u.N_2.a(u.i_2.a, centerVertically, composer, 48);
                        int rowKey = composer.P_3;
                        P.k0_2 rowLocals = composer.m();
                        b0.q_2 rowMaterialized = b0.a_2.c(composer, rowModifier);
                        z0.j_2.k.getClass();
                        z0.n_2 nodeFactory = z0.i_2.b;
                        // Node opening sequence used throughout this file: U(), then
                        // l(nodeFactory) when O is true or d0() otherwise, then R writes the
                        // measure policy, locals and modifier in that order. Every such sequence
                        // here is closed later by one p(true), so adding or removing a node means
                        // adjusting that count.
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        z0.h_2 setMeasurePolicy = z0.i_2.e;
                        P.d_2.R(composer, rowPolicy, setMeasurePolicy);
                        z0.h_2 setLocals = z0.i_2.d;
                        P.d_2.R(composer, rowLocals, setLocals);
                        z0.h_2 setKeyHash = z0.i_2.f;
                        // The key hash is rewritten only when O is true or m5.j_2.a(G(), rowKey)
                        // is false. Otherwise that write is skipped.
                        if (composer.O || !m5.j_2.a(composer.G(), rowKey)) {
                            P.f0_2.K(rowKey, composer, rowKey, setKeyHash);
                        }
                        z0.h_2 setModifier = z0.i_2.c;
                        P.d_2.R(composer, rowMaterialized, setModifier);
                        // Assignment fields read below: isComplete for the box, title, label and
                        // the due date and time.
                        AssignmentItem assignment = (AssignmentItem) data;
                        // The checkbox shows assignment.completed and is enabled only while the
                        // app state is not busy. A toggle goes through MultiLambda kind 13 with the
                        // view model and this assignment.
                        L.J.a(assignment.isComplete, new app.ui.MultiLambda((LearningViewModel) onAction, 13, assignment),
                                null, !((LmsAppState) uiState).isBusy, null, composer, 0);
                        // With the constant 1.0 this guard never throws. It only fires for a
                        // weight of zero or less.
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                        }
                        // A weight of 1.0 with fill set to true gives the text column all row
                        // width left after the checkbox, so long titles wrap instead of pushing
                        // the checkbox out.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        u.u_2 columnPolicy = u.s.a(u.i_2.c, b0.b_2.x, composer, 0);
                        int columnKey = composer.P_3;
                        P.k0_2 columnLocals = composer.m();
                        b0.q_2 columnMaterialized = b0.a_2.c(composer, weight);
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, columnPolicy, setMeasurePolicy);
                        P.d_2.R(composer, columnLocals, setLocals);
                        if (composer.O || !m5.j_2.a(composer.G(), columnKey)) {
                            P.f0_2.K(columnKey, composer, columnKey, setKeyHash);
                        }
                        P.d_2.R(composer, columnMaterialized, setModifier);
                        long titleColor = ChapterColors.textPrimary;
                        P.S0_2 typography = L.F1_2.a;
                        I0.J titleStyle = ((L.E1_2) composer.k(typography)).n;
                        N0.k_2 bold = N0.k_2.q;
                        // Title in the typography's n style and bold, then the label in semi-bold
                        // error color, then the due line in muted color. The texts keep that
                        // top-to-bottom order.
                        L.D1_2.b(assignment.title, null, titleColor, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 196992, 0, 65498);
                        long courseColor = AppColors.errorColor;
                        N0.k_2 semiBold = N0.k_2.p;
                        L.D1_2.b(assignment.label, null, courseColor, 0L, null, semiBold, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 196992, 0, 131034);
                        // Plain concatenation with single spaces: dueDate "D" and dueTime "T" give
                        // "Due D T". A null field appears as the text "null".
                        L.D1_2.b("Due " + assignment.dueDate + " " + assignment.dueTime, null, ChapterColors.muted,
                                0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((L.E1_2) composer.k(typography)).l,
                                composer, 384, 0, 65530);
                        // The first p(true) closes the weighted column and the second closes the
                        // row.
                        composer.p(true);
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    v.a_2 item = (v.a_2) scope;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(item, "$this$item");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Lesson resources are drawn by renderLessonResources, which gets the app
                        // state and view model so its own actions reach the same view model.
                        LibraryHelpersKt.renderLessonResources((LessonItem) data, (LmsAppState) uiState,
                                (LearningViewModel) onAction, (androidx.compose.runtime.Composer) (Object) composer, 584);
                    }
                    return unit;
                }
            case 2:
                {
                    // Group heading taken from the title map, with an optional message below.
                    v.a_2 item = (v.a_2) scope;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(item, "$this$item");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        u.b_2 start = u.i_2.a;
                        // One column with 4 passed as its spacing holds the heading and the
                        // optional message.
                        u.u_2 columnPolicy = u.s.a(new u.f_2(4), b0.b_2.x, composer, 6);
                        int columnKey = composer.P_3;
                        P.k0_2 columnLocals = composer.m();
                        b0.q_2 columnMaterialized = b0.a_2.c(composer, baseModifier);
                        z0.j_2.k.getClass();
                        z0.n_2 nodeFactory = z0.i_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, columnPolicy, z0.i_2.e);
                        P.d_2.R(composer, columnLocals, z0.i_2.d);
                        z0.h_2 setKeyHash = z0.i_2.f;
                        if (composer.O || !m5.j_2.a(composer.G(), columnKey)) {
                            P.f0_2.K(columnKey, composer, columnKey, setKeyHash);
                        }
                        P.d_2.R(composer, columnMaterialized, z0.i_2.c);
                        // data is the title map and uiState the lookup key for this group.
                        LinkedHashMap titles = (LinkedHashMap) data;
                        String key = (String) uiState;
                        String mapped = (String) titles.get(key);
                        // Falls back to the raw key when the map has no entry. With key "quiz" and
                        // no "quiz" entry the heading reads "quiz"; with an entry "Quizzes" it
                        // reads "Quizzes".
                        String heading = mapped == null ? key : mapped;
                        long headingColor = AppColors.errorColor;
                        P.S0_2 typography = L.F1_2.a;
                        I0.J headingStyle = ((L.E1_2) composer.k(typography)).h;
                        L.D1_2.b(heading, null, headingColor, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0,
                                headingStyle, composer, 196992, 0, 65498);
                        // The message is looked up by the raw key, not by the mapped heading, so
                        // renaming a title does not change which message shows.
                        String message = ((LearningViewModel) onAction).messageFor(key);
                        // This Q call and the p(false) after the if run whether or not message is
                        // null, so the composer sees the same call sequence in both cases.
                        composer.Q(1292921671);
                        if (message != null) {
                            long messageColor = AppColors.secondaryColor;
                            I0.J messageStyle = ((L.E1_2) composer.k(typography)).l;
                            L.D1_2.b(message, null, messageColor, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0,
                                    messageStyle, composer, 196992, 0, 65498);
                        }
                        composer.p(false);
                        // Closes the heading column opened above.
                        composer.p(true);
                    }
                    return unit;
                }
            case 3:
                {
                    v.a_2 item = (v.a_2) scope;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(item, "$this$item");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Kind 3 reads uiState as CoursePreviewMedia and onAction as a String
                        // passed straight through to showVideoPlayer.
                        NativeCoursePreview nativeCoursePreview = (NativeCoursePreview) data;
                        String coverImageUrl = nativeCoursePreview.coverImageUrl;
                        // The course's cover URL and a fixed "FREE PREVIEW LESSON" label go along
                        // with the media, so the player can show the cover before playback.
                        CoursePreviewComposables.showVideoPlayer(nativeCoursePreview, (CoursePreviewMedia) uiState,
                                (String) onAction, coverImageUrl, "FREE PREVIEW LESSON", composer, 24584);
                    }
                    return unit;
                }
            case 4:
                {
                    // Discussion reply card: author header, actions and body.
                    u.v_2 card = (u.v_2) scope;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(card, "$this$Card");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Outer column for the reply, with 12 passed as its padding and 5 as the
                        // spacing between header row and body.
                        b0.q_2 columnModifier = androidx.compose.foundation.layout.a_2.i(baseModifier, 12);
                        u.b_2 start = u.i_2.a;
                        u.u_2 columnPolicy = u.s.a(new u.f_2(5), b0.b_2.x, composer, 6);
                        int columnKey = composer.P_3;
                        P.k0_2 columnLocals = composer.m();
                        b0.q_2 columnMaterialized = b0.a_2.c(composer, columnModifier);
                        z0.j_2.k.getClass();
                        z0.n_2 nodeFactory = z0.i_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        z0.h_2 setMeasurePolicy = z0.i_2.e;
                        P.d_2.R(composer, columnPolicy, setMeasurePolicy);
                        z0.h_2 setLocals = z0.i_2.d;
                        P.d_2.R(composer, columnLocals, setLocals);
                        z0.h_2 setKeyHash = z0.i_2.f;
                        if (composer.O || !m5.j_2.a(composer.G(), columnKey)) {
                            P.f0_2.K(columnKey, composer, columnKey, setKeyHash);
                        }
                        z0.h_2 setModifier = z0.i_2.c;
                        P.d_2.R(composer, columnMaterialized, setModifier);
                        // The header row spans the card width so PostActions lines up at the same
                        // height as the author block.
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                        b0.h_2 centerVertically = b0.b_2.v;
                        u.O_2 rowPolicy = u.N_2.a(u.i_2.a, centerVertically, composer, 48);
                        int rowKey = composer.P_3;
                        P.k0_2 rowLocals = composer.m();
                        b0.q_2 rowMaterialized = b0.a_2.c(composer, fillMaxWidth);
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, rowPolicy, setMeasurePolicy);
                        P.d_2.R(composer, rowLocals, setLocals);
                        if (composer.O || !m5.j_2.a(composer.G(), rowKey)) {
                            P.f0_2.K(rowKey, composer, rowKey, setKeyHash);
                        }
                        P.d_2.R(composer, rowMaterialized, setModifier);
                        // Box built with scope u.P_2.a around baseModifier. It holds only the
                        // author header, so the header and PostActions share the row.
                        b0.q_2 boxModifier = r0.a_2.w(u.P_2.a, baseModifier);
                        x0.H boxPolicy = u.n_2.e(b0.b_2.l, false);
                        int boxKey = composer.P_3;
                        P.k0_2 boxLocals = composer.m();
                        b0.q_2 boxMaterialized = b0.a_2.c(composer, boxModifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, boxPolicy, setMeasurePolicy);
                        P.d_2.R(composer, boxLocals, setLocals);
                        if (composer.O || !m5.j_2.a(composer.G(), boxKey)) {
                            P.f0_2.K(boxKey, composer, boxKey, setKeyHash);
                        }
                        P.d_2.R(composer, boxMaterialized, setModifier);
                        DiscussionReply reply = (DiscussionReply) data;
                        String author = reply.author;
                        // A missing session or a null accessToken both become "". With session
                        // null the header gets ""; with a token "abc" it gets "abc". AuthorHeader
                        // therefore never receives null here.
                        NativeSession session = ((LmsAppState) uiState).session;
                        String token;
                        if (session != null) {
                            token = session.accessToken;
                        } else {
                            token = null;
                        }
                        String accessToken = token == null ? "" : token;
                        String role = reply.role;
                        String createdAt = reply.createdAt;
                        DiscussionScreens.AuthorHeader(author, reply.authorAvatarUrl, role, createdAt, accessToken,
                                composer, 0);
                        // Closes the header box, so PostActions below is the next child of the
                        // row.
                        composer.p(true);
                        DiscussionModeration moderation = reply.moderation;
                        // The fixed "reply" string plus the reply id, author and moderation tell
                        // PostActions which post its actions target. The view model receives those
                        // actions.
                        DiscussionScreens.PostActions("reply", reply.id, reply.author, moderation,
                                (LearningViewModel) onAction, composer, 32774);
                        // Closes the header row, so the body text below sits under it in the
                        // column.
                        composer.p(true);
                        long bodyColor = ChapterColors.titleColor;
                        L.D1_2.b(reply.body, null, bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 384, 0, 131066);
                        // Closes the reply column. The three p(true) calls match the column, row
                        // and box opened above.
                        composer.p(true);
                    }
                    return unit;
                }
            case 5:
                {
                    // One dropdown entry per option pair.
                    u.v_2 dropdownMenu = (u.v_2) scope;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(dropdownMenu, "$this$DropdownMenu");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // One dropdown entry per pair, in list order. An empty list draws an empty
                        // menu.
                        for (X4.h_2 option : (ArrayList<X4.h_2>) data) {
                            // The entry label is a TitleTextContent of kind 2 holding the option,
                            // wrapped with a fixed key.
                            X.a_2 label = (X.a_2) X.b_2.b(2004385140, new TitleTextContent(option, 2), composer);
                            composer.Q(-1632920977);
                            P.Z_2 menuState = (P.Z_2) uiState;
                            boolean stateChanged = composer.f(menuState);
                            l5.c_2 onSelect = (l5.c_2) onAction;
                            // The non-short-circuit | makes all three f calls run on every pass,
                            // so the composer sees the same number of calls whatever the first
                            // result is. Using || would skip later calls once one returned true.
                            boolean invalid = stateChanged | composer.f(onSelect) | composer.f(option);
                            Object cached = composer.G();
                            // A new FilterOptionClickAction, tied to the handler, this option and
                            // the menu state, replaces the stored one only on a change or when G
                            // returns the sentinel. Otherwise the stored object is reused.
                            if (invalid || cached == empty) {
                                cached = new FilterOptionClickAction(onSelect, option, menuState, 2);
                                composer.a0(cached);
                            }
                            l5.a_2 onClick = (l5.a_2) cached;
                            composer.p(false);
                            // The cached click action goes with the label to L.p_2.b for this
                            // entry.
                            L.p_2.b(label, onClick, null, null, false, null, null, composer, 6, 508);
                        }
                    }
                    return unit;
                }
            case 6:
                {
                    v.a_2 item = (v.a_2) scope;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(item, "$this$item");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Each state holder is read once here and its current value handed to
                        // FilterRow. The toggle holder must hold a Boolean, since a null would
                        // throw NullPointerException when unboxed.
                        P.Z_2 textState = (P.Z_2) data;
                        String textValue = (String) textState.getValue();
                        P.Z_2 selectionState = (P.Z_2) uiState;
                        String selectionValue = (String) selectionState.getValue();
                        P.Z_2 toggleState = (P.Z_2) onAction;
                        boolean toggleValue = (Boolean) toggleState.getValue();
                        // Three Q and p(false) pairs, one per callback, each with its own fixed
                        // key, keep the three stored callbacks in separate positions.
                        composer.Q(2086207516);
                        boolean textChanged = composer.f(textState);
                        Object textCached = composer.G();
                        if (textChanged || textCached == empty) {
                            // The text callback is built from textState alone and rebuilt only
                            // when f reports a change for that holder or nothing is stored yet.
                            // The selection and toggle callbacks below follow the same rule with
                            // their own holders.
                            textCached = new A0.f0_2(10, textState);
                            composer.a0(textCached);
                        }
                        l5.c_2 onTextChange = (l5.c_2) textCached;
                        composer.p(false);
                        composer.Q(2086209211);
                        boolean selectionChanged = composer.f(selectionState);
                        Object selectionCached = composer.G();
                        if (selectionChanged || selectionCached == empty) {
                            selectionCached = new A0.f0_2(11, selectionState);
                            composer.a0(selectionCached);
                        }
                        l5.c_2 onSelectionChange = (l5.c_2) selectionCached;
                        composer.p(false);
                        composer.Q(2086211034);
                        boolean toggleChanged = composer.f(toggleState);
                        Object toggleCached = composer.G();
                        if (toggleChanged || toggleCached == empty) {
                            toggleCached = new A0.f0_2(12, toggleState);
                            composer.a0(toggleCached);
                        }
                        l5.c_2 onToggleChange = (l5.c_2) toggleCached;
                        composer.p(false);
                        // FilterRow gets the three current values and the three callbacks in
                        // matching order: text, selection, toggle.
                        DiscussionScreens.FilterRow(textValue, selectionValue, toggleValue, onTextChange,
                                onSelectionChange, onToggleChange, composer, 0);
                    }
                    return unit;
                }
            case 7:
                {
                    v.a_2 item = (v.a_2) scope;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(item, "$this$item");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Kind 7 reads data as a DiscussionDraft and leaves the whole thread
                        // layout to ThreadContent.
                        DiscussionScreens.ThreadContent((LmsAppState) uiState, (DiscussionDraft) data,
                                (LearningViewModel) onAction, composer, 584);
                    }
                    return unit;
                }
            case 8:
                {
                    // Inbox header; the mark-read button shows only while some item is unread.
                    v.a_2 item = (v.a_2) scope;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(item, "$this$item");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                        b0.h_2 centerVertically = b0.b_2.v;
                        u.b_2 start = u.i_2.a;
                        // Header row filling the width, with 10 passed as its spacing and vertical
                        // centering.
                        u.O_2 rowPolicy = u.N_2.a(new u.f_2(10), centerVertically, composer, 54);
                        int rowKey = composer.P_3;
                        P.k0_2 rowLocals = composer.m();
                        b0.q_2 rowMaterialized = b0.a_2.c(composer, fillMaxWidth);
                        z0.j_2.k.getClass();
                        z0.n_2 nodeFactory = z0.i_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        z0.h_2 setMeasurePolicy = z0.i_2.e;
                        P.d_2.R(composer, rowPolicy, setMeasurePolicy);
                        z0.h_2 setLocals = z0.i_2.d;
                        P.d_2.R(composer, rowLocals, setLocals);
                        z0.h_2 setKeyHash = z0.i_2.f;
                        if (composer.O || !m5.j_2.a(composer.G(), rowKey)) {
                            P.f0_2.K(rowKey, composer, rowKey, setKeyHash);
                        }
                        z0.h_2 setModifier = z0.i_2.c;
                        P.d_2.R(composer, rowMaterialized, setModifier);
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                        }
                        // The weighted column takes the width not used by the optional button,
                        // keeping the button at the row's end.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        u.u_2 columnPolicy = u.s.a(u.i_2.c, b0.b_2.x, composer, 0);
                        int columnKey = composer.P_3;
                        P.k0_2 columnLocals = composer.m();
                        b0.q_2 columnMaterialized = b0.a_2.c(composer, weight);
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, columnPolicy, setMeasurePolicy);
                        P.d_2.R(composer, columnLocals, setLocals);
                        if (composer.O || !m5.j_2.a(composer.G(), columnKey)) {
                            P.f0_2.K(columnKey, composer, columnKey, setKeyHash);
                        }
                        P.d_2.R(composer, columnMaterialized, setModifier);
                        long titleColor = ChapterColors.titleColor;
                        N0.k_2 bold = N0.k_2.q;
                        // data is the header title here; a fixed line about read-state syncing is
                        // always drawn under it.
                        L.D1_2.b((String) data, null, titleColor, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 196992, 0, 131034);
                        L.D1_2.b("Read state stays synced with the web portal.", null, ChapterColors.lockedColor, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                        // Closes the text column. The button below becomes the row's next child.
                        composer.p(true);
                        // Q and p(false) bracket the optional button, so both outcomes of the
                        // unread scan issue the same calls around it.
                        composer.Q(128606649);
                        LmsAppState appState = (LmsAppState) uiState;
                        List inboxItems = appState.inboxItems;
                        // Leaving the labeled block with break skips the button. Reaching the call
                        // after the loop means an unread item was found.
                        hasUnread: {
                            // An empty list fails this test, so no scan runs and no button shows.
                            if (inboxItems == null || !inboxItems.isEmpty()) {
                                Iterator iterator = inboxItems.iterator();
                                // The loop stops at the first item whose readAt is null. For
                                // readAt values [set, null, set] it stops at the second item and
                                // the button is drawn. If every item has readAt set, hasNext
                                // becomes false and the block is left.
                                do {
                                    if (!iterator.hasNext()) {
                                        break hasUnread;
                                    }
                                } while (((InboxItem) iterator.next()).readAt != null);
                                // The button's action calls markInboxKindRead on the view model
                                // through a FocusUpdateAction. It is enabled only while isBusy is
                                // false, and its content comes from ItemLambdas.itemKey.
                                L.Z0_2.g(new FocusUpdateAction(0, (LearningViewModel) onAction, LearningViewModel.class,
                                        "markInboxKindRead", "markInboxKindRead()V", 0, 24), null, !appState.isBusy,
                                        null, null, null, null, ItemLambdas.itemKey, composer, 805306368, 506);
                            }
                        }
                        composer.p(false);
                        // Closes the header row after the button.
                        composer.p(true);
                    }
                    return unit;
                }
            case 9:
                {
                    // Course card: cover, academy, title, progress and a call-to-action bar.
                    u.v_2 card = (u.v_2) scope;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(card, "$this$Card");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Outermost course-card column. The five nodes opened in this case close
                        // through the p(true) calls at the end and after the cover and stats.
                        b0.q_2 cardModifier = androidx.compose.foundation.layout.d_2.d(1.0F);
                        u.b_2 top = u.i_2.c;
                        b0.g_2 startAlignment = b0.b_2.x;
                        u.u_2 columnPolicy = u.s.a(top, startAlignment, composer, 0);
                        int columnKey = composer.P_3;
                        P.k0_2 columnLocals = composer.m();
                        b0.q_2 columnMaterialized = b0.a_2.c(composer, cardModifier);
                        z0.j_2.k.getClass();
                        z0.n_2 nodeFactory = z0.i_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        z0.h_2 setMeasurePolicy = z0.i_2.e;
                        P.d_2.R(composer, columnPolicy, setMeasurePolicy);
                        z0.h_2 setLocals = z0.i_2.d;
                        P.d_2.R(composer, columnLocals, setLocals);
                        z0.h_2 setKeyHash = z0.i_2.f;
                        if (composer.O || !m5.j_2.a(composer.G(), columnKey)) {
                            P.f0_2.K(columnKey, composer, columnKey, setKeyHash);
                        }
                        z0.h_2 setModifier = z0.i_2.c;
                        P.d_2.R(composer, columnMaterialized, setModifier);
                        // Column scope object used below to build the details modifier and the
                        // spacer modifier.
                        u.v_2 columnScope = u.v_2.a;
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                        // 1.7777778 is 16 divided by 9, applied to the full-width cover.
                        b0.q_2 coverRatio = androidx.compose.foundation.layout.a_2.d(fillMaxWidth, 1.7777778F);
                        long coverBackground = app.lambdas.M_2.d(4294178810L);
                        // The same rectangle shape is used for the cover background and the action
                        // bar at the bottom.
                        F4.f_2 rectangle = app.lambdas.M_2.a_3;
                        b0.q_2 coverModifier = androidx.compose.foundation.a_2.b(coverRatio, coverBackground, rectangle);
                        x0.H boxPolicy = u.n_2.e(b0.b_2.p, false);
                        int boxKey = composer.P_3;
                        P.k0_2 boxLocals = composer.m();
                        b0.q_2 boxMaterialized = b0.a_2.c(composer, coverModifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, boxPolicy, setMeasurePolicy);
                        P.d_2.R(composer, boxLocals, setLocals);
                        if (composer.O || !m5.j_2.a(composer.G(), boxKey)) {
                            P.f0_2.K(boxKey, composer, boxKey, setKeyHash);
                        }
                        P.d_2.R(composer, boxMaterialized, setModifier);
                        NativeHomeCourse nativeHomeCourse = (NativeHomeCourse) data;
                        String coverImageUrl = nativeHomeCourse.coverImageUrl;
                        // The result of I0 on the cover URL picks the branch: when it is false the
                        // remote image is drawn, cropped to fill, and otherwise a 28-sized
                        // placeholder icon in the accent color.
                        boolean coverBlank = u5.g_2.I0(coverImageUrl);
                        String title = nativeHomeCourse.title;
                        if (!coverBlank) {
                            // Each branch has its own Q key closed by its own p(false), so
                            // switching between image and placeholder does not reuse the other
                            // branch's stored state.
                            composer.Q(-1865019738);
                            x0.K_2 crop = x0.i_2.a;
                            RemoteImageKt.RemoteImage(coverImageUrl, title, androidx.compose.foundation.layout.d_2.d(1.0F),
                                    crop, composer, 1573248);
                            composer.p(false);
                        } else {
                            composer.Q(-1864856368);
                            o0.e_2 placeholderIcon = b4.b_2.v();
                            long iconTint = ChapterColors.accentColor;
                            L.c0_2.a(placeholderIcon, null, androidx.compose.foundation.layout.d_2.j(baseModifier, 28),
                                    iconTint, composer, 3504, 0);
                            composer.p(false);
                        }
                        // Closes the cover box; the details column follows below the cover.
                        composer.p(true);
                        // Details column with 14 passed as its padding. It also holds the stats,
                        // progress bar and action bar, up to the second-to-last p(true).
                        b0.q_2 detailsModifier = androidx.compose.foundation.layout.a_2.i(
                                r0.a_2.v(columnScope, baseModifier).d(fillMaxWidth), 14);
                        u.u_2 detailsPolicy = u.s.a(top, startAlignment, composer, 0);
                        int detailsKey = composer.P_3;
                        P.k0_2 detailsLocals = composer.m();
                        b0.q_2 detailsMaterialized = b0.a_2.c(composer, detailsModifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, detailsPolicy, setMeasurePolicy);
                        P.d_2.R(composer, detailsLocals, setLocals);
                        if (composer.O || !m5.j_2.a(composer.G(), detailsKey)) {
                            P.f0_2.K(detailsKey, composer, detailsKey, setKeyHash);
                        }
                        P.d_2.R(composer, detailsMaterialized, setModifier);
                        String academy = nativeHomeCourse.academy;
                        // The academy line reads "Course" when I0 on academy is true, and the
                        // academy value itself otherwise.
                        String academyLabel = u5.g_2.I0(academy) ? "Course" : academy;
                        long accentColor = ChapterColors.accentColor;
                        N0.k_2 bold = N0.k_2.q;
                        L.D1_2.b(academyLabel, androidx.compose.foundation.layout.d_2.e(baseModifier, 18), accentColor,
                                0L, null, bold, 0L, null, 0L, 2, false, 1, 0, null, composer, 197040, 3120, 120792);
                        long titleColor = ChapterColors.titleColor;
                        // The title uses the same bold weight and accent-free title color, with 4
                        // passed as top padding under the academy line.
                        L.D1_2.b(title,
                                androidx.compose.foundation.layout.a_2.l(
                                        androidx.compose.foundation.layout.d_2.e(baseModifier, 40), 0.0F, 4, 0.0F, 0.0F,
                                        13),
                                titleColor, 0L, null, bold, 0L, null, 0L, 2, false, 2, 0, null, composer, 197040, 3120,
                                120792);
                        // Here uiState is the course's progress percentage and may be null.
                        Integer progress = (Integer) uiState;
                        Integer completedLessonCount;
                        // Stats and the bar appear only when both progress and
                        // completedLessonCount are non-null. Progress 80 with a null completed
                        // count still takes the fallback branch. The assignment inside the
                        // condition keeps the count for use below.
                        if (progress != null && (completedLessonCount = nativeHomeCourse.completedLessonCount) != null) {
                            composer.Q(-1864023026);
                            b0.q_2 statsModifier = androidx.compose.foundation.layout.a_2.l(fillMaxWidth, 0.0F, 7, 0.0F,
                                    0.0F, 13);
                            // Stats row with space-between style arrangement from u.i_2.e, 7
                            // passed as top padding.
                            u.O_2 statsPolicy = u.N_2.a(u.i_2.e, b0.b_2.u, composer, 6);
                            int statsKey = composer.P_3;
                            P.k0_2 statsLocals = composer.m();
                            b0.q_2 statsMaterialized = b0.a_2.c(composer, statsModifier);
                            composer.U();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.d0();
                            }
                            P.d_2.R(composer, statsPolicy, setMeasurePolicy);
                            P.d_2.R(composer, statsLocals, setLocals);
                            if (composer.O || !m5.j_2.a(composer.G(), statsKey)) {
                                P.f0_2.K(statsKey, composer, statsKey, setKeyHash);
                            }
                            P.d_2.R(composer, statsMaterialized, setModifier);
                            // The builder starts with the completed count and a slash, so 3 gives
                            // "3/". TextBuilders.finish then receives lessonCount and " lessons".
                            String lessonsText = TextBuilders.finish(
                                    new StringBuilder().append(completedLessonCount).append("/"),
                                    nativeHomeCourse.lessonCount, " lessons");
                            long lockedColor = ChapterColors.lockedColor;
                            L.D1_2.b(lessonsText, null, lockedColor, b4.b_2.x(11), null, null, 0L, null, 0L, 0, false, 0,
                                    0, null, composer, 3456, 0, 131058);
                            // Integer concatenation: progress 45 prints "45%".
                            L.D1_2.b(progress + "%", null, lockedColor, b4.b_2.x(11), null, N0.k_2.p, 0L, null, 0L, 0,
                                    false, 0, 0, null, composer, 200064, 0, 131026);
                            // Closes the stats row; the progress bar follows outside it.
                            composer.p(true);
                            long trackColor = app.lambdas.M_2.d(4294047225L);
                            b0.q_2 barPadding = androidx.compose.foundation.layout.a_2.l(fillMaxWidth, 0.0F, 5, 0.0F,
                                    0.0F, 13);
                            // The same 6 is passed both as the bar's height and to A.e_2.a for its
                            // shape, so changing one should change both.
                            float barHeight = 6;
                            b0.q_2 barModifier = D1.j_2.t(androidx.compose.foundation.layout.d_2.e(barPadding, barHeight),
                                    A.e_2.a(barHeight));
                            composer.Q(-1029947009);
                            // Only progress feeds the fraction callback, so it is the only value
                            // checked.
                            boolean progressChanged = composer.f(progress);
                            Object cached = composer.G();
                            // The fraction callback is rebuilt only when progress differs from the
                            // stored one or nothing is stored yet.
                            if (progressChanged || cached == empty) {
                                // The bar's fraction: 45 gives 0.45.
                                cached = (kotlin.jvm.functions.Function0<Float>) () -> progress / 100f;
                                composer.a0(cached);
                            }
                            l5.a_2 progressFraction = (l5.a_2) cached;
                            composer.p(false);
                            // The bar draws the cached fraction with the accent color for the
                            // filled part and trackColor behind it.
                            L.V0_2.b(progressFraction, barModifier, accentColor, trackColor, 0, 0.0F, null, composer, 3456,
                                    112);
                            // Closes the Q opened when stats were chosen.
                            composer.p(false);
                        } else {
                            composer.Q(-1864216373);
                            long lockedColor = ChapterColors.lockedColor;
                            long smallText = b4.b_2.x(11);
                            // Fallback line, 42 tall with 7 passed as top padding, drawn when
                            // either progress or the completed count is missing.
                            L.D1_2.b("Progress temporarily unavailable",
                                    androidx.compose.foundation.layout.a_2.l(
                                            androidx.compose.foundation.layout.d_2.e(baseModifier, 42), 0.0F, 7, 0.0F,
                                            0.0F, 13),
                                    lockedColor, smallText, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3510,
                                    0, 131056);
                            composer.p(false);
                        }
                        // u.c_2.b with a column-scope modifier sits between the stats and the
                        // action bar.
                        u.c_2.b(composer, r0.a_2.v(columnScope, baseModifier));
                        // Action bar 38 tall with the accent background and the same rectangle
                        // shape as the cover.
                        b0.q_2 actionModifier = androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.d_2.e(fillMaxWidth, 38), accentColor, rectangle);
                        b0.h_2 centerVertically = b0.b_2.v;
                        u.O_2 actionPolicy = u.N_2.a(u.i_2.d, centerVertically, composer, 54);
                        int actionKey = composer.P_3;
                        P.k0_2 actionLocals = composer.m();
                        b0.q_2 actionMaterialized = b0.a_2.c(composer, actionModifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, actionPolicy, setMeasurePolicy);
                        P.d_2.R(composer, actionLocals, setLocals);
                        if (composer.O || !m5.j_2.a(composer.G(), actionKey)) {
                            P.f0_2.K(actionKey, composer, actionKey, setKeyHash);
                        }
                        P.d_2.R(composer, actionMaterialized, setModifier);
                        long white = i0.u_2.c;
                        long actionText = b4.b_2.x(12);
                        // onAction holds the bar's label text for this kind, drawn bold in white
                        // at size 12.
                        L.D1_2.b((String) onAction, null, white, actionText, null, bold, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 200064, 0, 131026);
                        // A white icon follows the label at the end of the bar.
                        L.c0_2.a(M5.d_2.C(), null, null, white, composer, 3120, 4);
                        // These three p(true) calls close the action row, the details column and
                        // the outer card column, in that order.
                        composer.p(true);
                        composer.p(true);
                        composer.p(true);
                    }
                    return unit;
                }
            case 10:
                // Kind 10 is kept in its own method and shares the same skip test and return
                // value.
                return booksRow(scope, composerArg, changedArg);
            // Every kind outside 0 to 10 lands here. A wrong kind value therefore fails on the
            // UgcBlockedMember cast, not with a missing branch.
            default:
                {
                    // Blocked member card with an action button.
                    u.v_2 card = (u.v_2) scope;
                    P.p_2 composer = (P.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    m5.j_2.e(card, "$this$Card");
                    if ((changed & 0x51) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        b0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.i(
                                androidx.compose.foundation.layout.d_2.a, 16);
                        b0.h_2 centerVertically = b0.b_2.v;
                        u.O_2 rowPolicy = u.N_2.a(u.i_2.a, centerVertically, composer, 48);
                        int rowKey = composer.P_3;
                        P.k0_2 rowLocals = composer.m();
                        b0.q_2 rowMaterialized = b0.a_2.c(composer, rowModifier);
                        z0.j_2.k.getClass();
                        z0.n_2 nodeFactory = z0.i_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        z0.h_2 setMeasurePolicy = z0.i_2.e;
                        P.d_2.R(composer, rowPolicy, setMeasurePolicy);
                        z0.h_2 setLocals = z0.i_2.d;
                        P.d_2.R(composer, rowLocals, setLocals);
                        z0.h_2 setKeyHash = z0.i_2.f;
                        if (composer.O || !m5.j_2.a(composer.G(), rowKey)) {
                            P.f0_2.K(rowKey, composer, rowKey, setKeyHash);
                        }
                        z0.h_2 setModifier = z0.i_2.c;
                        P.d_2.R(composer, rowMaterialized, setModifier);
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                        }
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        u.u_2 columnPolicy = u.s.a(u.i_2.c, b0.b_2.x, composer, 0);
                        int columnKey = composer.P_3;
                        P.k0_2 columnLocals = composer.m();
                        b0.q_2 columnMaterialized = b0.a_2.c(composer, weight);
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        P.d_2.R(composer, columnPolicy, setMeasurePolicy);
                        P.d_2.R(composer, columnLocals, setLocals);
                        if (composer.O || !m5.j_2.a(composer.G(), columnKey)) {
                            P.f0_2.K(columnKey, composer, columnKey, setKeyHash);
                        }
                        P.d_2.R(composer, columnMaterialized, setModifier);
                        // data must be a UgcBlockedMember; its displayName is always shown bold.
                        UgcBlockedMember member = (UgcBlockedMember) data;
                        L.D1_2.b(member.displayName, null, ChapterColors.titleColor, 0L, null, N0.k_2.q, 0L, null, 0L,
                                0, false, 0, 0, null, composer, 196992, 0, 131034);
                        // Q and p(false) bracket the blocked-since line so both outcomes issue the
                        // same calls.
                        composer.Q(953491199);
                        String blockedAt = member.blockedAt;
                        // The line shows only when I0 on blockedAt is false, as "Blocked "
                        // followed by the value. With blockedAt "X" it reads "Blocked X".
                        if (!u5.g_2.I0(blockedAt)) {
                            L.D1_2.b("Blocked ".concat(blockedAt), null, ChapterColors.lockedColor, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                        }
                        composer.p(false);
                        // Closes the text column; the unblock button is the row's next child.
                        composer.p(true);
                        // RecordingAction kind 11 carries the view model and this member, so the
                        // click acts on exactly this member. The button is disabled while isBusy
                        // is true, and its content comes from ProfileLambdas.unblockLambda.
                        L.Z0_2.g(new RecordingAction((LearningViewModel) onAction, 11, member), null,
                                !((LmsAppState) uiState).isBusy, null, null, null, null, ProfileLambdas.unblockLambda,
                                composer, 805306368, 506);
                        // Closes the card row opened at the start of this case.
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
