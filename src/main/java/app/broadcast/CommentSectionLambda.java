/*
 * Builds a comment form for a discussion post, chosen by kind. Any kind other than 0 draws a
 * bordered card. The card's content is a new kind 0 instance that carries the same comment, state,
 * view model and post. Kind 0 fills that card with a heading, a text field showing the comment and
 * a submit button. Typing and submitting both go through lambdas built from the view model and
 * post, and the button's enablement is read from the state on each invoke.
 */
package app.broadcast;

import L.D1_2;

import androidx.compose.foundation.layout.FillElement;

import app.core.QuizSubmission;
import app.session.ButtonContentLambda;
import app.session.DiscussionPost;
import app.session.LearningViewModel;
import app.session.LmsAppState;

import app.ui.MultiLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentSectionLambda extends Lambda implements Function3 {
    public final int kind;
    public final String comment;
    public final LmsAppState commentState;
    public final DiscussionPost actions;
    public final LearningViewModel viewModel;

    /**
     * Arguments arrive in a different order from the fields: the LmsAppState goes to commentState
     * and the DiscussionPost to actions. The default branch passes them in this same order when it
     * builds the kind 0 instance.
     */
    public CommentSectionLambda(String comment, LmsAppState lmsAppState, LearningViewModel learningViewModel, DiscussionPost discussionPost, int kind) {
        super(3);
        this.kind = kind;
        this.comment = comment;
        this.commentState = lmsAppState;
        this.viewModel = learningViewModel;
        this.actions = discussionPost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                u.v_2 card = (u.v_2) obj;
                P.p_2 composer = (P.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                // The body runs unless changed & 81 equals exactly 16 and composer.x() is true.
                // For example, changed 16 leaves the choice to x(), while 0 or 17 (17 & 81 = 17)
                // always runs the body.
                if ((changed & 81) != 16 || !composer.x()) {
                    b0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(b0.n_2.a, 16);
                    u.b_2 arrangement = u.i_2.a;
                    u.u_2 columnPolicy = u.s.a(new u.f_2(10), b0.b_2.x, composer, 6);
                    // The key hash is read before the node calls so it can be compared with
                    // composer.G() below. It is passed to P.f0_2.K when composer.O is true or the
                    // two differ.
                    int keyHash = composer.P_3;
                    P.k0_2 locals = composer.m();
                    b0.q_2 columnModifier = b0.a_2.c(composer, paddedModifier);
                    z0.j_2.k.getClass();
                    z0.n_2 nodeFactory = z0.i_2.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    P.d_2.R(composer, columnPolicy, z0.i_2.e);
                    P.d_2.R(composer, locals, z0.i_2.d);
                    z0.h_2 setKeyHash = z0.i_2.f;
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(keyHash))) {
                        P.f0_2.K(keyHash, composer, keyHash, setKeyHash);
                    }
                    P.d_2.R(composer, columnModifier, z0.i_2.c);
                    D1_2.b("Write a comment", null, ChapterColors.textPrimary, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
                    FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
                    DiscussionPost discussionPost = this.actions;
                    LearningViewModel learningViewModel = this.viewModel;
                    // The field always shows the captured comment, which this instance never
                    // changes. Edits are handed to a MultiLambda built from the view model, kind
                    // 18 and the post.
                    L.H0_2.a(this.comment, new MultiLambda(learningViewModel, 18, discussionPost), fillWidth, false, false, null, ScreenLambdas.dividerKey, null, null, null, null, null, false, 0, 2, null, null, composer, 1573248, 805306368, 7864248);
                    LmsAppState lmsAppState = this.commentState;
                    // Submitting is disabled while the state is busy, while it is in offline mode,
                    // or when u5.g_2.I0 returns true for the comment. An offline state therefore
                    // disables the button whatever the text is.
                    boolean canSubmit = (lmsAppState.isBusy || lmsAppState.isOfflineMode || u5.g_2.I0(this.comment)) ? false : true;
                    u.J buttonDefaults = (u.J) L.v_2.a;
                    L.u_2 buttonColors = L.v_2.a(ChapterColors.accent, composer);
                    String str = this.comment;
                    // The click action is a QuizSubmission of kind 15 holding the view model, the
                    // post and the comment as captured. The button content is a
                    // ButtonContentLambda of kind 8 over the same state.
                    L.Z0_2.b(new QuizSubmission(learningViewModel, discussionPost, str, 15), fillWidth, canSubmit, null, buttonColors, null, null, null, X.b_2.b(1514455668, new ButtonContentLambda(lmsAppState, 8), composer), composer, 805306416, 488);
                    composer.p(true);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
            default: {
                v.a_2 item = (v.a_2) obj;
                P.p_2 composer = (P.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((changed & 81) != 16 || !composer.x()) {
                    L.C_2 cardColors = L.Z0_2.i(i0.u_2.c, composer, 6);
                    p.v_2 border = r0.d_2.a(1, ChapterColors.outline);
                    // The card's content slot is a kind 0 CommentSectionLambda, so everything
                    // inside the card comes from the branch above.
                    L.Z0_2.c(null, null, cardColors, null, border, X.b_2.b(-1765983206, new CommentSectionLambda(this.comment, this.commentState, this.viewModel, this.actions, 0), composer), composer, 221184, 11);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
