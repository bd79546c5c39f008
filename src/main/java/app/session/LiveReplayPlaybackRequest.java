/*
 * Immutable key for one replay playback request: account, course slug, session id, recording id
 * and a generation counter. Because generation takes part in equals and hashCode, two requests for
 * the same recording with different generations are distinct values.
 */
package app.session;

import java.util.Objects;

public final class LiveReplayPlaybackRequest {
    public final String accountId;
    public final String courseSlug;
    public final String sessionId;
    public final String recordingId;
    /**
     * A plain long with no bounds check. Inside this class only equality, hashing and toString use
     * it.
     */
    public final long generation;

    public LiveReplayPlaybackRequest(String accountId, String courseSlug, String sessionId, String recordingId,
            long generation) {
        this.accountId = accountId;
        this.courseSlug = courseSlug;
        this.sessionId = sessionId;
        this.recordingId = recordingId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveReplayPlaybackRequest)) {
            return false;
        }
        LiveReplayPlaybackRequest request = (LiveReplayPlaybackRequest) other;
        return Objects.equals(accountId, request.accountId)
                && Objects.equals(courseSlug, request.courseSlug)
                && Objects.equals(sessionId, request.sessionId)
                && Objects.equals(recordingId, request.recordingId)
                && generation == request.generation;
    }

    @Override
    public final int hashCode() {
        int result = accountId.hashCode();
        result = result * 31 + courseSlug.hashCode();
        result = result * 31 + sessionId.hashCode();
        result = result * 31 + recordingId.hashCode();
        // Folds the 64-bit generation into 32 bits by XOR of its high and low halves. Generation 5
        // gives 5, while 4294967297 (2^32 + 1) becomes 2^32 after the XOR, and the int cast leaves
        // 0.
        return result * 31 + (int) (generation ^ generation >>> 32);
    }

    @Override
    public final String toString() {
        return "LiveReplayPlaybackRequest(accountId=" + accountId + ", courseSlug=" + courseSlug + ", sessionId="
                + sessionId + ", recordingId=" + recordingId + ", generation=" + generation + ")";
    }
}
