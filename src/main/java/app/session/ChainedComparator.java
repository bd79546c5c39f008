/*
 * Compares items by first asking a delegate comparator and, only on a tie, applying one
 * tie-breaker that $ranked selects. Kinds 0 and 1 break ties on InboxItem fields (creation time,
 * then id); kind 2 and the default break ties on RankedDiscussionResult fields (index, pinned
 * flag). Kinds 1 and 2 wrap another ChainedComparator, so several tie-breakers stack into one
 * ordering.
 */
package app.session;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    /**
     * Picks the tie-breaker branch in compare; values other than 0, 1 and 2 take the default
     * branch.
     */
    public final int $ranked;
    public final Comparator delegate;

    public ChainedComparator(final Comparator delegate, final int $ranked) {
        this.$ranked = $ranked;
        this.delegate = delegate;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        // The delegate's type must match the branch: SortComparator for 0 and default, and
        // another ChainedComparator for 1 and 2. Any other type throws ClassCastException.
        switch ($ranked) {
            case 0: {
                final int compare = ((SortComparator) this.delegate).compare(first, second);
                if (compare != 0) {
                    return compare;
                }
                // Earlier createdAt sorts first; Kotlin's compareValues places a null before any
                // non-null value.
                return kotlin.comparisons.ComparisonsKt.compareValues(((InboxItem) first).createdAt, ((InboxItem) second).createdAt);
            }
            case 1: {
                final int compare2 = ((ChainedComparator) this.delegate).compare(first, second);
                if (compare2 != 0) {
                    return compare2;
                }
                return kotlin.comparisons.ComparisonsKt.compareValues(((InboxItem) first).id, ((InboxItem) second).id);
            }
            case 2: {
                final int compare3 = ((ChainedComparator) this.delegate).compare(first, second);
                if (compare3 != 0) {
                    return compare3;
                }
                // Lower index sorts first, which keeps the original order among otherwise equal
                // results.
                return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((RankedDiscussionResult) first).index), Integer.valueOf(((RankedDiscussionResult) second).index));
            }
            default: {
                final int compare4 = ((SortComparator) this.delegate).compare(first, second);
                if (compare4 != 0) {
                    // Swapping the arguments makes pinned sort first: pinned first, unpinned
                    // second gives compareValues(false, true) = -1.
                    return compare4;
                }
                // descending: flagged entries first
                return kotlin.comparisons.ComparisonsKt.compareValues(Boolean.valueOf(((RankedDiscussionResult) second).result.post.isPinned),
                        Boolean.valueOf(((RankedDiscussionResult) first).result.post.isPinned));
            }
        }
    }
}
