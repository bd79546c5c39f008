/*
 * Identifies one live recording work item by account, course slug, session, recording id and
 * network mode, as an immutable value that can serve as a map key or set element. Equality and
 * hash cover all five fields, so the same recording under a different network mode is a separate
 * key.
 */
package app.offline;

public final class LiveRecordingWorkKey {

    public final String accountId;

    public final String courseSlug;

    public final String sessionId;

    public final String recordingId;

    public final NetworkMode networkMode;

    public LiveRecordingWorkKey(String accountId, String courseSlug, String sessionId, String recordingId, NetworkMode networkMode) {
        this.accountId = accountId;
        this.courseSlug = courseSlug;
        this.sessionId = sessionId;
        this.recordingId = recordingId;
        this.networkMode = networkMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveRecordingWorkKey)) {
            return false;
        }
        LiveRecordingWorkKey liveRecordingWorkKey = (LiveRecordingWorkKey) obj;
        // Each string field is compared with m5.j_2.a in a fixed order, and the first mismatch
        // returns false; networkMode is compared with ==.
        if (!m5.j_2.a(this.accountId, liveRecordingWorkKey.accountId)) {
            return false;
        }
        if (!m5.j_2.a(this.courseSlug, liveRecordingWorkKey.courseSlug)) {
            return false;
        }
        if (!m5.j_2.a(this.sessionId, liveRecordingWorkKey.sessionId)) {
            return false;
        }
        if (!m5.j_2.a(this.recordingId, liveRecordingWorkKey.recordingId)) {
            return false;
        }
        if (this.networkMode == liveRecordingWorkKey.networkMode) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // accountId and networkMode are dereferenced directly, so a null in either makes hashCode
        // throw; the other three strings go through A0.X_2.c.
        return this.networkMode.hashCode() + A0.X_2.c(A0.X_2.c(A0.X_2.c(this.accountId.hashCode() * 31, 31, this.courseSlug), 31, this.sessionId), 31, this.recordingId);
    }

    @Override
    public final String toString() {
        // Lists all five fields in declaration order.
        StringBuilder sb = new StringBuilder("LiveRecordingWorkKey(accountId=");
        sb.append(this.accountId);
        sb.append(", courseSlug=");
        sb.append(this.courseSlug);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", recordingId=");
        sb.append(this.recordingId);
        sb.append(", networkMode=");
        sb.append(this.networkMode);
        sb.append(")");
        return sb.toString();
    }
}
