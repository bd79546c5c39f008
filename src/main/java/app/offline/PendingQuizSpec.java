/*
 * Captures one quiz submission to hold for later sending, with the account, an optional owner
 * user, the course, an optional lesson and the submitted answers. The constructor also stamps a
 * fresh random key and the current wall-clock time, and both of these take part in equals and
 * hashCode.
 */
package app.offline;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class PendingQuizSpec {
    public final String accountId;
    public final String ownerUserId;
    public final List<app.session.SubmittedAnswer> answers;
    public final String courseSlug;
    public final long createdAtEpochMs;
    public final String lessonId;
    public final String submissionKey;

    /**
     * accountId, courseSlug and answers are checked for null; ownerUserId and lessonId may be null
     * and add 0 to the hash.
     */
    public PendingQuizSpec(String accountId, String ownerUserId, String courseSlug, String lessonId, List<app.session.SubmittedAnswer> answers) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(courseSlug, "courseSlug");
        Intrinsics.checkNotNullParameter(answers, "answers");
        this.accountId = accountId;
        this.ownerUserId = ownerUserId;
        this.courseSlug = courseSlug;
        this.lessonId = lessonId;
        this.answers = answers;
        // submissionKey is a new random UUID on each construction, so two specs built from
        // identical arguments will almost surely differ on this field and compare unequal.
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        this.submissionKey = string;
        // createdAtEpochMs is milliseconds since the epoch from System.currentTimeMillis, so it
        // follows the device clock and can move backward if that clock is changed.
        this.createdAtEpochMs = System.currentTimeMillis();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingQuizSpec)) {
            return false;
        }
        PendingQuizSpec pendingQuizSpec = (PendingQuizSpec) other;
        if (!Intrinsics.areEqual(this.accountId, pendingQuizSpec.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerUserId, pendingQuizSpec.ownerUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.courseSlug, pendingQuizSpec.courseSlug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lessonId, pendingQuizSpec.lessonId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answers, pendingQuizSpec.answers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.submissionKey, pendingQuizSpec.submissionKey)) {
            return false;
        }
        return this.createdAtEpochMs == pendingQuizSpec.createdAtEpochMs;
    }

    @Override
    public final int hashCode() {
        int result = this.accountId.hashCode();
        String ownerUserId = this.ownerUserId;
        int result2 = ((((result * 31) + (ownerUserId == null ? 0 : ownerUserId.hashCode())) * 31) + this.courseSlug.hashCode()) * 31;
        String lessonId = this.lessonId;
        // createdAtEpochMs is folded in with Long.hashCode, which combines its high and low 32
        // bits by XOR.
        return ((((((result2 + (lessonId == null ? 0 : lessonId.hashCode())) * 31) + this.answers.hashCode()) * 31) + this.submissionKey.hashCode()) * 31) + Long.hashCode(this.createdAtEpochMs);
    }

    @Override
    public final String toString() {
        return "PendingQuizSpec(accountId=" + this.accountId + ", ownerUserId=" + this.ownerUserId + ", courseSlug=" + this.courseSlug + ", lessonId=" + this.lessonId + ", answers=" + this.answers + ", submissionKey=" + this.submissionKey + ", createdAtEpochMs=" + this.createdAtEpochMs + ")";
    }
}
