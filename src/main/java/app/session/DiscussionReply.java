/*
 * Holds one discussion reply as a value in final fields: its id, the id of the reply it answers,
 * the author, role and avatar URL, the body, the creation time, moderation state and a list of
 * nested replies, so a thread forms a tree. equals, hashCode and toString all visit every field.
 * Because replies holds further replies, all three walk the whole subtree.
 */
package app.session;

import A0.HashCombiner;
import java.util.ArrayList;

public final class DiscussionReply {
    public final String author;
    public final String authorAvatarUrl;
    public final String body;
    public final String createdAt;
    public final String id;
    public final DiscussionModeration moderation;
    public final String parentReplyId;
    /**
     * ArrayList equality compares element by element. Two replies are therefore equal only if
     * their whole nested subtrees match, in the same order.
     */
    public final ArrayList replies;
    public final String role;

    public DiscussionReply(String id, String parentReplyId, String author, String role, String body, String createdAt, ArrayList replies, DiscussionModeration moderation, String authorAvatarUrl) {
        this.id = id;
        this.parentReplyId = parentReplyId;
        this.author = author;
        this.role = role;
        this.body = body;
        this.createdAt = createdAt;
        this.replies = replies;
        this.moderation = moderation;
        this.authorAvatarUrl = authorAvatarUrl;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DiscussionReply)) {
                return false;
            }
            DiscussionReply discussionReply = (DiscussionReply) obj;
            // Every field of this reply is dereferenced with equals, so none of them may be null.
            // The first field that differs returns false.
            if (!this.id.equals(discussionReply.id) || !this.parentReplyId.equals(discussionReply.parentReplyId) || !this.author.equals(discussionReply.author) || !this.role.equals(discussionReply.role) || !this.body.equals(discussionReply.body) || !this.createdAt.equals(discussionReply.createdAt) || !this.replies.equals(discussionReply.replies) || !this.moderation.equals(discussionReply.moderation) || !this.authorAvatarUrl.equals(discussionReply.authorAvatarUrl)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds id through createdAt with HashCombiner.combine at multiplier 31. It then adds the
        // replies, moderation and avatar URL hashes, multiplying by 31 between steps, in the same
        // field order as equals.
        return this.authorAvatarUrl.hashCode() + ((this.moderation.hashCode() + ((this.replies.hashCode() + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.id.hashCode() * 31, 31, this.parentReplyId), 31, this.author), 31, this.role), 31, this.body), 31, this.createdAt)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DiscussionReply(id=");
        sb.append(this.id);
        sb.append(", parentReplyId=");
        sb.append(this.parentReplyId);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", replies=");
        sb.append(this.replies);
        sb.append(", moderation=");
        sb.append(this.moderation);
        sb.append(", authorAvatarUrl=");
        return P.f0_2.H(sb, this.authorAvatarUrl, ")");
    }
}
