/*
 * Renders one of two composable bodies, picked by kind. The kind 1 constructor stores moderation
 * flags and a LearningViewModel for a menu of up to three report or block items. The kind 0
 * constructor stores preview media and a NativeCoursePreview for a card with a header, an optional
 * toggle and a player area. h unwraps the third call argument into an int change mask and
 * dispatches to the matching body. The fields state and data hold different types per kind, so
 * each body casts them and relies on kind matching the constructor that was used.
 */
package app.broadcast;

import app.player.compose.PlayerStateAction;
import app.player.compose.YoutubePlayerUi;
import app.session.CoursePreviewMedia;
import app.session.DiscussionModeration;
import app.session.LabelContent;
import app.session.LearningViewModel;
import app.session.NativeCoursePreview;
import app.session.SourceMatcher;
import app.video.NativeVideoPlayer;

import androidx.compose.foundation.layout.FillElement;

// Composable body shared by the course preview card (kind 0) and the section dropdown menu (kind 1).
public final class CourseContentLambda extends m5.k_2 implements l5.f_2 {
    /**
     * Set to 1 by the DiscussionModeration constructor and 0 by the CoursePreviewMedia one; h
     * sends 0 to the card and every other value to the menu.
     */
    public final int kind;
    public final String label;
    public final String link;
    public final P.Z_2 expanded;
    public final String sourceId;
    public final String title;
    /**
     * Holds a LearningViewModel for kind 1 and a NativeCoursePreview for kind 0.
     */
    public final Object data;
    /**
     * Holds DiscussionModeration for kind 1 and CoursePreviewMedia for kind 0; neither body checks
     * kind before casting it.
     */
    public final Object state;

    public CourseContentLambda(final DiscussionModeration state,
                               final String sourceId,
                               final LearningViewModel data,
                               final String link,
                               final String label,
                               final String title,
                               final P.Z_2 expanded) {
        // Passes 3, matching the three arguments h receives.
        super(3);
        this.kind = 1;
        this.state = state;
        this.sourceId = sourceId;
        this.data = data;
        this.link = link;
        this.label = label;
        this.title = title;
        this.expanded = expanded;
    }

    /**
     * The parameter order differs from the kind 1 constructor: here expanded comes before title,
     * so swapping constructors needs care.
     */
    public CourseContentLambda(final CoursePreviewMedia media,
                               final String sourceId,
                               final NativeCoursePreview preview,
                               final String link,
                               final String label,
                               final P.Z_2 expanded,
                               final String title) {
        super(3);
        this.kind = 0;
        this.state = media;
        this.sourceId = sourceId;
        this.data = preview;
        this.link = link;
        this.label = label;
        this.expanded = expanded;
        this.title = title;
    }

    @Override
    public final Object h(final Object p0, final Object p1, final Object p2) {
        switch (this.kind) {
            default: {
                // The third argument arrives as a boxed Number and is unwrapped to the change mask
                // that both bodies test.
                return dropdownContent((u.v_2) p0, (P.p_2) p1, ((Number) p2).intValue());
            }
            case 0: {
                return cardContent((u.v_2) p0, (P.p_2) p1, ((Number) p2).intValue());
            }
        }
    }

