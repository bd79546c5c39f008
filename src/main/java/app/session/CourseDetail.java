/*
 * Immutable snapshot of one course: descriptive strings, a progress number, feature and
 * discussion-capability objects, access window fields, a lifetime flag and five lists (units,
 * assignments, discussions, members, live sessions). The only derived operation is
 * copyWithLiveSessions, which rebuilds the record with a new live-session list and reuses every
 * other field. equals, hashCode and toString each cover all eighteen fields, so they must be
 * extended together when a field is added.
 */
package app.session;

import java.util.List;
import java.util.Objects;

public final class CourseDetail {
    public final String id;
    public final String slug;
    public final String title;
    public final String subtitle;
    public final String academy;
    public final String instructor;
    public final String term;
    public final int progress;
    public final PortalFeatures portalFeatures;
    public final DiscussionKnowledgeCapabilities discussionKnowledge;
    /**
     * Either access bound may be null. hashCode maps a null bound to 0, and equals treats two null
     * bounds as equal.
     */
    public final String accessStartsAt;
    public final String accessExpiresAt;
    public final boolean lifetime;
    /**
     * Raw List types: element types are not checked here. The constructor assigns each list by
     * reference, so later changes to a passed list show through this object.
     */
    public final List units;
    public final List assignments;
    public final List discussions;
    public final List members;
    public final List liveSessions;

    public CourseDetail(String id, String slug, String title, String subtitle, String academy, String instructor,
            String term, int progress, PortalFeatures portalFeatures, DiscussionKnowledgeCapabilities discussionKnowledge,
            String accessStartsAt, String accessExpiresAt, boolean lifetime, List units, List assignments,
            List discussions, List members, List liveSessions) {
        this.id = id;
        this.slug = slug;
        this.title = title;
        this.subtitle = subtitle;
        this.academy = academy;
        this.instructor = instructor;
        this.term = term;
        this.progress = progress;
        this.portalFeatures = portalFeatures;
        this.discussionKnowledge = discussionKnowledge;
        this.accessStartsAt = accessStartsAt;
        this.accessExpiresAt = accessExpiresAt;
        this.lifetime = lifetime;
        this.units = units;
        this.assignments = assignments;
        this.discussions = discussions;
        this.members = members;
        this.liveSessions = liveSessions;
    }

    /**
     * Returns a new CourseDetail and leaves detail unchanged. The other seventeen fields,
     * including the four other lists, are the same references as in detail, so only liveSessions
     * differs between the two objects.
     */
    public static CourseDetail copyWithLiveSessions(CourseDetail detail, List liveSessions) {
        return new CourseDetail(detail.id, detail.slug, detail.title, detail.subtitle, detail.academy,
                detail.instructor, detail.term, detail.progress, detail.portalFeatures, detail.discussionKnowledge,
                detail.accessStartsAt, detail.accessExpiresAt, detail.lifetime, detail.units, detail.assignments,
                detail.discussions, detail.members, liveSessions);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CourseDetail)) {
            return false;
        }
        CourseDetail detail = (CourseDetail) other;
        // progress and lifetime are primitives compared with ==. Every other field goes through
        // Objects.equals, so the lists compare by their own equals.
        return Objects.equals(id, detail.id)
                && Objects.equals(slug, detail.slug)
                && Objects.equals(title, detail.title)
                && Objects.equals(subtitle, detail.subtitle)
                && Objects.equals(academy, detail.academy)
                && Objects.equals(instructor, detail.instructor)
                && Objects.equals(term, detail.term)
                && progress == detail.progress
                && Objects.equals(portalFeatures, detail.portalFeatures)
                && Objects.equals(discussionKnowledge, detail.discussionKnowledge)
                && Objects.equals(accessStartsAt, detail.accessStartsAt)
                && Objects.equals(accessExpiresAt, detail.accessExpiresAt)
                && lifetime == detail.lifetime
                && Objects.equals(units, detail.units)
                && Objects.equals(assignments, detail.assignments)
                && Objects.equals(discussions, detail.discussions)
                && Objects.equals(members, detail.members)
                && Objects.equals(liveSessions, detail.liveSessions);
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-31 fold in field order. progress enters as its plain int
        // value, so details that differ only by progress 40 versus 41 are 1 apart at that step,
        // before the later multiplications.
        int result = id.hashCode();
        result = result * 31 + slug.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + subtitle.hashCode();
        result = result * 31 + academy.hashCode();
        result = result * 31 + instructor.hashCode();
        result = result * 31 + term.hashCode();
        result = result * 31 + progress;
        result = result * 31 + portalFeatures.hashCode();
        result = result * 31 + discussionKnowledge.hashCode();
        result = result * 31 + (accessStartsAt == null ? 0 : accessStartsAt.hashCode());
        result = result * 31 + (accessExpiresAt == null ? 0 : accessExpiresAt.hashCode());
        // lifetime contributes 1231 when true and 1237 when false.
        result = result * 31 + (lifetime ? 1231 : 1237);
        result = result * 31 + units.hashCode();
        result = result * 31 + assignments.hashCode();
        result = result * 31 + discussions.hashCode();
        result = result * 31 + members.hashCode();
        return result * 31 + liveSessions.hashCode();
    }

    @Override
    public final String toString() {
        // Lists are rendered through their own toString, so a detail with many units or members
        // produces a long string.
        return "CourseDetail(id=" + id + ", slug=" + slug + ", title=" + title + ", subtitle=" + subtitle
                + ", academy=" + academy + ", instructor=" + instructor + ", term=" + term + ", progress=" + progress
                + ", portalFeatures=" + portalFeatures + ", discussionKnowledge=" + discussionKnowledge
                + ", accessStartsAt=" + accessStartsAt + ", accessExpiresAt=" + accessExpiresAt + ", lifetime="
                + lifetime + ", units=" + units + ", assignments=" + assignments + ", discussions=" + discussions
                + ", members=" + members + ", liveSessions=" + liveSessions + ")";
    }
}
