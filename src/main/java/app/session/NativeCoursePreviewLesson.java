/*
 * Immutable value for one lesson in a course preview, carrying an optional media object; equals,
 * hashCode and toString cover all five fields.
 */
package app.session;

import app.core.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class NativeCoursePreviewLesson {
    public final String id;
    public final String title;
    public final String duration;
    public final boolean isFreePreview;
    public final CoursePreviewMedia media;

    public NativeCoursePreviewLesson(String id, String title, String duration, boolean isFreePreview, CoursePreviewMedia media) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.isFreePreview = isFreePreview;
        this.media = media;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeCoursePreviewLesson)) {
            return false;
        }
        NativeCoursePreviewLesson that = (NativeCoursePreviewLesson)other;
        // Every field goes through Intrinsics.areEqual, which treats two nulls as equal, and the
        // first mismatch returns false.
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, that.duration)) {
            return false;
        }
        if (this.isFreePreview != that.isFreePreview) {
            return false;
        }
        return Intrinsics.areEqual(this.media, that.media);
    }

    @Override
    public int hashCode() {
        // id, title and duration are folded with a multiplier of 31, then the free-preview flag
        // adds 1231 for true or 1237 for false, matching Boolean.hashCode.
        int result = (HashCombiner.combine(HashCombiner.combine(this.id.hashCode() * 31, 31, this.title), 31, this.duration) + (isFreePreview ? 1231 : 1237)) * 31;
        CoursePreviewMedia coursePreviewMedia = this.media;
        // A null media contributes 0, so lessons without media hash consistently with equals,
        // where two null media compare equal.
        return result + (coursePreviewMedia == null ? 0 : coursePreviewMedia.hashCode());
    }

    @Override
    public String toString() {
        return "NativeCoursePreviewLesson(id=" + this.id + ", title=" + this.title + ", duration=" + this.duration + ", isFreePreview=" + this.isFreePreview + ", media=" + this.media + ')';
    }
}
