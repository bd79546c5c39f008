/*
 * Supplies the item bodies for a lazy course menu list, one body per kind from 0 to 6 plus a
 * default. Each body unpacks an item scope, a composer and a changed-flag integer, then either
 * calls composer.L() or emits its content. The shared LearningViewModel reaches every row's tap
 * handler. Kinds 2 to 5 wrap it in CourseActions with codes 26 to 29. Kind 6 wraps it in
 * CancelSubmissionsContinuation with code 1. Kind 0 and the default pass bound references to
 * closeDiscussionPost and closeBlockedMembers.
 */
package app.broadcast;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import L.D1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.channel.bridge.ScreensKt;
import app.core.FocusUpdateAction;
import app.session.CourseActions;
import app.session.LearningViewModel;

public final class CourseMenuItems extends Lambda implements Function3 {
    public final LearningViewModel callbacks;
    public final int kind;

    /**
     * kind picks the branch in invoke. Any value other than 0 to 6, including negatives, falls to
     * the blocked-members header.
     */
    public CourseMenuItems(LearningViewModel callbacks, int kind) {
        super(3);
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // each kind renders one lazy list item of the course menu
        switch (kind) {
            case 0: {
                v.a_2 itemScope = (v.a_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Every branch uses the same change test. changed & 0x51 must equal 16 (bit 4 set,
                // bits 0 and 6 clear) and composer.x() must hold before composer.L() replaces the
                // body. For changed 0 the mask gives 0, so content is always emitted.
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Builds a bound reference to LearningViewModel.closeDiscussionPost, using its
                    // JVM signature string closeDiscussionPost()V, and passes ScreenLambdas.rowKey
                    // as the content.
                    L.Z0_2.h(new FocusUpdateAction(0, callbacks, LearningViewModel.class, "closeDiscussionPost", "closeDiscussionPost()V", 0, 21), null, false, null, null, null, ScreenLambdas.rowKey, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                v.a_2 itemScope = (v.a_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Places the notification-permission composable as a list item, with the view
                    // model and flag value 8.
                    ScreensKt.NotificationPermission(callbacks, (Composer) composer, 8);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                v.a_2 itemScope = (v.a_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Each card pairs a fixed title and subtitle with a Function0 built from the
                    // view model and a code. The code is the only thing that differs between the
                    // actions of kinds 2 to 5: 26, 27, 28 and 29.
                    ScreensKt.ClickableCard("Overview", "Course progress and chapters", (Function0) (Object) new CourseActions(callbacks, 26), (Composer) composer, 54);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                v.a_2 itemScope = (v.a_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    ScreensKt.ClickableCard("Chapters", "Browse lessons", (Function0) (Object) new CourseActions(callbacks, 27), (Composer) composer, 54);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                v.a_2 itemScope = (v.a_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    ScreensKt.ClickableCard("Assignments", "View your course tasks", (Function0) (Object) new CourseActions(callbacks, 28), (Composer) composer, 54);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                v.a_2 itemScope = (v.a_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    ScreensKt.ClickableCard("Class Members", "View your class", (Function0) (Object) new CourseActions(callbacks, 29), (Composer) composer, 54);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                v.a_2 itemScope = (v.a_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Unlike the cards above, this row's action is a CancelSubmissionsContinuation
                    // with code 1, not a CourseActions instance.
                    ScreensKt.ClickableCard("Blocked members", "Review or unblock members hidden from your discussions", (Function0) (Object) new CancelSubmissionsContinuation(callbacks, 1), (Composer) composer, 54);
                }
                return Unit.INSTANCE;
            }
            default: {
                v.a_2 itemScope = (v.a_2) arg1;
                P.p_2 composer = (P.p_2) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // The default branch draws a header. First comes a control bound to
                    // closeBlockedMembers with ProfileLambdas.backToMoreLambda as its content.
                    // Then come a title in textPrimary and an explanation line in textSecondary,
                    // in that order.
                    L.Z0_2.h(new ReaderActionHandler(0, callbacks, LearningViewModel.class, "closeBlockedMembers", "closeBlockedMembers()V", 0, 2), null, false, null, null, null, ProfileLambdas.backToMoreLambda, composer, 805306368, 510);
                    D1_2.b("Blocked members", null, ChapterColors.textPrimary, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
                    D1_2.b("Their discussion content and discussion notifications are hidden only for you.", null, ChapterColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
