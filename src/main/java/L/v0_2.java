/*
 * Stores the arguments of one of two discussion composables in shared slots so the call can be
 * repeated with a new Composer. Each constructor fixes kind and puts its values into the slots in
 * the order invoke casts them back. invoke then calls the matching composable with the stored
 * flags, with the lowest bit set to force recomposition.
 */
package L;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.broadcast.DiscussionScreens;
import app.core.SwitchLambda;
import app.session.DiscussionPost;
import app.session.DiscussionReply;
import app.session.LearningViewModel;
import app.session.LmsAppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of DiscussionScreens.FilterRow (kind 0) and DiscussionScreens.ReplyItem (kind 1):
 * composes the row again with the same arguments. The constructor used picks the kind.
 */
public final class v0_2 extends Lambda implements Function2 {
    /**
     * Only 0 and 1 are ever set, and invoke sends anything other than 0 to ReplyItem.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final int changed;

    /** FilterRow(firstLabel, secondLabel, toggled, onFirstSelected, onSecondSelected, onToggle). */
    public v0_2(String firstLabel, String secondLabel, boolean toggled, Object onFirstSelected, Object onSecondSelected,
                Object onToggle, int changed) {
        super(2);
        this.kind = 0;
        this.first = firstLabel;
        this.second = secondLabel;
        this.flag = toggled;
        // The first callback goes into third, not fourth, so fourth and fifth hold the second and
        // toggle callbacks, matching FilterRow's argument order in invoke.
        this.third = onFirstSelected;
        this.fourth = onSecondSelected;
        this.fifth = onToggle;
        this.changed = changed;
    }

    /** ReplyItem(state, post, reply, selected, onToggle, viewModel). */
    public v0_2(LmsAppState state, DiscussionPost post, DiscussionReply reply, boolean selected, SwitchLambda onToggle,
                LearningViewModel viewModel, int changed) {
        super(2);
        this.kind = 1;
        this.first = state;
        this.second = post;
        this.third = reply;
        this.flag = selected;
        this.fourth = onToggle;
        this.fifth = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Computed once before the switch, so both branches pass the same adjusted flags and
        // ignore invoke's own flags argument.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                // The callbacks are cast to Function1 here, so a callback of another type fails
                // with ClassCastException only when the row is composed again.
                DiscussionScreens.FilterRow((String) first, (String) second, flag, (kotlin.jvm.functions.Function1) third,
                        (kotlin.jvm.functions.Function1) fourth, (kotlin.jvm.functions.Function1) fifth, (Composer) composer, updated);
                return Unit.INSTANCE;
            default:
                DiscussionScreens.ReplyItem((LmsAppState) first, (DiscussionPost) second, (DiscussionReply) third, flag,
                        (SwitchLambda) fourth, (LearningViewModel) fifth, (Composer) composer, updated);
                return Unit.INSTANCE;
        }
    }
}
