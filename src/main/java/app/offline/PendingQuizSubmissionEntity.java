/*
 * Immutable value object for one quiz submission. It records the owner and account, the course and
 * lesson, the answers JSON and its fingerprint, a state and attempt count, a result summary JSON
 * and failure code, a sync lease id with its start time, a superseding submission id, and creation
 * and update times. All sixteen fields are final and set once by the constructor, and equals,
 * hashCode and toString each use every one of them.
 */
package app.offline;

import java.util.Objects;

/**
 * Pending (offline) quiz submission.
 */
public final class PendingQuizSubmissionEntity {
    public final String submissionId;
    public final String accountId;
    public final String ownerUserId;
    public final String courseSlug;
    public final String lessonId;
    public final String answersJson;
    public final String answersFingerprint;
    public final String state;
    public final int attemptCount;
    public final String resultSummaryJson;
    public final String failureCode;
    public final String syncLeaseId;
    public final long syncLeaseStartedAtEpochMs;
    public final String supersededBySubmissionId;
    public final long createdAtEpochMs;
    public final long updatedAtEpochMs;

    /**
     * Takes the values in field order and stores them unchecked; no argument is validated.
     */
    public PendingQuizSubmissionEntity(
            String submissionId, String accountId, String ownerUserId, String courseSlug, String lessonId,
            String answersJson, String answersFingerprint, String state, int attemptCount,
            String resultSummaryJson, String failureCode, String syncLeaseId, long syncLeaseStartedAtEpochMs,
            String supersededBySubmissionId, long createdAtEpochMs, long updatedAtEpochMs) {
        this.submissionId = submissionId;
        this.accountId = accountId;
        this.ownerUserId = ownerUserId;
        this.courseSlug = courseSlug;
        this.lessonId = lessonId;
        this.answersJson = answersJson;
        this.answersFingerprint = answersFingerprint;
        this.state = state;
        this.attemptCount = attemptCount;
        this.resultSummaryJson = resultSummaryJson;
        this.failureCode = failureCode;
        this.syncLeaseId = syncLeaseId;
        this.syncLeaseStartedAtEpochMs = syncLeaseStartedAtEpochMs;
        this.supersededBySubmissionId = supersededBySubmissionId;
        this.createdAtEpochMs = createdAtEpochMs;
        this.updatedAtEpochMs = updatedAtEpochMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PendingQuizSubmissionEntity)) return false;
        PendingQuizSubmissionEntity that = (PendingQuizSubmissionEntity) o;
        // Reference fields are compared with Objects.equals, so null matches null. attemptCount,
        // syncLeaseStartedAtEpochMs, createdAtEpochMs and updatedAtEpochMs are compared with ==.
        return Objects.equals(submissionId, that.submissionId) && Objects.equals(accountId, that.accountId)
                && Objects.equals(ownerUserId, that.ownerUserId) && Objects.equals(courseSlug, that.courseSlug)
                && Objects.equals(lessonId, that.lessonId) && Objects.equals(answersJson, that.answersJson)
                && Objects.equals(answersFingerprint, that.answersFingerprint) && Objects.equals(state, that.state)
                && attemptCount == that.attemptCount
                && Objects.equals(resultSummaryJson, that.resultSummaryJson)
                && Objects.equals(failureCode, that.failureCode) && Objects.equals(syncLeaseId, that.syncLeaseId)
                && syncLeaseStartedAtEpochMs == that.syncLeaseStartedAtEpochMs
                && Objects.equals(supersededBySubmissionId, that.supersededBySubmissionId)
                && createdAtEpochMs == that.createdAtEpochMs
                && updatedAtEpochMs == that.updatedAtEpochMs;
    }

    @Override
    public final int hashCode() {
        // submissionId, accountId, ownerUserId, courseSlug and lessonId are hashed directly and
        // must be non-null, or hashCode throws NullPointerException. The remaining references go
        // through Objects.hashCode.
        int result = submissionId.hashCode();
        result = result * 31 + accountId.hashCode();
        result = result * 31 + ownerUserId.hashCode();
        result = result * 31 + courseSlug.hashCode();
        result = result * 31 + lessonId.hashCode();
        result = result * 31 + Objects.hashCode(answersJson);
        result = result * 31 + Objects.hashCode(answersFingerprint);
        result = result * 31 + Objects.hashCode(state);
        // attemptCount is added as-is, since an int hashes to itself; for example, 2 attempts add
        // 2 after the running value is multiplied by 31.
        result = result * 31 + attemptCount;
        result = result * 31 + Objects.hashCode(resultSummaryJson);
        result = result * 31 + Objects.hashCode(failureCode);
        result = result * 31 + Objects.hashCode(syncLeaseId);
        result = result * 31 + Long.hashCode(syncLeaseStartedAtEpochMs);
        result = result * 31 + Objects.hashCode(supersededBySubmissionId);
        result = result * 31 + Long.hashCode(createdAtEpochMs);
        result = result * 31 + Long.hashCode(updatedAtEpochMs);
        return result;
    }

    @Override
    public final String toString() {
        // Produces PendingQuizSubmissionEntity(submissionId=..., ...) in declaration order,
        // including the full answersJson text.
        StringBuilder builder = new StringBuilder("PendingQuizSubmissionEntity(submissionId=").append(submissionId)
                .append(", accountId=").append(accountId).append(", ownerUserId=").append(ownerUserId)
                .append(", courseSlug=").append(courseSlug).append(", lessonId=").append(lessonId)
                .append(", answersJson=").append(answersJson).append(", answersFingerprint=")
                .append(answersFingerprint).append(", state=").append(state).append(", attemptCount=")
                .append(attemptCount).append(", resultSummaryJson=").append(resultSummaryJson)
                .append(", failureCode=").append(failureCode).append(", syncLeaseId=").append(syncLeaseId)
                .append(", syncLeaseStartedAtEpochMs=").append(syncLeaseStartedAtEpochMs)
                .append(", supersededBySubmissionId=").append(supersededBySubmissionId)
                .append(", createdAtEpochMs=").append(createdAtEpochMs).append(", updatedAtEpochMs=");
        return builder.append(updatedAtEpochMs).append(")").toString();
    }
}
