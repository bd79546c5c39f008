/*
 * Immutable value holding a discussion draft's title, body, unit and lesson IDs and image URI
 * list, with field-wise equality, hashing and a readable string. The no-argument constructor fills
 * every string with empty text and passes Y4.v_2.l as the images.
 */
package app.session;

import app.core.HashCombiner;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DiscussionDraft {
    public final String title;
    public final String body;
    public final String unitId;
    public final String lessonId;
    public final List imageUris;

    /**
     * There are no null checks here. hashCode calls title.hashCode() and imageUris.hashCode()
     * directly, so those two must not be null.
     */
    public DiscussionDraft(String title, String body, String unitId, String lessonId, List imageUris) {
        this.title = title;
        this.body = body;
        this.unitId = unitId;
        this.lessonId = lessonId;
        this.imageUris = imageUris;
    }

    public DiscussionDraft() {
        this("", "", "", "", Y4.v_2.l);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DiscussionDraft)) return false;
        DiscussionDraft discussionDraft = (DiscussionDraft) obj;
        return Intrinsics.areEqual(this.title, discussionDraft.title) && Intrinsics.areEqual(this.body, discussionDraft.body) && Intrinsics.areEqual(this.unitId, discussionDraft.unitId) && Intrinsics.areEqual(this.lessonId, discussionDraft.lessonId) && Intrinsics.areEqual(this.imageUris, discussionDraft.imageUris);
    }

    @Override
    public final int hashCode() {
        // Folds title, body, unitId and lessonId through HashCombiner.combine with 31, then adds
        // the list hash. This covers every field that equals compares.
        return this.imageUris.hashCode() + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.title.hashCode() * 31, 31, this.body), 31, this.unitId), 31, this.lessonId);
    }

    @Override
    public final String toString() {
        return "DiscussionDraft(title=" + this.title + ", body=" + this.body + ", unitId=" + this.unitId + ", lessonId=" + this.lessonId + ", imageUris=" + this.imageUris + ")";
    }
}
