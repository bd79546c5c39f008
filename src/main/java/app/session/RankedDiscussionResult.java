package app.session;

import java.util.Comparator;

/**
 * Comparator that defers to delegate and breaks ties with one more key chosen by $ranked. Chaining
 * these instances builds a multi-key sort.
 */
public final class RankedDiscussionResult implements Comparator {
    public final int $ranked;
    public final Comparator delegate;

    public RankedDiscussionResult(final Comparator delegate, final int $ranked) {
        this.$ranked = $ranked;
        this.delegate = delegate;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        // The delegate's type must match the branch: SortKeyComparator for 0 and default, and
        // another RankedDiscussionResult for 1 and 2. Any other type throws ClassCastException.
        switch ($ranked) {
            case 0: {
                final int compare = ((SortKeyComparator) this.delegate).compare(first, second);
                if (compare != 0) {
                    return compare;
                }
                return W2.s.o(((InboxItem) first).createdAt, ((InboxItem) second).createdAt);
            }
            case 1: {
                final int compare2 = ((RankedDiscussionResult) this.delegate).compare(first, second);
                if (compare2 != 0) {
                    return compare2;
                }
                return W2.s.o(((InboxItem) first).id, ((InboxItem) second).id);
            }
            case 2: {
                final int compare3 = ((RankedDiscussionResult) this.delegate).compare(first, second);
                if (compare3 != 0) {
                    return compare3;
                }
                return W2.s.o(Integer.valueOf(((RankedEntry) first).position), Integer.valueOf(((RankedEntry) second).position));
            }
            default: {
                final int compare4 = ((SortKeyComparator) this.delegate).compare(first, second);
                if (compare4 != 0) {
                    return compare4;
                }
                // descending: flagged entries first
                return W2.s.o(Boolean.valueOf(((RankedEntry) second).match.thread.pinned),
                        Boolean.valueOf(((RankedEntry) first).match.thread.pinned));
            }
        }
    }
}
