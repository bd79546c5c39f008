/*
 * Draws the body of one discussion reply card. A padded column holds a row with the author header
 * box and the post actions. Below it come an official-answer marker when the discussion's
 * officialReplyId equals this reply's id, the reply body, an optional official-answer control, one
 * nested card per child reply, and an expand control driven by onClick. When expanded is true, an
 * input bound to title and a submit control follow. The session token and the busy and offline
 * flags come from the captured LmsAppState, and the view model, discussion and reply are handed to
 * the action lambdas built for each control.
 */
package app.broadcast;

import L.D1_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;

import app.bookdetail.ActionLambda;
import app.bookdetail.CourseScreenContent;
import app.core.ReplyLabelContent;
import app.core.SwitchAction;
import app.core.SwitchLambda;
import app.player.compose.PlayerActionLambda;
import app.session.ButtonContentLambda;
import app.session.ButtonLabelContent;
import app.session.CourseContentLambda;
import app.session.CourseDetail;
import app.session.DiscussionKnowledgeCapabilities;
import app.session.DiscussionModeration;
import app.session.DiscussionPost;
import app.session.DiscussionReply;
import app.session.LearningViewModel;
import app.session.LmsAppState;
import app.session.NativeSession;

public final class DiscussionPostCard extends m5.Lambda implements l5.Function3 {
    public final DiscussionPost discussion;
    public final DiscussionReply post;
    public final LmsAppState discussionState;
    /**
     * The click handler of the expand control. The control is enabled only when not offline;
     * unlike the other controls, busy does not disable it.
     */
    public final SwitchLambda onClick;
    /**
     * Decides whether the input and the submit control at the end are composed. It is also given
     * to ButtonLabelContent with index 2 as the expand control's label.
     */
    public final boolean expanded;
    /**
     * Text passed to the expanded input and captured by the submit action. If u5.g_2.I0 returns
     * true for it, submit is disabled.
     */
    public final String title;
    public final LearningViewModel viewModel;

