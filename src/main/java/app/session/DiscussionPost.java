/*
 * Immutable record of one discussion post: author and text fields, pin and answer status, nested
 * moderation flags and scope, plus lists of replies and images. equals, hashCode and toString each
 * cover all seventeen fields. Two posts match only when every field matches, including the
 * contents of both lists.
 */
package app.session;

public final class DiscussionPost {
    public final String answerStatus;
    public final String author;
    public final String authorAvatarUrl;
    public final String body;
    public final String createdAt;
    public final String id;
    /**
     * Raw list of images. The constructor keeps the caller's list object, so later changes to that
     * list change this post's equals and hashCode results.
     */
    public final java.util.ArrayList images;
    public final boolean isPinned;
    public final DiscussionModeration moderation;
    public final boolean needsTagging;
    public final String officialReplyId;
    public final String pinnedAt;
    public final java.util.ArrayList replyItems;
    /**
     * Reply count held apart from replyItems; nothing here checks that it matches the list size.
     */
    public final int replies;
    public final DiscussionScope scope;
    public final String title;
    public final String role;

    /**
     * Stores each argument as given, without checks. Every reference argument must be non-null,
     * because equals and hashCode call methods on these fields directly.
     */
    public DiscussionPost(String id, String author, String role, String title, String body, int replies, boolean isPinned, String pinnedAt, String createdAt, java.util.ArrayList replyItems, DiscussionModeration moderation, String authorAvatarUrl, String answerStatus, String officialReplyId, boolean needsTagging, DiscussionScope scope, java.util.ArrayList images) {
        this.id = id;
        this.author = author;
        this.role = role;
        this.title = title;
        this.body = body;
        this.replies = replies;
        this.isPinned = isPinned;
        this.pinnedAt = pinnedAt;
        this.createdAt = createdAt;
        this.replyItems = replyItems;
        this.moderation = moderation;
        this.authorAvatarUrl = authorAvatarUrl;
        this.answerStatus = answerStatus;
        this.officialReplyId = officialReplyId;
        this.needsTagging = needsTagging;
        this.scope = scope;
        this.images = images;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this != other) {
            if (!(other instanceof DiscussionPost)) {
                return false;
            }
            DiscussionPost that = (DiscussionPost) other;
            // Fields are compared in constructor order and the first mismatch returns false. The
            // list fields use ArrayList.equals, so the same items in a different order count as
            // different.
            if (!this.id.equals(that.id) || !this.author.equals(that.author) || !this.role.equals(that.role) || !this.title.equals(that.title) || !this.body.equals(that.body) || this.replies != that.replies || this.isPinned != that.isPinned || !this.pinnedAt.equals(that.pinnedAt) || !this.createdAt.equals(that.createdAt) || !this.replyItems.equals(that.replyItems) || !this.moderation.equals(that.moderation) || !this.authorAvatarUrl.equals(that.authorAvatarUrl) || !this.answerStatus.equals(that.answerStatus) || !this.officialReplyId.equals(that.officialReplyId) || this.needsTagging != that.needsTagging || !this.scope.equals(that.scope) || !this.images.equals(that.images)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id, then folds in author, role, title and body through A0.X_2.c
        // with multiplier 31. After that, replies and isPinned are mixed in.
        int c = A0.X_2.c(A0.X_2.c(A0.X_2.c(A0.X_2.c(this.id.hashCode() * 31, 31, this.author), 31, this.role), 31, this.title), 31, this.body);
        int z = this.isPinned ? 1231 : 1237;
        int c2 = A0.X_2.c((((c + this.replies) * 31) + z) * 31, 31, this.pinnedAt);
        // The rest folds in createdAt, replyItems, moderation, avatar, answer status, official
        // reply id, needsTagging, scope and images. Each field used here is one that equals
        // compares, so equal posts give equal hashes.
        return this.images.hashCode() + ((this.scope.hashCode() + (((A0.X_2.c(A0.X_2.c(A0.X_2.c((this.moderation.hashCode() + ((this.replyItems.hashCode() + A0.X_2.c(c2, 31, this.createdAt)) * 31)) * 31, 31, this.authorAvatarUrl), 31, this.answerStatus), 31, this.officialReplyId) + (this.needsTagging ? 1231 : 1237)) * 31))) * 31);
    }

    @Override
    public final String toString() {
        return "DiscussionPost(id=" + this.id + ", author=" + this.author + ", role=" + this.role + ", title=" + this.title + ", body=" + this.body + ", replies=" + this.replies + ", isPinned=" + this.isPinned + ", pinnedAt=" + this.pinnedAt + ", createdAt=" + this.createdAt + ", replyItems=" + this.replyItems + ", moderation=" + this.moderation + ", authorAvatarUrl=" + this.authorAvatarUrl + ", answerStatus=" + this.answerStatus + ", officialReplyId=" + this.officialReplyId + ", needsTagging=" + this.needsTagging + ", scope=" + this.scope + ", images=" + this.images + ")";
    }
}
