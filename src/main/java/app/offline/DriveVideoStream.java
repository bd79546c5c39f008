/*
 * Holds one stream's five fields immutably and gives the object value semantics. Two instances
 * with the same itag, size, url and referer are equal and hash alike, so duplicates collapse in
 * sets and map keys.
 */
package app.offline;

import java.util.Objects;

/**
 * One playable stream of a Drive video: its itag and size, the stream URL and the preview page
 * URL that must be sent as Referer.
 */
public final class DriveVideoStream {
    public final int itag;
    public final int width;
    public final int height;
    public final String url;
    public final String referer;

    public DriveVideoStream(int itag, int width, int height, String url, String referer) {
        this.itag = itag;
        this.width = width;
        this.height = height;
        this.url = url;
        this.referer = referer;
    }

    @Override
    public boolean equals(Object other) {
        // A reference match returns at once without comparing fields.
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriveVideoStream)) {
            return false;
        }
        DriveVideoStream stream = (DriveVideoStream) other;
        // The integer fields are compared first. Objects.equals treats two null URLs or referers
        // as equal rather than throwing.
        return this.itag == stream.itag && this.width == stream.width && this.height == stream.height
            && Objects.equals(this.url, stream.url) && Objects.equals(this.referer, stream.referer);
    }

    @Override
    public int hashCode() {
        // The same five fields as equals, in the same order, keep equal objects hashing alike.
        return Objects.hash(this.itag, this.width, this.height, this.url, this.referer);
    }

    @Override
    public String toString() {
        return "DriveVideoStream(itag=" + this.itag + ", width=" + this.width + ", height=" + this.height + ", url=" + this.url + ", referer=" + this.referer + ')';
    }
}
