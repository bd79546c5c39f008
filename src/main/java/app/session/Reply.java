/*
 * Holds a reply's course slug, optional post and parent-reply ids, and body text, with value
 * equality; it implements ReplyMarker.
 */
package app.session;

import m5.j_2;

public final class Reply implements ReplyMarker {

    public final String courseSlug;
    public final String postId;
    /**
     * Nullable; in hashCode null contributes 0, so a reply with no parent differs in hash only
     * through the other three fields.
     */
    public final String parentReplyId;
    public final String body;

    /**
     * courseSlug and body go through j_2.e, while postId and parentReplyId may be null, which
     * hashCode turns into 0.
     */
    public Reply(String courseSlug, String postId, String parentReplyId, String body) {
        j_2.e(courseSlug, "courseSlug");
        j_2.e(body, "body");
        this.courseSlug = courseSlug;
        this.postId = postId;
        this.parentReplyId = parentReplyId;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reply)) {
            return false;
        }
        final Reply that = (Reply) obj;
        if (!j_2.a(this.courseSlug, that.courseSlug)) {
            return false;
        }
        if (!j_2.a(this.postId, that.postId)) {
            return false;
        }
        if (!j_2.a(this.parentReplyId, that.parentReplyId)) {
            return false;
        }
        if (!j_2.a(this.body, that.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result1 = 0;
        // Folds from 0 with 31 in field order; courseSlug and body are hashed directly, so they
        // must be non-null.
        result1 = 31 * result1 + this.courseSlug.hashCode();

        result1 = 31 * result1 + (this.postId == null ? 0 : this.postId.hashCode());

        result1 = 31 * result1 + (this.parentReplyId == null ? 0 : this.parentReplyId.hashCode());

        result1 = 31 * result1 + this.body.hashCode();
        return result1;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        // Output has the form Reply(courseSlug=..., postId=..., parentReplyId=..., body=...), with
        // null ids printed as null.
        builder.append("Reply");
        builder.append("(");
        builder.append("courseSlug=");
        builder.append(this.courseSlug);
        builder.append(", ");
        builder.append("postId=");
        builder.append(this.postId);
        builder.append(", ");
        builder.append("parentReplyId=");
        builder.append(this.parentReplyId);
        builder.append(", ");
        builder.append("body=");
        builder.append(this.body);
        builder.append(")");
        return builder.toString();
    }
}
