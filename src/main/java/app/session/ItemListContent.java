/*
 * Draws one row of a lazy list from $streams at the given index, wrapping it in a card. e casts
 * the scope, index, composer and change flags, merges extra dirty bits, and either skips the row
 * or builds the card content with CourseContentLambda. Tab 0 treats rows as AssignmentItem entries
 * and every other tab as UgcBlockedMember entries, each with its own lambda variant.
 */
package app.session;

import java.util.List;

public final class ItemListContent extends m5.k_2 implements l5.g_2 {
    /**
     * Chooses the row type: 0 for assignment rows, any other value for blocked members.
     */
    public final int $tab;
    public final List $streams;
    public final LmsAppState $state;
    public final LearningViewModel $vm;

    public ItemListContent(final List $streams, final LmsAppState $state, final LearningViewModel $vm, final int $tab) {
        super(4);
        this.$tab = $tab;
        this.$streams = $streams;
        this.$state = $state;
        this.$vm = $vm;
    }

    @Override
    public final Object e(final Object scopeArg, final Object indexArg, final Object composerArg, final Object changedArg) {
        switch (this.$tab) {
            case 0: {
                final v.a_2 lazyItemScope = (v.a_2) scopeArg;
                final int intValue = ((Number) indexArg).intValue();
                final P.p_2 composer = (P.p_2) composerArg;
                final int intValue2 = ((Number) changedArg).intValue();
                int dirty;
                // When the scope bits (0x6) are empty, composer.f(scope) decides between 4 and 2;
                // the index bits (0x30) likewise take 32 or 16 from composer.d(index).
                if ((intValue2 & 0x6) == 0x0) {
                    dirty = (composer.f(lazyItemScope) ? 4 : 2) | intValue2;
                } else {
                    dirty = intValue2;
                }
                // Skipping needs bit 0x80 from the caller: changed 0x80 with both checks false
                // gives 0x82, then 0x92, which matches, so composer.x() decides; changed 0 gives
                // 0x12 and always draws.
                if ((((intValue2 & 0x30) == 0x0 ? dirty | (composer.d(intValue) ? 32 : 16) : dirty) & 0x93) == 0x92
                        && composer.x()) {
                    composer.L();
                } else {
                    // The index must lie within $streams, and every element must be an AssignmentItem
                    // here (a UgcBlockedMember in the default tab), or get or the cast throws.
                    final AssignmentItem entry = (AssignmentItem) this.$streams.get(intValue);
                    composer.Q(-1596739334);
                    // The card content comes from CourseContentLambda with the entry, state and
                    // view model, variant 0.
                    L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, null,
                            X.b_2.b(951316904, new CourseContentLambda(entry, this.$state, this.$vm, 0), composer),
                            composer, 196608, 27);
                    composer.p(false);
                }
                return X4.o_2.a;
            }
            default: {
                final v.a_2 lazyItemScope = (v.a_2) scopeArg;
                final int intValue = ((Number) indexArg).intValue();
                final P.p_2 composer = (P.p_2) composerArg;
                final int intValue2 = ((Number) changedArg).intValue();
                int dirty;
                if ((intValue2 & 0x6) == 0x0) {
                    dirty = (composer.f(lazyItemScope) ? 4 : 2) | intValue2;
                } else {
                    dirty = intValue2;
                }
                if ((((intValue2 & 0x30) == 0x0 ? dirty | (composer.d(intValue) ? 32 : 16) : dirty) & 0x93) == 0x92
                        && composer.x()) {
                    composer.L();
                } else {
                    final UgcBlockedMember stream = (UgcBlockedMember) this.$streams.get(intValue);
                    composer.Q(-930613829);
                    // Same card as tab 0, but CourseContentLambda variant 11 receives the state
                    // before the member.
                    L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, null,
                            X.b_2.b(-1185659585, new CourseContentLambda(this.$state, stream, this.$vm, 11), composer),
                            composer, 196608, 27);
                    composer.p(false);
                }
                return X4.o_2.a;
            }
        }
    }
}
