/*
 * Immutable value object for one recording. It holds identity fields (account, course, session,
 * recording, part), display titles, start and end times, local state, file path and MIME type,
 * byte progress, failure code, server availability and two epoch timestamps. All nineteen fields
 * are final and set once by the constructor. equals, hashCode and toString each use every field,
 * so two instances that differ in any value, even updatedAtEpochMs alone, are unequal.
 */
package app.offline;

import java.util.Objects;

/**
 * Metadata and local state for one downloaded live recording.
 */
public final class OfflineLiveRecordingEntity {
    public final String accountId;
    public final String courseSlug;
    public final String sessionId;
    public final String recordingId;
    public final String sessionTitle;
    public final String recordingTitle;
    /**
     * The DAO list queries use this as the secondary sort key after actualStartAt.
     */
    public final int partNumber;
    public final String actualStartAt;
    public final String actualEndAt;
    /**
     * Boxed, so null is allowed; equals treats two nulls as a match and hashCode maps null to 0.
     */
    public final Long durationSeconds;
    public final String state;
    public final String localRelativePath;
    public final String mimeType;
    public final long downloadedBytes;
    public final long totalBytes;
    public final String failureCode;
    public final boolean serverAvailable;
    public final long lastValidatedAtEpochMs;
    public final long updatedAtEpochMs;

    /**
     * Stores every argument as given, with no null checks or validation; the parameter order
     * matches the field declaration order.
     */
    public OfflineLiveRecordingEntity(
            String accountId, String courseSlug, String sessionId, String recordingId,
            String sessionTitle, String recordingTitle, int partNumber,
            String actualStartAt, String actualEndAt, Long durationSeconds,
            String state, String localRelativePath, String mimeType,
            long downloadedBytes, long totalBytes, String failureCode,
            boolean serverAvailable, long lastValidatedAtEpochMs, long updatedAtEpochMs) {
        this.accountId = accountId;
        this.courseSlug = courseSlug;
        this.sessionId = sessionId;
        this.recordingId = recordingId;
        this.sessionTitle = sessionTitle;
        this.recordingTitle = recordingTitle;
        this.partNumber = partNumber;
        this.actualStartAt = actualStartAt;
        this.actualEndAt = actualEndAt;
        this.durationSeconds = durationSeconds;
        this.state = state;
        this.localRelativePath = localRelativePath;
        this.mimeType = mimeType;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.failureCode = failureCode;
        this.serverAvailable = serverAvailable;
        this.lastValidatedAtEpochMs = lastValidatedAtEpochMs;
        this.updatedAtEpochMs = updatedAtEpochMs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OfflineLiveRecordingEntity)) return false;
        OfflineLiveRecordingEntity that = (OfflineLiveRecordingEntity) o;
        // Reference fields are compared with null-aware checks, while partNumber, downloadedBytes,
        // totalBytes, serverAvailable and both epoch times are compared with ==.
        return Objects.equals(accountId, that.accountId) && Objects.equals(courseSlug, that.courseSlug)
                && Objects.equals(sessionId, that.sessionId) && Objects.equals(recordingId, that.recordingId)
                && Objects.equals(sessionTitle, that.sessionTitle) && Objects.equals(recordingTitle, that.recordingTitle)
                && partNumber == that.partNumber && Objects.equals(actualStartAt, that.actualStartAt)
                && Objects.equals(actualEndAt, that.actualEndAt)
                && (durationSeconds == null ? that.durationSeconds == null : durationSeconds.equals(that.durationSeconds))
                && Objects.equals(state, that.state) && Objects.equals(localRelativePath, that.localRelativePath)
                && Objects.equals(mimeType, that.mimeType) && downloadedBytes == that.downloadedBytes
                && totalBytes == that.totalBytes && Objects.equals(failureCode, that.failureCode)
                && serverAvailable == that.serverAvailable && lastValidatedAtEpochMs == that.lastValidatedAtEpochMs
                && updatedAtEpochMs == that.updatedAtEpochMs;
    }

    @Override
    public int hashCode() {
        // accountId, courseSlug, sessionId, sessionTitle and recordingTitle are hashed directly,
        // so hashCode throws NullPointerException if any of them is null, even though equals
        // accepts nulls there. The other reference fields use null-safe hashing.
        int result = accountId.hashCode();
        result = result * 31 + courseSlug.hashCode();
        result = result * 31 + sessionId.hashCode();
        result = result * 31 + Objects.hashCode(recordingId);
        result = result * 31 + sessionTitle.hashCode();
        result = result * 31 + recordingTitle.hashCode();
        // Each step multiplies the running value by 31 and adds the next field's hash, in
        // declaration order. Int overflow wraps around silently, which does not matter for
        // hashing.
        result = result * 31 + Integer.hashCode(partNumber);
        result = result * 31 + Objects.hashCode(actualStartAt);
        result = result * 31 + Objects.hashCode(actualEndAt);
        // A null duration contributes 0, the same as Objects.hashCode would give.
        result = result * 31 + (durationSeconds == null ? 0 : durationSeconds.hashCode());
        result = result * 31 + Objects.hashCode(state);
        result = result * 31 + Objects.hashCode(localRelativePath);
        result = result * 31 + Objects.hashCode(mimeType);
        result = result * 31 + Long.hashCode(downloadedBytes);
        result = result * 31 + Long.hashCode(totalBytes);
        result = result * 31 + Objects.hashCode(failureCode);
        result = result * 31 + Boolean.hashCode(serverAvailable);
        result = result * 31 + Long.hashCode(lastValidatedAtEpochMs);
        result = result * 31 + Long.hashCode(updatedAtEpochMs);
        return result;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order as name=value pairs; StringBuilder.append prints null
        // references as the text null.
        StringBuilder builder = new StringBuilder("OfflineLiveRecordingEntity(accountId=").append(accountId)
                .append(", courseSlug=").append(courseSlug).append(", sessionId=").append(sessionId)
                .append(", recordingId=").append(recordingId).append(", sessionTitle=").append(sessionTitle)
                .append(", recordingTitle=").append(recordingTitle).append(", partNumber=").append(partNumber)
                .append(", actualStartAt=").append(actualStartAt).append(", actualEndAt=").append(actualEndAt)
                .append(", durationSeconds=").append(durationSeconds).append(", state=").append(state)
                .append(", localRelativePath=").append(localRelativePath).append(", mimeType=").append(mimeType)
                .append(", downloadedBytes=").append(downloadedBytes).append(", totalBytes=").append(totalBytes)
                .append(", failureCode=").append(failureCode).append(", serverAvailable=").append(serverAvailable)
                .append(", lastValidatedAtEpochMs=").append(lastValidatedAtEpochMs).append(", updatedAtEpochMs=");
        // The last value and the closing parenthesis complete the form
        // OfflineLiveRecordingEntity(accountId=..., updatedAtEpochMs=...).
        return builder.append(updatedAtEpochMs).append(")").toString();
    }
}
