/*
 * Groups four lists under fixed names and gives them value semantics: equals and hashCode cover
 * all four, and toString prints each by name. SummaryItemContent reads only the sizes of nextLive
 * and recordings.
 */
package app.broadcast;

import java.util.List;

public final class LearnerLiveSections {
    public final List nextLive;
    public final List processing;
    public final List unavailable;
    public final List recordings;

    /**
     * Keeps the given list references as they are, with no copy or null check, so later changes to
     * those lists show through in equals, hashCode and toString.
     */
    public LearnerLiveSections(List list, List list2, List list3, List list4) {
        this.nextLive = list;
        this.processing = list2;
        this.unavailable = list3;
        this.recordings = list4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LearnerLiveSections)) {
            return false;
        }
        LearnerLiveSections learnerLiveSections = (LearnerLiveSections) obj;
        return m5.j_2.a(this.nextLive, learnerLiveSections.nextLive) && m5.j_2.a(this.processing, learnerLiveSections.processing) && m5.j_2.a(this.unavailable, learnerLiveSections.unavailable) && m5.j_2.a(this.recordings, learnerLiveSections.recordings);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on nextLive and recordings directly, so a null in either of those fields
        // throws here.
        return this.recordings.hashCode() + P.f0_2.A(P.f0_2.A(this.nextLive.hashCode() * 31, 31, this.processing), 31, this.unavailable);
    }

    @Override
    public final String toString() {
        return "LearnerLiveSections(nextLive=" + this.nextLive + ", processing=" + this.processing + ", unavailable=" + this.unavailable + ", recordings=" + this.recordings + ")";
    }
}
