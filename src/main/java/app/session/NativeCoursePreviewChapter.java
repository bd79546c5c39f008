/*
 * Immutable value for one chapter of a course preview, with equals, hashCode and toString over its
 * id, number, title, summary and lessons list.
 */
package app.session;

import app.core.HashCombiner;
import java.util.ArrayList;

public final class NativeCoursePreviewChapter {
    public final String id;
    public final int number;
    public final String title;
    public final String summary;
    public final ArrayList lessons;

    public NativeCoursePreviewChapter(String id, int number, String title, String summary, ArrayList lessons) {
        this.id = id;
        this.number = number;
        this.title = title;
        this.summary = summary;
        this.lessons = lessons;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeCoursePreviewChapter)) {
            return false;
        }
        NativeCoursePreviewChapter that = (NativeCoursePreviewChapter)other;
        // Lessons are compared with ArrayList.equals, so the same lessons in a different order
        // make the two chapters unequal.
        return this.id.equals(that.id) && this.number == that.number && this.title.equals(that.title) && this.summary.equals(that.summary) && this.lessons.equals(that.lessons);
    }

    @Override
    public int hashCode() {
        // Folds id, number, title and summary with a multiplier of 31 via HashCombiner.combine,
        // then adds the lessons hash, which also depends on lesson order.
        return this.lessons.hashCode() + HashCombiner.combine(HashCombiner.combine((this.id.hashCode() * 31 + this.number) * 31, 31, this.title), 31, this.summary);
    }

    @Override
    public String toString() {
        return "NativeCoursePreviewChapter(id=" + this.id + ", number=" + this.number + ", title=" + this.title + ", summary=" + this.summary + ", lessons=" + this.lessons + ')';
    }
}
