/*
 * Holds one home banner as a value. equals, hashCode and toString cover all seven fields, so two
 * banners with the same text and links compare equal. ItemKeyLambda kind 15 uses id as the
 * lazy-list key, and Compose requires keys to be distinct within one list.
 */
package app.session;

import java.util.Objects;

/**
 * A home banner. type is "course", "book" or "https"; target is the course or book slug and url the
 * https link the banner opens.
 */
public final class ActionItem {
    public final String id;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String type;
    public final String target;
    public final String url;

    public ActionItem(String id, String title, String subtitle, String imageUrl, String type, String target, String url) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.type = type;
        this.target = target;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionItem)) {
            return false;
        }
        ActionItem that = (ActionItem) other;
        // Objects.equals treats two nulls as equal, so banners missing the same subtitle or url
        // still match.
        return Objects.equals(this.id, that.id)
                && Objects.equals(this.title, that.title)
                && Objects.equals(this.subtitle, that.subtitle)
                && Objects.equals(this.imageUrl, that.imageUrl)
                && Objects.equals(this.type, that.type)
                && Objects.equals(this.target, that.target)
                && Objects.equals(this.url, that.url);
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts null fields, and equal banners get equal hashes because the same
        // seven fields go in, in the same order.
        return Objects.hash(this.id, this.title, this.subtitle, this.imageUrl, this.type, this.target, this.url);
    }

    @Override
    public final String toString() {
        // String concatenation prints a null field as "null".
        return "ActionItem(id=" + this.id
                + ", title=" + this.title
                + ", subtitle=" + this.subtitle
                + ", imageUrl=" + this.imageUrl
                + ", type=" + this.type
                + ", target=" + this.target
                + ", url=" + this.url + ")";
    }
}