    public DiscussionPostCard(DiscussionPost discussion, DiscussionReply post, LmsAppState discussionState,
                              SwitchLambda onClick, boolean expanded, String title, LearningViewModel viewModel) {
        super(3);
        this.discussion = discussion;
        this.post = post;
        this.discussionState = discussionState;
        this.onClick = onClick;
        this.expanded = expanded;
        this.title = title;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1, Object o3, Object o4) {
        u.v_2 scope = (u.v_2) o1;
        P.p_2 composer = (P.p_2) o3;
        int changed = ((Number) o4).intValue();
        m5.Intrinsics.e(scope, "$this$Card");
        // composer.L() replaces the whole card body only when the flags masked with 0x51 equal 16
        // and composer.x() returns true.
        if ((changed & 0x51) == 16 && composer.x()) {
            composer.L();
        } else {
            b0.n_2 companion = b0.n_2.a;
            b0.q_2 padded = androidx.compose.foundation.layout.a_2.i(companion, 16);
            u.b_2 alignment = u.i_2.a;
            u.u_2 column = u.s.a(new u.f_2(8), b0.b_2.x, composer, 6);
            // Three nested nodes (column, row, box) each repeat the same sequence: read the key
            // and node, composer.U(), the composer.O branch, the four setters, and a conditional
            // P.f0_2.K. They reuse the setter objects captured here, so the order must match for
            // each node.
            int compositeKey = composer.P_3;
            P.k0_2 node = composer.m();
            b0.q_2 composedPadded = b0.a_2.c(composer, padded);
            z0.j_2.k.getClass();
            z0.n_2 constructor = z0.i_2.b;
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            z0.h_2 setPolicy = z0.i_2.e;
            P.d_2.R(composer, column, setPolicy);
            z0.h_2 setDensity = z0.i_2.d;
            P.d_2.R(composer, node, setDensity);
            z0.h_2 updateIndex = z0.i_2.f;
            if (composer.O || !m5.Intrinsics.a(composer.G(), compositeKey)) {
                P.f0_2.K(compositeKey, composer, compositeKey, updateIndex);
            }
            z0.h_2 setModifier = z0.i_2.c;
            P.d_2.R(composer, composedPadded, setModifier);
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            b0.h_2 centerAlignment = b0.b_2.v;
            // The header row is laid out with fillElement and centerAlignment. Its node is closed
            // by the second composer.p(true), after PostActions.
            u.O_2 rowMeasure = u.N_2.a(u.i_2.a, centerAlignment, composer, 48);
            int compositeKey2 = composer.P_3;
            P.k0_2 node2 = composer.m();
            b0.q_2 fillModifier = b0.a_2.c(composer, fillElement);
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            P.d_2.R(composer, rowMeasure, setPolicy);
            P.d_2.R(composer, node2, setDensity);
            if (composer.O || !m5.Intrinsics.a(composer.G(), compositeKey2)) {
                P.f0_2.K(compositeKey2, composer, compositeKey2, updateIndex);
            }
            P.d_2.R(composer, fillModifier, setModifier);
            // The header box takes a modifier built from u.P_2.a and holds only AuthorHeader. The
            // composer.p(true) right after AuthorHeader pairs with this box's composer.U().
            b0.q_2 rowModifier = r0.a_2.w(u.P_2.a, companion);
            x0.H boxPolicy = u.n_2.e(b0.b_2.l, false);
            int compositeKey3 = composer.P_3;
            P.k0_2 node3 = composer.m();
            b0.q_2 rowModifier2 = b0.a_2.c(composer, rowModifier);
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            P.d_2.R(composer, boxPolicy, setPolicy);
            P.d_2.R(composer, node3, setDensity);
            if (composer.O || !m5.Intrinsics.a(composer.G(), compositeKey3)) {
                P.f0_2.K(compositeKey3, composer, compositeKey3, updateIndex);
            }
            P.d_2.R(composer, rowModifier2, setModifier);
            DiscussionReply reply = post;
            String author = reply.author;
            LmsAppState state = discussionState;
            NativeSession session = state.session;
            String sessionToken;
            if (session != null) {
                sessionToken = session.accessToken;
            } else {
                sessionToken = null;
            }
            // A missing session or a null access token yields an empty string, so AuthorHeader
            // always receives a non-null token argument.
            String sessionTokenOrEmpty = sessionToken == null ? "" : sessionToken;
            String role = reply.role;
            String createdAt = reply.createdAt;
            DiscussionScreens.AuthorHeader(author, reply.authorAvatarUrl, role, createdAt, sessionTokenOrEmpty, composer, 0);
            composer.p(true);
            String replyId = reply.id;
            DiscussionModeration moderation = reply.moderation;
            LearningViewModel viewModel = this.viewModel;
            // The kind "reply", the reply id, the author and the moderation data are passed to
            // PostActions. ReplyRowContent makes the same call with its own captured values.
            DiscussionScreens.PostActions("reply", replyId, author, moderation, viewModel, composer, 32774);
            composer.p(true);
            composer.Q(1058810539);
            DiscussionPost discussionRef = this.discussion;
            // equals is called on officialReplyId, so that field must be non-null. On a match, the
            // marker text is drawn with the literal color 4278483031L and the k_2.q style.
            if (discussion.officialReplyId.equals(replyId)) {
                D1_2.b("\u2713 OFFICIAL ANSWER", null, app.lambdas.M_2.d(4278483031L), 0L, null, N0.k_2.q, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
            }
            composer.p(false);
            long bodyColor = ChapterColors.textPrimary;
            D1_2.b(reply.body, null, bodyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
            composer.Q(1058817705);
            // isBusy and isOfflineMode are read once and reused for every enabled flag below, so
            // one composition uses one consistent pair.
            boolean isBusy = state.isBusy;
            boolean isOfflineMode = state.isOfflineMode;
            CourseDetail courseDetail = state.course;
            DiscussionKnowledgeCapabilities capabilities;
            DiscussionPost discussionRef1;
            LearningViewModel viewModelRef;
            // Official-answer action is only offered when the course allows it.
            if (courseDetail != null && (capabilities = courseDetail.discussionKnowledge) != null && capabilities.canOfficialAnswer) {
                // The assignments inside the constructor call also set viewModelRef and
                // discussionRef1, which the child loop and the expanded section use. SwitchAction
                // gets index 14, and its label is CourseScreenContent with index 9. Enabled
                // example: busy false and offline false gives true, and either flag true gives
                // false.
                SwitchAction action = new SwitchAction(viewModelRef = viewModel, discussionRef1 = discussionRef, reply, 14);
                boolean enabled = !isBusy && !isOfflineMode;
                L.Z0_2.g(action, null, enabled, null, null, null, null,
                        X.b_2.b(220911167, new CourseScreenContent(discussionRef1, 9, reply), composer),
                        composer, 805306368, 506);
            } else {
                // This branch sets the same references when the capability check fails, so the
                // code after the if can use them on both paths.
                viewModelRef = viewModel;
                discussionRef1 = discussionRef;
            }
            composer.p(false);
            composer.Q(1058835159);
            // Each child reply gets its own card, built from a CourseContentLambda over the child,
            // the view model and the state. With no children, only the Q and p(false) pair runs.
            for (DiscussionReply childReply : (ArrayList<DiscussionReply>) reply.replies) {
                L.Z0_2.c(
                        androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.a, 18, 0.0F, 0.0F, 0.0F, 14),
                        null, L.Z0_2.i(ChapterColors.background, composer, 6), null, r0.d_2.a(1, ChapterColors.outline),
                        X.b_2.b(1310236152, new CourseContentLambda(childReply, viewModelRef, state), composer),
                        composer, 221190, 10);
            }
            composer.p(false);
            boolean expanded;
            X.a_2 toggleContent = (X.a_2) X.b_2.b(-247603603, new ButtonLabelContent(2, expanded = this.expanded), composer);
            L.Z0_2.g(onClick, null, !isOfflineMode, null, null, null, null, toggleContent, composer, 805306368, 506);
            composer.Q(1058873076);
            // The expanded section is composed only while the captured expanded flag is true. The
            // flag comes from construction, so a new instance is needed to reflect a toggle.
            if (expanded) {
                FillElement fillElement2 = androidx.compose.foundation.layout.d_2.a;
                DiscussionPost discussionRef2;
                // PlayerActionLambda with index 17 receives the view model, discussion and reply,
                // and is passed together with title to L.H0_2.a. The header content is
                // ReplyLabelContent with index 26.
                PlayerActionLambda action2 = new PlayerActionLambda(viewModelRef, discussionRef2 = discussionRef, reply, 17);
                X.a_2 headerContent2 = (X.a_2) X.b_2.b(1742362792, new ReplyLabelContent(26, reply), composer);
                String titleText = this.title;
                L.H0_2.a(titleText, action2, fillElement2, false, false, null, headerContent2, null, null, null, null, null,
                        false, 0, 2, null, null, composer, 1573248, 805306368, 7864248);
                // Submit is enabled only when all three checks pass. For example, with isBusy and
                // isOfflineMode both false, the result of I0 on the title alone decides.
                boolean enabled2 = !isBusy && !isOfflineMode && !u5.g_2.I0(titleText);
                u.J defaultShape = (u.J) L.v_2.a;
                L.u_2 buttonColor = L.v_2.a(ChapterColors.accent, composer);
                // ActionLambda with index 6 captures the title value from this composition. The
                // label content is ButtonContentLambda over state with index 7.
                L.Z0_2.b(new ActionLambda(viewModelRef, discussionRef2, reply, titleText, 6), fillElement2, enabled2, null,
                        buttonColor, null, null, null, X.b_2.b(-691329154, new ButtonContentLambda(state, 7), composer), composer, 805306416, 488);
            }
            composer.p(false);
            // The last composer.p(true) pairs with the column's composer.U() near the top, after
            // the expanded block's p(false).
            composer.p(true);
        }
        return X4.Unit.a;
    }
}
