package app.session;

import java.util.Objects;

/**
 * The replay URL of request is being resolved.
 */
public final class PlaybackLoading implements LiveReplayPlayback {
    public final LiveReplayPlaybackRequest request;

    public PlaybackLoading(LiveReplayPlaybackRequest request) {
        this.request = request;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackLoading)) {
            return false;
        }
        PlaybackLoading that = (PlaybackLoading) other;
        return Objects.equals(this.request, that.request);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.request);
    }

    @Override
    public final String toString() {
        return "PlaybackLoading(request=" + this.request + ")";
    }
}
