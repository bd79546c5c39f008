/*
 * Immutable value holder for one course. The constructor stores its eleven arguments without
 * checks. equals, hashCode and toString each cover all eleven fields, so summaries with the same
 * contents compare equal and can serve as set or map keys.
 */
package app.session;

import java.util.Objects;

/**
 * One course of the signed-in account (bootstrap "courses", course "courseOptions" and the
 * legacy course call); parsed by ApiClient.parseCourse.
 */
public final class CourseSummary {
    public final String id;
    public final String slug;
    public final String title;
    public final String academy;
    public final String subtitle;
    /**
     * Stored as the given int with no clamping. Two summaries that differ only in this value are
     * not equal.
     */
    public final int progressPercent;
    public final PortalFeatures portalFeatures;
    public final DiscussionKnowledgeCapabilities discussionKnowledge;
    /**
     * The access window is kept as strings and not parsed here. Together with lifetimeAccess it
     * takes part in equality like every other field.
     */
    public final String accessStartsAt;
    public final String accessExpiresAt;
    public final boolean lifetimeAccess;

    public CourseSummary(String id, String slug, String title, String academy, String subtitle, int progressPercent, PortalFeatures portalFeatures, DiscussionKnowledgeCapabilities discussionKnowledge, String accessStartsAt, String accessExpiresAt, boolean lifetimeAccess) {
        this.id = id;
        this.slug = slug;
        this.title = title;
        this.academy = academy;
        this.subtitle = subtitle;
        this.progressPercent = progressPercent;
        this.portalFeatures = portalFeatures;
        this.discussionKnowledge = discussionKnowledge;
        this.accessStartsAt = accessStartsAt;
        this.accessExpiresAt = accessExpiresAt;
        this.lifetimeAccess = lifetimeAccess;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CourseSummary)) {
            return false;
        }
        CourseSummary that = (CourseSummary) other;
        // Reference fields go through Objects.equals, which accepts nulls on either side.
        // progressPercent and lifetimeAccess are primitives compared with ==.
        return Objects.equals(this.id, that.id)
                && Objects.equals(this.slug, that.slug)
                && Objects.equals(this.title, that.title)
                && Objects.equals(this.academy, that.academy)
                && Objects.equals(this.subtitle, that.subtitle)
                && this.progressPercent == that.progressPercent
                && Objects.equals(this.portalFeatures, that.portalFeatures)
                && Objects.equals(this.discussionKnowledge, that.discussionKnowledge)
                && Objects.equals(this.accessStartsAt, that.accessStartsAt)
                && Objects.equals(this.accessExpiresAt, that.accessExpiresAt)
                && this.lifetimeAccess == that.lifetimeAccess;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes progressPercent and lifetimeAccess and folds the fields in
        // declaration order. These are the same fields equals compares, so equal summaries always
        // get the same hash.
        return Objects.hash(this.id, this.slug, this.title, this.academy, this.subtitle, this.progressPercent, this.portalFeatures, this.discussionKnowledge, this.accessStartsAt, this.accessExpiresAt, this.lifetimeAccess);
    }

    @Override
    public final String toString() {
        // Lists every field by name, including the nested portalFeatures and discussionKnowledge
        // through their own toString.
        return "CourseSummary(id=" + this.id
                + ", slug=" + this.slug
                + ", title=" + this.title
                + ", academy=" + this.academy
                + ", subtitle=" + this.subtitle
                + ", progressPercent=" + this.progressPercent
                + ", portalFeatures=" + this.portalFeatures
                + ", discussionKnowledge=" + this.discussionKnowledge
                + ", accessStartsAt=" + this.accessStartsAt
                + ", accessExpiresAt=" + this.accessExpiresAt
                + ", lifetimeAccess=" + this.lifetimeAccess + ")";
    }
}
