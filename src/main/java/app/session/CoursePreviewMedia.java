/*
 * Holds one preview media entry of a course as seven string fields with value-style equality.
 * equals compares every field in declaration order and stops at the first mismatch, hashCode folds
 * the same fields with factor 31, and toString lists them all. Equal instances therefore produce
 * the same hash and land in the same bucket of a hash-based collection.
 */
package app.session;

public final class CoursePreviewMedia {
    public final String duration;
    public final String fallbackStreamUrl;
    public final String id;
    public final String kind;
    public final String streamUrl;
    public final String title;
    public final String youtubeEmbedUrl;

    public CoursePreviewMedia(final String id, final String title, final String duration, final String kind, final String youtubeEmbedUrl, final String streamUrl, final String fallbackStreamUrl) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.kind = kind;
        this.youtubeEmbedUrl = youtubeEmbedUrl;
        this.streamUrl = streamUrl;
        this.fallbackStreamUrl = fallbackStreamUrl;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoursePreviewMedia)) {
            return false;
        }
        final CoursePreviewMedia coursePreviewMedia = (CoursePreviewMedia)o;
        // Each field pair is passed to m5.j_2.a; the first pair for which it returns false ends
        // the comparison.
        if (!m5.j_2.a(this.id, coursePreviewMedia.id)) {
            return false;
        }
        if (!m5.j_2.a(this.title, coursePreviewMedia.title)) {
            return false;
        }
        if (!m5.j_2.a(this.duration, coursePreviewMedia.duration)) {
            return false;
        }
        if (!m5.j_2.a(this.kind, coursePreviewMedia.kind)) {
            return false;
        }
        if (!m5.j_2.a(this.youtubeEmbedUrl, coursePreviewMedia.youtubeEmbedUrl)) {
            return false;
        }
        if (!m5.j_2.a(this.streamUrl, coursePreviewMedia.streamUrl)) {
            return false;
        }
        if (!m5.j_2.a(this.fallbackStreamUrl, coursePreviewMedia.fallbackStreamUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and fallbackStreamUrl call hashCode directly and throw NullPointerException when
        // null; the middle five go through A0.X_2.c, each step taking the running value, 31 and
        // the next field.
        return this.fallbackStreamUrl.hashCode() + A0.X_2.c(A0.X_2.c(A0.X_2.c(A0.X_2.c(A0.X_2.c(this.id.hashCode() * 31, 31, this.title), 31, this.duration), 31, this.kind), 31, this.youtubeEmbedUrl), 31, this.streamUrl);
    }

    @Override
    public final String toString() {
        // The output is labelled NativeCoursePreviewMedia rather than the class name, for example
        // "NativeCoursePreviewMedia(id=a, title=b, ...)".
        final StringBuilder sb = new StringBuilder("NativeCoursePreviewMedia(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", youtubeEmbedUrl=");
        sb.append(this.youtubeEmbedUrl);
        sb.append(", streamUrl=");
        sb.append(this.streamUrl);
        sb.append(", fallbackStreamUrl=");
        return P.f0_2.H(sb, this.fallbackStreamUrl, ")");
    }
}
