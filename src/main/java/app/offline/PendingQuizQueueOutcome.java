/*
 * Pairs the id of a queued quiz submission with the ids of the submissions it supersedes, as a
 * value whose equality and hash take in both fields.
 */
package app.offline;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PendingQuizQueueOutcome {
    public final List<String> supersededSubmissionIds;
    public final String submissionId;

    /**
     * Both arguments must be non-null; the list reference is kept as given, so later changes to
     * that list show up in this object.
     */
    public PendingQuizQueueOutcome(String submissionId, List<String> supersededSubmissionIds) {
        Intrinsics.checkNotNullParameter(submissionId, "submissionId");
        Intrinsics.checkNotNullParameter(supersededSubmissionIds, "supersededSubmissionIds");
        this.submissionId = submissionId;
        this.supersededSubmissionIds = supersededSubmissionIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingQuizQueueOutcome)) {
            return false;
        }
        PendingQuizQueueOutcome other2 = (PendingQuizQueueOutcome) other;
        if (!Intrinsics.areEqual(this.submissionId, other2.submissionId)) {
            return false;
        }
        // List equality is order-sensitive, so the same superseded ids in a different order make
        // two outcomes unequal.
        return Intrinsics.areEqual(this.supersededSubmissionIds, other2.supersededSubmissionIds);
    }

    @Override
    public final int hashCode() {
        int result = this.submissionId.hashCode();
        return (result * 31) + this.supersededSubmissionIds.hashCode();
    }

    @Override
    public final String toString() {
        return "PendingQuizQueueOutcome(submissionId=" + this.submissionId + ", supersededSubmissionIds=" + this.supersededSubmissionIds + ")";
    }
}