    private X4.o_2 dropdownContent(final u.v_2 scope, final P.p_2 composer, final int changed) {
        // 0x51 keeps bits 0, 4 and 6, so the body is skipped, with only L() run, when the masked
        // value is 16 and x() returns true; for example changed 18 gives 18 & 0x51 = 16.
        if ((changed & 0x51) == 16 && composer.x()) {
            composer.L();
        } else {
            composer.Q(187475174);
            final DiscussionModeration moderation = (DiscussionModeration) this.state;
            // Each item has its own flag, so any subset of the three items, including none, can
            // appear.
            final boolean canReport = moderation.canReportContent;
            final P.Z_2 expanded = this.expanded;
            final String link = this.link;
            if (canReport) {
                // Only this item's text is built here, from a LabelContent over sourceId and 2
                // under key 2123967551; the other two items read static fields of ScreenLambdas.
                final X.a_2 text = (X.a_2) X.b_2.b(2123967551, new LabelContent(this.sourceId, 2), composer);
                final String title = this.title;
                final LearningViewModel viewModel = (LearningViewModel) this.data;
                final String label = this.label;
                // The trailing 0, 1 and 2 are the only difference between the report-content,
                // report-member and block-member actions.
                L.p_2.b(text, new ReportSubmitAction(viewModel, link, label, title, expanded, 0), null, null, false, null, null, composer, 6, 508);
            }
            // This p(false) and the one after the second item pair with the Q call before each
            // block, so they run whether or not the item is emitted.
            composer.p(false);
            composer.Q(187484324);
            if (moderation.canReportMember) {
                final X.a_2 text = ScreenLambdas.badgeKey;
                final String title = this.title;
                final LearningViewModel viewModel = (LearningViewModel) this.data;
                final String label = this.label;
                L.p_2.b(text, new ReportSubmitAction(viewModel, link, label, title, expanded, 1), null, null, false, null, null, composer, 6, 508);
            }
            composer.p(false);
            if (moderation.canBlockMember) {
                final X.a_2 text = ScreenLambdas.footerKey;
                final String title = this.title;
                final LearningViewModel viewModel = (LearningViewModel) this.data;
                final String label = this.label;
                L.p_2.b(text, new ReportSubmitAction(viewModel, link, label, title, expanded, 2), null, null, false, null, null, composer, 6, 508);
            }
        }
        return X4.o_2.a;
    }

