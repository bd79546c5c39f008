/*
 * Renders a discussion post either as a bordered card item (default kind) or as that card's inner
 * body (kind 0). The default branch builds a new instance with kind 0 and passes it as the card
 * content. The body lays out a column holding a row with the title, an optional PINNED label and
 * the post actions. Below the row come the author header, post header, body text, an optional
 * tagging selector and image attachments. Data comes from the DiscussionPost; the LmsAppState
 * supplies the session token, course detail and busy/offline flags; the LearningViewModel receives
 * the actions.
 */
package app.broadcast;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.foundation.layout.FillElement;

import L.D1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.SelectionLambda;
import app.session.CourseDetail;
import app.session.DiscussionImage;
import app.session.DiscussionKnowledgeCapabilities;
import app.session.DiscussionModeration;
import app.session.DiscussionPost;
import app.session.LearningViewModel;
import app.session.LmsAppState;
import app.session.NativeSession;

public final class DiscussionPostCard2 extends Lambda implements Function3 {
    public final LmsAppState course;
    public final int kind;
    public final LearningViewModel callbacks;
    public final DiscussionPost post;

    /**
     * The caller chooses body or wrapper through kind. The wrapper always creates the body with
     * kind 0.
     */
    public DiscussionPostCard2(DiscussionPost post, LmsAppState course, LearningViewModel callbacks, int kind) {
        super(3);
        this.kind = kind;
        this.post = post;
        this.course = course;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Unit unit = Unit.INSTANCE;
        LmsAppState course = this.course;
        // kind 0 renders the card body, any other kind wraps it in a bordered card item
        switch (kind) {
            case 0:
                u.v_2 cardScope = (u.v_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // This is the inverse of the skip test. Content is emitted unless changed & 0x51
                // equals 16 and composer.x() is true. For example, changed 80 gives 80 & 81 = 80,
                // which is not 16, so it renders.
                if ((changed & 0x51) != 16 || !composer.x()) {
                    b0.n_2 modifier = b0.n_2.a;
                    b0.q_2 top = androidx.compose.foundation.layout.a_2.i(modifier, 16);
                    u.b_2 verticalArrangement = u.i_2.a;
                    u.u_2 measurePolicy = u.s.a(new u.f_2(8), b0.b_2.x, composer, 6);
                    int hash = composer.P_3;
                    P.k0_2 materializer = composer.m();
                    b0.q_2 materialized = b0.a_2.c(composer, top);
                    z0.j_2.k.getClass();
                    z0.n_2 constructor = z0.i_2.b;
                    // The column node is set up in a fixed order. composer.U() comes first. Then
                    // l(constructor) runs when composer.O is true, or d0() otherwise. After that
                    // the measure policy, materializer, hash and modifier are applied through the
                    // z0.i_2 setters.
                    composer.U();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.d0();
                    }
                    z0.h_2 setMeasurePolicy = z0.i_2.e;
                    P.d_2.R(composer, measurePolicy, setMeasurePolicy);
                    z0.h_2 setMaterializer = z0.i_2.d;
                    P.d_2.R(composer, materializer, setMaterializer);
                    z0.h_2 setHash = z0.i_2.f;
                    // The hash setter runs only when composer.O is true or G() differs from hash.
                    if (composer.O || !Intrinsics.areEqual(composer.G(), hash)) {
                        P.f0_2.K(hash, composer, hash, setHash);
                    }
                    z0.h_2 setModifier = z0.i_2.c;
                    P.d_2.R(composer, materialized, setModifier);
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                    // The nested fill-width row repeats the same setup sequence. It reuses the
                    // constructor and setters taken for the column.
                    u.O_2 measurePolicy2 = u.N_2.a(u.i_2.a, b0.b_2.u, composer, 0);
                    int hash2 = composer.P_3;
                    P.k0_2 materializer2 = composer.m();
                    b0.q_2 materialized2 = b0.a_2.c(composer, fillElement);
                    composer.U();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.d0();
                    }
                    P.d_2.R(composer, measurePolicy2, setMeasurePolicy);
                    P.d_2.R(composer, materializer2, setMaterializer);
                    if (composer.O || !Intrinsics.areEqual(composer.G(), hash2)) {
                        P.f0_2.K(hash2, composer, hash2, setHash);
                    }
                    P.d_2.R(composer, materialized2, setModifier);
                    u.P_2 rowScope = u.P_2.a;
                    String title = post.title;
                    long color = ChapterColors.textPrimary;
                    D1_2.b(title, r0.a_2.w(rowScope, modifier), color, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131032);
                    // Q(320536457) and the p(false) after the pinned check bracket the conditional
                    // label. Each Q call in this body has a matching p(false).
                    composer.Q(320536457);
                    if (post.isPinned) {
                        D1_2.b("PINNED", null, ChapterColors.accent, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
                    }
                    composer.p(false);
                    String postId = post.id;
                    String author = post.author;
                    DiscussionModeration moderation = post.moderation;
                    LearningViewModel callbacks = this.callbacks;
                    DiscussionScreens.PostActions("post", postId, author, moderation, callbacks, composer, 32774);
                    // This p(true) closes the row started above. The final p(true) in this branch
                    // closes the column, so the two node setups and the two p(true) calls pair up.
                    composer.p(true);
                    NativeSession nativeSession = course.session;
                    // accessToken stays null here. It is filled only later, from course.session,
                    // for the attachment call.
                    String accessToken = null;
                    // A missing session or token becomes an empty string, so AuthorHeader always
                    // receives a non-null token.
                    String sessionToken = nativeSession != null ? nativeSession.accessToken : null;
                    if (sessionToken == null) {
                        sessionToken = "";
                    }
                    String role = post.role;
                    String createdAt = post.createdAt;
                    DiscussionScreens.AuthorHeader(author, post.authorAvatarUrl, role, createdAt, sessionToken, composer, 0);
                    DiscussionScreens.PostHeader(post, composer, 8);
                    L.Z0_2.d(null, 0.0f, 0L, composer, 0);
                    D1_2.b(post.body, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                    composer.Q(1841226062);
                    // The tagging selector needs all of the following: needsTagging set, a
                    // non-null course detail, non-null discussionKnowledge, and canOfficialAnswer
                    // true. If any check fails, nothing is shown inside this bracket.
                    if (post.needsTagging) {
                        CourseDetail courseDetail = course.course;
                        if (courseDetail != null) {
                            DiscussionKnowledgeCapabilities discussionKnowledgeCapabilities = courseDetail.discussionKnowledge;
                            if (discussionKnowledgeCapabilities != null && discussionKnowledgeCapabilities.canOfficialAnswer) {
                                // SelectionLambda with code 26 binds the view model to this post
                                // for the selector's callback.
                                SelectionLambda postAction = new SelectionLambda(callbacks, 26, post);
                                DiscussionScreens.EnrollmentSelector(post, courseDetail.units, course.isBusy, course.isOfflineMode, postAction, composer, 72);
                            }
                        }
                    }
                    composer.p(false);
                    composer.Q(1841242470);
                    ArrayList images = post.images;
                    // A post with no images skips the whole block, so ShowAttachments is never
                    // called with an empty list.
                    if (!images.isEmpty()) {
                        ArrayList imageUrls = new ArrayList(Y4.o_2.u0(images));
                        Iterator iterator = images.iterator();
                        while (iterator.hasNext()) {
                            // URLs are collected in the same order as post.images.
                            imageUrls.add(((DiscussionImage) iterator.next()).url);
                        }
                        NativeSession imageSession = course.session;
                        if (imageSession != null) {
                            accessToken = imageSession.accessToken;
                        }
                        // The session token is re-read from course.session. A null session or
                        // token becomes an empty string, as for the author header.
                        DiscussionScreens.ShowAttachments(imageUrls, accessToken == null ? "" : accessToken, 120, composer, 392);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.L();
                }
                return unit;
            default:
                v.a_2 itemScope = (v.a_2) arg1;
                P.p_2 composer2 = (P.p_2) arg2;
                int changed2 = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed2 & 0x51) != 16 || !composer2.x()) {
                    // Wraps a fresh kind-0 instance, which shares this post, course and callbacks,
                    // in L.Z0_2.c. The border comes from r0.d_2.a with width 1 and
                    // ChapterColors.border.
                    L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer2, 6), null, r0.d_2.a(1, ChapterColors.border), X.b_2.b(1005221468, new DiscussionPostCard2(post, course, callbacks, 0), composer2), composer2, 221184, 11);
                } else {
                    composer2.L();
                }
                return unit;
        }
    }
}
