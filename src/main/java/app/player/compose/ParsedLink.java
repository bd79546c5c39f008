package app.player.compose;

import kotlin.jvm.internal.Intrinsics;

/**
 * A YouTube link accepted by LinkParser: the link as given (trimmed) and its 11-character video id.
 * Compared by value, so the composables keyed on it restart only when the link changes.
 */
public final class ParsedLink {
    public final String url;
    public final String videoId;

    public ParsedLink(String url, String videoId) {
        this.url = url;
        this.videoId = videoId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ParsedLink)) return false;
        ParsedLink other = (ParsedLink) obj;
        return Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.videoId, other.videoId);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode() * 31 + this.videoId.hashCode();
    }

    @Override
    public final String toString() {
        return "ParsedLink(url=" + this.url + ", videoId=" + this.videoId + ")";
    }
}
