/*
 * LiveReplayPlayback value pairing the playback request with a title, an optional URL and an
 * offline flag, with value equality, hashing and a field-by-field string.
 */
package app.session;

import app.core.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class Ready implements LiveReplayPlayback {
    public final LiveReplayPlaybackRequest request;
    public final String title;
    public final String url;
    public final boolean offline;

    /**
     * request and title are checked for null; url is not, so a Ready may carry no URL.
     */
    public Ready(LiveReplayPlaybackRequest request, String title, String url, boolean offline) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(title, "title");
        this.request = request;
        this.title = title;
        this.url = url;
        this.offline = offline;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ready)) {
            return false;
        }
        Ready ready = (Ready) obj;
        // url is compared with areEqual, so it may be null when two values are compared.
        return Intrinsics.areEqual(this.request, ready.request) && Intrinsics.areEqual(this.title, ready.title) && Intrinsics.areEqual(this.url, ready.url) && this.offline == ready.offline;
    }

    @Override
    public final int hashCode() {
        // Starts from request.hashCode(), which cannot be null here since the constructor checks
        // it. It folds title and url through HashCombiner.combine, then adds 1231 or 1237 for
        // offline.
        return HashCombiner.combine(HashCombiner.combine(this.request.hashCode() * 31, 31, this.title), 31, this.url) + (this.offline ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Ready(request=" + this.request + ", title=" + this.title + ", url=" + this.url + ", offline=" + this.offline + ")";
    }
}
