package app.session;

import java.util.Objects;
import java.util.Set;

/**
 * What the live-session screen can offer for a session: its meeting provider, its status, the replay
 * source to play (Drive, YouTube, external link or NONE) out of all available sources, how it is
 * joined, and whether it can be watched live (a YouTube embed while live watching is allowed).
 */
public final class RecordingInfo {
    public final MeetingProvider provider;
    public final LessonStatus status;
    public final MediaSourceKind source;
    public final Set sources;
    public final SessionFlags launch;
    public final boolean watchEnabled;

    public RecordingInfo(MeetingProvider provider, LessonStatus status, MediaSourceKind source, Set sources, SessionFlags launch, boolean watchEnabled) {
        this.provider = provider;
        this.status = status;
        this.source = source;
        this.sources = sources;
        this.launch = launch;
        this.watchEnabled = watchEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordingInfo)) {
            return false;
        }
        RecordingInfo that = (RecordingInfo) other;
        return Objects.equals(this.provider, that.provider)
                && Objects.equals(this.status, that.status)
                && Objects.equals(this.source, that.source)
                && Objects.equals(this.sources, that.sources)
                && Objects.equals(this.launch, that.launch)
                && this.watchEnabled == that.watchEnabled;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.provider, this.status, this.source, this.sources, this.launch, this.watchEnabled);
    }

    @Override
    public final String toString() {
        return "RecordingInfo(provider=" + this.provider
                + ", status=" + this.status
                + ", source=" + this.source
                + ", sources=" + this.sources
                + ", launch=" + this.launch
                + ", watchEnabled=" + this.watchEnabled + ")";
    }
}
