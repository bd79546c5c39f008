/*
 * Calls DiscussionScreens.PostActions again with the captured title, subtitle, author, moderation
 * data and view model, passing P.d_2.U(flags | 1) as its flags. Both index branches make the
 * identical call, so the rendered output is the same for any index.
 */
package app.broadcast;

import app.session.DiscussionModeration;
import app.session.LearningViewModel;

public final class ReplyRowContent extends m5.Lambda implements l5.Function2 {
    public final int index;
    public final String title;
    public final String subtitle;
    public final String author;
    /**
     * Despite the name, this holds the DiscussionModeration that PostActions receives as its
     * fourth argument.
     */
    public final DiscussionModeration post;
    public final LearningViewModel viewModel;
    public final int flags;

    /**
     * The three strings map by position to the first three PostActions parameters. In
     * DiscussionPostCard those are a kind such as "reply", a reply id and the author name.
     */
    public ReplyRowContent(String title, String subtitle, String author, DiscussionModeration post,
                           LearningViewModel viewModel, int flags, int index) {
        super(2);
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.post = post;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Both cases compute the same flags and make the same call. Changing one without the other
        // would make the output depend on index.
        switch (index) {
            case 0: {
                P.p_2 composer = (P.p_2) o1;
                ((Number) o2).intValue();
                // The flags are combined with 1 before P.d_2.U, so flags 0 and 1 give the same
                // value.
                int i = P.d_2.U(flags | 1);
                DiscussionModeration moderation = this.post;
                LearningViewModel viewModel = this.viewModel;
                DiscussionScreens.PostActions(title, subtitle, author, moderation, viewModel, composer, i);
                return X4.Unit.a;
            }
            default: {
                P.p_2 composer = (P.p_2) o1;
                ((Number) o2).intValue();
                int i = P.d_2.U(flags | 1);
                DiscussionModeration moderation = this.post;
                LearningViewModel viewModel = this.viewModel;
                DiscussionScreens.PostActions(title, subtitle, author, moderation, viewModel, composer, i);
                return X4.Unit.a;
            }
        }
    }
}
