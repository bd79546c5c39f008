/*
 * Immutable carrier for one pending post. The constructor stores its six arguments as given, and
 * equals, hashCode and toString cover all six.
 */
package app.session;

import java.util.List;
import java.util.Objects;

/**
 * A new discussion post waiting to be sent: the checked draft of the open course (title and body
 * trimmed, imageUris the picked image URI strings). TaggedHolder.submitDiscussion sends it.
 */
public final class DiscussionDraft2 implements ReplyMarker {
    public final String courseSlug;
    public final String title;
    public final String body;
    public final String unitId;
    public final String lessonId;
    /**
     * Raw list of URI strings. Equality compares the lists element by element in order, so the
     * same images picked in another order make a different draft.
     */
    public final List imageUris;

    /**
     * No trimming or checking happens here, so callers must pass the already trimmed title and
     * body the class comment describes.
     */
    public DiscussionDraft2(String courseSlug, String title, String body, String unitId, String lessonId, List imageUris) {
        this.courseSlug = courseSlug;
        this.title = title;
        this.body = body;
        this.unitId = unitId;
        this.lessonId = lessonId;
        this.imageUris = imageUris;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscussionDraft2)) {
            return false;
        }
        DiscussionDraft2 that = (DiscussionDraft2) obj;
        return Objects.equals(this.courseSlug, that.courseSlug) && Objects.equals(this.title, that.title)
                && Objects.equals(this.body, that.body) && Objects.equals(this.unitId, that.unitId)
                && Objects.equals(this.lessonId, that.lessonId) && Objects.equals(this.imageUris, that.imageUris);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields equals compares, so equal drafts always hash alike.
        return Objects.hash(this.courseSlug, this.title, this.body, this.unitId, this.lessonId, this.imageUris);
    }

    @Override
    public final String toString() {
        return "DiscussionDraft2(courseSlug=" + this.courseSlug + ", title=" + this.title + ", body=" + this.body
                + ", unitId=" + this.unitId + ", lessonId=" + this.lessonId + ", imageUris=" + this.imageUris + ")";
    }
}