    private X4.o_2 cardContent(final u.v_2 scope, final P.p_2 composer, final int changed) {
        final X4.o_2 unit = X4.o_2.a;
        final String sourceId = this.sourceId;
        // Same skip test as dropdownContent; when it passes, none of the nodes below are emitted.
        if ((changed & 0x51) == 16 && composer.x()) {
            composer.L();
            return unit;
        }
        final b0.n_2 modifier = b0.n_2.a;
        final FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;

        // Header row: title and description column plus an optional toggle button.
        final b0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, 14, 10);
        final b0.h_2 centerVertically = b0.b_2.v;
        final u.O_2 rowPolicy = u.N_2.a(u.i_2.a, centerVertically, composer, 48);
        final int rowHash = composer.P_3;
        final P.k0_2 rowLocals = composer.m();
        final b0.q_2 rowMaterialized = b0.a_2.c(composer, rowModifier);
        final z0.n_2 nodeFactory = z0.i_2.b;
        // Row, column and box nodes all follow this order: U(), then l(nodeFactory) when O is true
        // or d0() otherwise, then measure policy, locals, hash and modifier through the same four
        // setters.
        composer.U();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.d0();
        }
        final z0.h_2 setMeasurePolicy = z0.i_2.e;
        P.d_2.R(composer, rowPolicy, setMeasurePolicy);
        final z0.h_2 setLocals = z0.i_2.d;
        P.d_2.R(composer, rowLocals, setLocals);
        final z0.h_2 setHash = z0.i_2.f;
        // The hash setter runs when O is true or m5.j_2.a returns false for G() and rowHash; the
        // column and box repeat this check with their own hash.
        if (composer.O || !m5.j_2.a(composer.G(), rowHash)) {
            P.f0_2.K(rowHash, composer, rowHash, setHash);
        }
        final z0.h_2 setModifier = z0.i_2.c;
        P.d_2.R(composer, rowMaterialized, setModifier);

        final b0.q_2 columnModifier = r0.a_2.w(u.P_2.a, modifier);
        final u.u_2 columnPolicy = u.s.a(u.i_2.c, b0.b_2.x, composer, 0);
        final int columnHash = composer.P_3;
        final P.k0_2 columnLocals = composer.m();
        final b0.q_2 columnMaterialized = b0.a_2.c(composer, columnModifier);
        composer.U();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.d0();
        }
        P.d_2.R(composer, columnPolicy, setMeasurePolicy);
        P.d_2.R(composer, columnLocals, setLocals);
        if (composer.O || !m5.j_2.a(composer.G(), columnHash)) {
            P.f0_2.K(columnHash, composer, columnHash, setHash);
        }
        P.d_2.R(composer, columnMaterialized, setModifier);
        final long titleColor = ChapterColors.textPrimary;
        final N0.k_2 fontWeight = N0.k_2.q;
        L.D1_2.b(this.title, null, titleColor, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
        final CoursePreviewMedia media = (CoursePreviewMedia) this.state;
        L.D1_2.b(media.duration, null, ChapterColors.textSecondary, 0L, null, fontWeight, 0L, null, 0L, 2, false, 2, 0, null, composer, 196992, 3120,
                120794);
        // This p(true) pairs with the column's U(), and the second p(true) after the toggle pairs
        // with the row's, so the toggle is emitted inside the row beside the column.
        composer.p(true);
        composer.Q(-355373158);
        // The toggle button is emitted only when I0 returns false for media.fallbackStreamUrl.
        final boolean blank = u5.g_2.I0(media.fallbackStreamUrl);
        final P.Z_2 expanded = this.expanded;
        if (!blank) {
            composer.Q(-355370775);
            // A new PlayerStateAction(15, expanded) is built and stored through a0 only when
            // f(expanded) is true or G() returned P.l_2.a; otherwise the object G() returned is
            // reused.
            final boolean stateChanged = composer.f(expanded);
            Object onClick = composer.G();
            if (stateChanged || onClick == P.l_2.a) {
                onClick = new PlayerStateAction(15, expanded);
                composer.a0(onClick);
            }
            final l5.a_2 onClickAction = (l5.a_2) onClick;
            composer.p(false);
            // ToggleLabel receives the same expanded value that the click action is built with.
            final X.a_2 buttonText = (X.a_2) X.b_2.b(1717825701, new ToggleLabel(0, expanded), composer);
            L.Z0_2.h(onClickAction, null, false, null, null, null, buttonText, composer, 805306368, 510);
        }
        composer.p(false);
        composer.p(true);

        // Embedded YouTube player unless the toggle is on.
        if (media.kind.equals("youtube") && !(Boolean) expanded.getValue()) {
            final String videoId = media.youtubeEmbedUrl;
            // A YouTube media whose embed value makes I0 return true falls through to the native
            // check instead of returning.
            if (!u5.g_2.I0(videoId)) {
                composer.Q(-1968760035);
                YoutubePlayerUi.showYoutubeLink(videoId, null, fillMaxWidth, composer, 384, 2);
                composer.p(false);
                return unit;
            }
        }
        // Native player when the source matches the preview.
        if (!u5.g_2.I0(sourceId)) {
            // For example, media.kind "youtube" with expanded true skips the block above; a
            // sourceId that matches slug plus a link for which I0 returns false then shows the
            // native player.
            if (SourceMatcher.matches(sourceId, ((NativeCoursePreview) this.data).slug)) {
                final String link = this.link;
                if (!u5.g_2.I0(link)) {
                    composer.Q(-1968752137);
                    NativeVideoPlayer.show(this.sourceId, link, this.label, (androidx.compose.ui.Modifier) fillMaxWidth, (androidx.compose.runtime.Composer) composer, 3072);
                    composer.p(false);
                    return unit;
                }
            }
        }

        // Fallback: 16:9 black box with a notice.
        composer.Q(-1968743864);
        final b0.q_2 placeholderModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.d(fillMaxWidth,
                1.7777778F), i0.u_2.b, app.lambdas.M_2.a_3);
        final x0.H boxPolicy = u.n_2.e(b0.b_2.p, false);
        final int boxHash = composer.P_3;
        final P.k0_2 boxLocals = composer.m();
        final b0.q_2 boxMaterialized = b0.a_2.c(composer, placeholderModifier);
        composer.U();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.d0();
        }
        P.d_2.R(composer, boxPolicy, setMeasurePolicy);
        P.d_2.R(composer, boxLocals, setLocals);
        if (composer.O || !m5.j_2.a(composer.G(), boxHash)) {
            P.f0_2.K(boxHash, composer, boxHash, setHash);
        }
        P.d_2.R(composer, boxMaterialized, setModifier);
        final long textColor = i0.u_2.c;
        L.D1_2.b("This free preview is temporarily unavailable.",
                androidx.compose.foundation.layout.a_2.i(modifier, 16), textColor, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 438, 0, 131064);
        // Pairs with the box's U(); the p(false) after it pairs with the Q call at the start of
        // this fallback.
        composer.p(true);
        composer.p(false);
        return unit;
    }
}
