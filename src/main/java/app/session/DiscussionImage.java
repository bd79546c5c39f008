/*
 * Immutable value holder for one attached image. The constructor stores its six arguments as
 * given, and equals, hashCode and toString cover all six fields.
 */
package app.session;

import java.util.Objects;

/**
 * An image attached to a discussion post: url is the display image, thumbnailUrl the small one.
 */
public final class DiscussionImage {
    public final String id;
    /**
     * Kept as a plain int with no range check. position, width and height are compared with == and
     * boxed by Objects.hash.
     */
    public final int position;
    public final String url;
    public final String thumbnailUrl;
    public final int width;
    public final int height;

    public DiscussionImage(String id, int position, String url, String thumbnailUrl, int width, int height) {
        this.id = id;
        this.position = position;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscussionImage)) {
            return false;
        }
        DiscussionImage that = (DiscussionImage) other;
        // Two images are equal only when id, both URLs, position and both sizes all match.
        // Objects.equals lets a null string match only another null.
        return Objects.equals(this.id, that.id)
                && this.position == that.position
                && Objects.equals(this.url, that.url)
                && Objects.equals(this.thumbnailUrl, that.thumbnailUrl)
                && this.width == that.width
                && this.height == that.height;
    }

    @Override
    public final int hashCode() {
        // Covers the fields equals compares, so equal images always hash alike.
        return Objects.hash(this.id, this.position, this.url, this.thumbnailUrl, this.width, this.height);
    }

    @Override
    public final String toString() {
        return "DiscussionImage(id=" + this.id
                + ", position=" + this.position
                + ", url=" + this.url
                + ", thumbnailUrl=" + this.thumbnailUrl
                + ", width=" + this.width
                + ", height=" + this.height + ")";
    }
}
