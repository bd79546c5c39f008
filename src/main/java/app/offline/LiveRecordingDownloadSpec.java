/*
 * Holds the ten values that describe one live-session recording to download, as an immutable value
 * whose equals, hashCode and toString cover every field in the order the constructor takes them.
 * Two specs built from the same arguments are equal and hash alike, so a spec can serve as a map
 * key or set member. Only five parameters are checked for null, so recordingId, actualStartAt,
 * actualEndAt and durationSeconds may be null.
 */
package app.offline;

import kotlin.jvm.internal.Intrinsics;

public final class LiveRecordingDownloadSpec {
    public final String accountId;
    public final String actualEndAt;
    public final String actualStartAt;
    public final String courseSlug;
    public final Long durationSeconds;
    public final int partNumber;
    public final String recordingId;
    public final String recordingTitle;
    public final String sessionId;
    public final String sessionTitle;

    /**
     * accountId, courseSlug, sessionId, sessionTitle and recordingTitle must be non-null, or the
     * Kotlin check throws before any field is set; partNumber is a primitive int and so can never
     * be null.
     */
    public LiveRecordingDownloadSpec(String accountId, String courseSlug, String sessionId, String recordingId, String sessionTitle, String recordingTitle, int partNumber, String actualStartAt, String actualEndAt, Long durationSeconds) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(courseSlug, "courseSlug");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(sessionTitle, "sessionTitle");
        Intrinsics.checkNotNullParameter(recordingTitle, "recordingTitle");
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
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveRecordingDownloadSpec)) {
            return false;
        }
        LiveRecordingDownloadSpec liveRecordingDownloadSpec = (LiveRecordingDownloadSpec) other;
        // Fields are compared one at a time and the first mismatch returns false; areEqual treats
        // two nulls as equal, so two specs that both have a null recordingId match on that field.
        if (!Intrinsics.areEqual(this.accountId, liveRecordingDownloadSpec.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.courseSlug, liveRecordingDownloadSpec.courseSlug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, liveRecordingDownloadSpec.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recordingId, liveRecordingDownloadSpec.recordingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionTitle, liveRecordingDownloadSpec.sessionTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recordingTitle, liveRecordingDownloadSpec.recordingTitle)) {
            return false;
        }
        // partNumber is compared with != because it is a primitive int.
        if (this.partNumber != liveRecordingDownloadSpec.partNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actualStartAt, liveRecordingDownloadSpec.actualStartAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actualEndAt, liveRecordingDownloadSpec.actualEndAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.durationSeconds, liveRecordingDownloadSpec.durationSeconds);
    }

    /**
     * recordingId, actualStartAt, actualEndAt and durationSeconds may be null when hashing. A null
     * field adds 0.
     */
    @Override
    public final int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, so a
        // field's weight depends on how many fields follow it. partNumber has three fields after
        // it and is scaled by 31^3 = 29791, so specs that differ only by one in partNumber hash
        // 29791 apart, modulo int overflow.
        int result = this.accountId.hashCode();
        int result2 = ((((((((((((((((result * 31) + this.courseSlug.hashCode()) * 31) + this.sessionId.hashCode()) * 31) + (this.recordingId == null ? 0 : this.recordingId.hashCode())) * 31) + this.sessionTitle.hashCode()) * 31) + this.recordingTitle.hashCode()) * 31) + this.partNumber) * 31) + (this.actualStartAt == null ? 0 : this.actualStartAt.hashCode())) * 31) + (this.actualEndAt == null ? 0 : this.actualEndAt.hashCode())) * 31;
        Long l = this.durationSeconds;
        return result2 + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        // Null fields print as the text null.
        return "LiveRecordingDownloadSpec(accountId=" + this.accountId + ", courseSlug=" + this.courseSlug + ", sessionId=" + this.sessionId + ", recordingId=" + this.recordingId + ", sessionTitle=" + this.sessionTitle + ", recordingTitle=" + this.recordingTitle + ", partNumber=" + this.partNumber + ", actualStartAt=" + this.actualStartAt + ", actualEndAt=" + this.actualEndAt + ", durationSeconds=" + this.durationSeconds + ")";
    }
}
