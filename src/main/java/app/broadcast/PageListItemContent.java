/*
 * Renders the reply at the given index. The reply is fetched from items and marked selected when
 * the selectedKey value equals its id. It is then passed to DiscussionScreens.ReplyItem along with
 * the state, the post, the view model and a SwitchLambda over the reply and selectedKey.
 */
package app.broadcast;

import java.util.ArrayList;

import app.core.SwitchLambda;
import app.session.DiscussionPost;
import app.session.DiscussionReply;
import app.session.LearningViewModel;
import app.session.LmsAppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageListItemContent extends Lambda implements Function4 {
    public final LmsAppState actions;
    public final ArrayList items;
    public final DiscussionPost commentState;
    public final LearningViewModel viewModel;
    public final P.Z_2 selectedKey;

    public PageListItemContent(ArrayList arrayList, LmsAppState lmsAppState, DiscussionPost discussionPost, LearningViewModel learningViewModel, P.Z_2 selectedKey) {
        super(4);
        this.items = arrayList;
        this.actions = lmsAppState;
        this.commentState = discussionPost;
        this.viewModel = learningViewModel;
        this.selectedKey = selectedKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        v.a_2 itemScope = (v.a_2) obj;
        int index = ((Number) obj2).intValue();
        P.p_2 composer = (P.p_2) obj3;
        int changed = ((Number) obj4).intValue();
        // The bits of changed that are unset are filled from the composer: 4 or 2 depending on
        // composer.f(itemScope), and 32 or 16 depending on composer.d(index).
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // For changed 0 with both checks false, dirty is 18, and 18 & 147 is not 146, so the body
        // runs. Dirty can reach 146, leaving the choice to composer.x(), only when changed already
        // holds bit 128.
        if ((dirty & 147) != 146 || !composer.x()) {
            // An index outside items throws IndexOutOfBoundsException from ArrayList.get, and an
            // element that is not a DiscussionReply fails the cast.
            DiscussionReply discussionReply = (DiscussionReply) this.items.get(index);
            composer.Q(-976975693);
            P.R0_2 selected = this.selectedKey;
            // A null selected value never equals a non-null id, so in that case no reply is marked
            // selected.
            boolean isSelected = Intrinsics.areEqual((String) selected.getValue(), discussionReply.id);
            SwitchLambda switchLambda = new SwitchLambda(discussionReply, 27, selected);
            DiscussionPost discussionPost = this.commentState;
            LearningViewModel learningViewModel = this.viewModel;
            DiscussionScreens.ReplyItem(this.actions, discussionPost, discussionReply, isSelected, switchLambda, learningViewModel, composer, 262728);
            composer.p(false);
        } else {
            composer.L();
        }
        return Unit.INSTANCE;
    }
}
