/*
 * Pairs an allowed flag with a message as an immutable value compared by content.
 */
package app.offline;

public final class LiveRecordingPlaybackAccess {

    public final boolean allowed;

    public final String message;

    public LiveRecordingPlaybackAccess(boolean allowed, String message) {
        this.allowed = allowed;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LiveRecordingPlaybackAccess) {
                LiveRecordingPlaybackAccess liveRecordingPlaybackAccess = (LiveRecordingPlaybackAccess) obj;
                if (this.allowed != liveRecordingPlaybackAccess.allowed) {
                    return false;
                }
                // message is dereferenced directly, so equals and hashCode throw on a null
                // message.
                if (this.message.equals(liveRecordingPlaybackAccess.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans map to 1231 and 1237 as in Boolean.hashCode; for example, allowed true with
        // message "x" gives 1231*31 + 120 = 38281.
        return ((this.allowed ? 1231 : 1237) * 31) + this.message.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LiveRecordingPlaybackAccess(allowed=");
        sb.append(this.allowed);
        sb.append(", message=");
        return P.f0_2.H(sb, this.message, ")");
    }
}
