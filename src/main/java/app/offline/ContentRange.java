/*
 * Immutable value for one parsed Content-Range header: the first byte, the last byte (inclusive)
 * and the total size when the server states one. ResumeValidators.parseContentRange builds it only
 * after checking that the numbers are in order; the constructor itself checks nothing. equals and
 * hashCode cover all three fields, and a null total counts as a value of its own.
 */
package app.offline;

import app.util.ContentStatus;

public final class ContentRange {
    public final long start;
    public final long endInclusive;
    /**
     * Null when the header gives "*" as the total.
     */
    public final Long totalBytes;

    public ContentRange(long start, long endInclusive, Long totalBytes) {
        this.start = start;
        this.endInclusive = endInclusive;
        this.totalBytes = totalBytes;
    }

    public final long getStart() {
        return this.start;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentRange)) {
            return false;
        }
        ContentRange contentRange = (ContentRange) other;
        if (this.start != contentRange.start) {
            return false;
        }
        if (this.endInclusive != contentRange.endInclusive) {
            return false;
        }
        return ContentStatus.areEqual(this.totalBytes, contentRange.totalBytes);
    }

    @Override
    public final int hashCode() {
        int i = ((((Long.hashCode(this.start) * 31) + Long.hashCode(this.endInclusive)) * 31) + (this.totalBytes == null ? 0 : this.totalBytes.hashCode()));
        return i;
    }

    @Override
    public final String toString() {
        return "ParsedContentRange(start=" + this.start + ", endInclusive=" + this.endInclusive + ", totalBytes=" + this.totalBytes + ")";
    }
}
