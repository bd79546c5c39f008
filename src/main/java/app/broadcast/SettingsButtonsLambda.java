/*
 * A single three-argument function class whose sixteen static instances each supply one fixed
 * piece of settings or profile content, chosen by the variant given at construction. invoke casts
 * its arguments to a receiver scope, a Composer and an integer of change flags, then requires the
 * receiver to be non-null. Unless the flags and composer allow skipping, it then calls D1_2.b with
 * a label, calls ScreensKt.EmptyState, or nests a ProfileLambdas wrapper. SettingsLambdas,
 * BlockedListLambdas and ProfileLambdas wrap these instances by field name, so changing a field's
 * variant changes what those wrappers show.
 */
package app.broadcast;

import L.D1_2;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.channel.bridge.ScreensKt;
import app.lambdas.LambdaIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda with the arity passed to the constructor. Every static instance passes
 * 3, which matches Function3.
 */
public final class SettingsButtonsLambda extends Lambda implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 through 15 each have their own case, and any other
     * value falls to the default branch.
     */
    public final int variant;
    /**
     * Static instances are initialized in declaration order, not variant order. Each variant from
     * 0 to 15 appears exactly once among them.
     */
    public static final SettingsButtonsLambda dialogCancelText = new SettingsButtonsLambda(3, 12);
    public static final SettingsButtonsLambda classMembersTitle = new SettingsButtonsLambda(3, 4);
    public static final SettingsButtonsLambda removeText = new SettingsButtonsLambda(3, 7);
    public static final SettingsButtonsLambda checkPopupText = new SettingsButtonsLambda(3, 3);
    public static final SettingsButtonsLambda noBlockedUsersCard = new SettingsButtonsLambda(3, 14);
    public static final SettingsButtonsLambda moreTitle = new SettingsButtonsLambda(3, 0);
    public static final SettingsButtonsLambda cancelText = new SettingsButtonsLambda(3, 8);
    public static final SettingsButtonsLambda blockedEmptyItem = new SettingsButtonsLambda(3, 15);
    public static final SettingsButtonsLambda signOutText = new SettingsButtonsLambda(3, 2);
    public static final SettingsButtonsLambda emptyStateItem = new SettingsButtonsLambda(3, 5);
    public static final SettingsButtonsLambda termsCancelText = new SettingsButtonsLambda(3, 11);
    public static final SettingsButtonsLambda unblockText = new SettingsButtonsLambda(3, 9);
    public static final SettingsButtonsLambda editProfileText = new SettingsButtonsLambda(3, 1);
    public static final SettingsButtonsLambda doneText = new SettingsButtonsLambda(3, 6);
    public static final SettingsButtonsLambda backToMoreText = new SettingsButtonsLambda(3, 13);
    public static final SettingsButtonsLambda readTermsText = new SettingsButtonsLambda(3, 10);

    /**
     * The first argument is the arity handed to Lambda and the second is the variant. Both are
     * int, so swapping them compiles without complaint.
     */
    public SettingsButtonsLambda(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each instance renders a different piece of UI, selected by its variant.
        switch (this.variant) {
            // Variants 0 and 4 take a LazyItemScope receiver. They pass the primary text colour
            // together with N0.k_2.q, whereas the button branches pass the accent colour and null
            // in that position.
            case 0:
                // Arguments arrive untyped and are cast here, so a wrong argument type throws
                // ClassCastException before any other check.
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                // checkNotNullParameter throws if the scope is null, naming $this$item in its
                // message. The scope is not used after this check.
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // Every branch shares this skip rule: the body runs unless the flags masked with
                // 81 equal 16 and the composer reports skipping. For example, flags 17 give 17 &
                // 81 = 17, so D1_2.b is called. Flags 18 give 18 & 81 = 16, so a skipping composer
                // skips instead.
                if ((flags & 81) != 16 || !composer.getSkipping()) {
                    D1_2.b("More", null, ChapterColors.textPrimary, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
                } else {
                    // This is taken only when the masked flags report no change and the composer
                    // is skipping. The branch still returns Unit.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variants 1, 2, 3, 7 and 9 take an OutlinedButton row receiver and pass their label
            // with the accent colour. All remaining arguments are identical, so only the string
            // differs.
            case 1:
                RowScope rowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int flags2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((flags2 & 81) != 16 || !composer2.getSkipping()) {
                    D1_2.b("Edit profile", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 390, 0, 131066);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int flags3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope2, "$this$OutlinedButton");
                if ((flags3 & 81) != 16 || !composer3.getSkipping()) {
                    D1_2.b("Sign out", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 390, 0, 131066);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                RowScope rowScope3 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int flags4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope3, "$this$OutlinedButton");
                if ((flags4 & 81) != 16 || !composer4.getSkipping()) {
                    D1_2.b("Check popup now", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 390, 0, 131066);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Identical to variant 0 apart from the label string.
            case 4:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer5 = (Composer) obj2;
                int flags5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                if ((flags5 & 81) != 16 || !composer5.getSkipping()) {
                    D1_2.b("Class Members", null, ChapterColors.textPrimary, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer5, 196998, 0, 131034);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 5 does not call D1_2.b. It hands the composer to ScreensKt.EmptyState
            // together with the fixed value 6.
            case 5:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                Composer composer6 = (Composer) obj2;
                int flags6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope3, "$this$item");
                if ((flags6 & 81) != 16 || !composer6.getSkipping()) {
                    ScreensKt.EmptyState(composer6, 6);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variants 6, 8, 10, 11 and 12 take a TextButton row receiver, yet pass exactly the
            // same arguments as the OutlinedButton branches. Only the receiver name in the null
            // check differs.
            case 6:
                RowScope rowScope4 = (RowScope) obj;
                Composer composer7 = (Composer) obj2;
                int flags7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope4, "$this$TextButton");
                if ((flags7 & 81) != 16 || !composer7.getSkipping()) {
                    D1_2.b("Done", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 390, 0, 131066);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variants 7 and 6 are the two instances wrapped by BlockedListLambdas, as
            // removeLambda and doneLambda.
            case 7:
                RowScope rowScope5 = (RowScope) obj;
                Composer composer8 = (Composer) obj2;
                int flags8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope5, "$this$OutlinedButton");
                if ((flags8 & 81) != 16 || !composer8.getSkipping()) {
                    D1_2.b("Remove", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 390, 0, 131066);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variants 8, 11 and 12 produce identical Cancel calls. Each is wrapped by its own
            // ProfileLambdas field: cancelLambda, termsCancelLambda and dialogCancelLambda.
            case 8:
                RowScope rowScope6 = (RowScope) obj;
                Composer composer9 = (Composer) obj2;
                int flags9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope6, "$this$TextButton");
                if ((flags9 & 81) != 16 || !composer9.getSkipping()) {
                    D1_2.b("Cancel", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 390, 0, 131066);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                RowScope rowScope7 = (RowScope) obj;
                Composer composer10 = (Composer) obj2;
                int flags10 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope7, "$this$OutlinedButton");
                if ((flags10 & 81) != 16 || !composer10.getSkipping()) {
                    D1_2.b("Unblock", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 390, 0, 131066);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The label is passed to D1_2.b exactly as written, escape sequences included. It is
            // wrapped by ProfileLambdas.readTermsLambda.
            case 10:
                RowScope rowScope8 = (RowScope) obj;
                Composer composer11 = (Composer) obj2;
                int flags11 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope8, "$this$TextButton");
                if ((flags11 & 81) != 16 || !composer11.getSkipping()) {
                    D1_2.b("Read full Terms / \u1005\u100a\u103a\u1038\u1000\u1019\u103a\u1038\u1021\u1015\u103c\u100a\u1037\u103a\u1021\u1005\u102f\u1036", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 390, 0, 131066);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                RowScope rowScope9 = (RowScope) obj;
                Composer composer12 = (Composer) obj2;
                int flags12 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope9, "$this$TextButton");
                if ((flags12 & 81) != 16 || !composer12.getSkipping()) {
                    D1_2.b("Cancel", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 390, 0, 131066);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                RowScope rowScope10 = (RowScope) obj;
                Composer composer13 = (Composer) obj2;
                int flags13 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope10, "$this$TextButton");
                if ((flags13 & 81) != 16 || !composer13.getSkipping()) {
                    D1_2.b("Cancel", null, ChapterColors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 390, 0, 131066);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 13 is the only TextButton branch that passes a sixth argument, N0.k_2.p.
            // Along with it, it passes the same trailing values 196998 and 131034 that variants 0
            // and 4 use.
            case 13:
                RowScope rowScope11 = (RowScope) obj;
                Composer composer14 = (Composer) obj2;
                int flags14 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope11, "$this$TextButton");
                if ((flags14 & 81) != 16 || !composer14.getSkipping()) {
                    D1_2.b("\u2039 Back to More", null, ChapterColors.accent, 0L, null, N0.k_2.p, 0L, null, 0L, 0, false, 0, 0, null, composer14, 196998, 0, 131034);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 14 and the default branch both take a Card column receiver. They pass a
            // second argument built by androidx.compose.foundation.layout.a_2.i with 18 and use
            // the secondary text colour.
            case 14:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer15 = (Composer) obj2;
                int flags15 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
                if ((flags15 & 81) != 16 || !composer15.getSkipping()) {
                    // Passes 438 where the default branch passes 432; every other trailing value
                    // matches.
                    D1_2.b("You have not blocked anyone.", androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.a, 18), ChapterColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 438, 0, 131064);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variant 15 calls L.Z0_2.c with the result of L.Z0_2.i for LambdaIcons.Inbox and with
            // ProfileLambdas.noBlockedUsersLambda. That wrapper holds variant 14, so this list
            // item nests the blocked-list empty card.
            case 15:
                LazyItemScope lazyItemScope4 = (LazyItemScope) obj;
                Composer composer16 = (Composer) obj2;
                int flags16 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope4, "$this$item");
                if ((flags16 & 81) != 16 || !composer16.getSkipping()) {
                    // ProfileLambdas is first read here at render time, not during this class's
                    // static initialization. By then, the static instances that ProfileLambdas'
                    // initializer reads are already assigned.
                    L.Z0_2.c(null, null, L.Z0_2.i(LambdaIcons.Inbox, composer16, 6), null, null, ProfileLambdas.noBlockedUsersLambda, composer16, 196608, 27);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any variant outside 0 to 15, including negative values, lands here. It passes the
            // class-members empty message in the same form as variant 14.
            default:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer17 = (Composer) obj2;
                int flags17 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope2, "$this$Card");
                if ((flags17 & 81) != 16 || !composer17.getSkipping()) {
                    D1_2.b("No class members to show.", androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.a, 18), ChapterColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 432, 0, 131064);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
