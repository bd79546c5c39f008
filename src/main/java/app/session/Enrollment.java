/*
 * Immutable holder for one unit. The constructor stores its six arguments as given, and equals,
 * hashCode and toString cover all six, including the lesson list.
 */
package app.session;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One unit (chapter) of a course with its lessons (LessonItem); the elements of CourseDetail.units.
 */
public final class Enrollment {
    public final String id;
    public final String slug;
    public final int number;
    public final String title;
    public final String summary;
    /**
     * The ArrayList is kept as passed, not copied here. Because equals and hashCode read its
     * contents, changing it after the unit sits in a hash set or map changes its hash.
     */
    public final ArrayList lessons;

    public Enrollment(String id, String slug, int number, String title, String summary, ArrayList lessons) {
        this.id = id;
        this.slug = slug;
        this.number = number;
        this.title = title;
        this.summary = summary;
        this.lessons = lessons;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Enrollment)) {
            return false;
        }
        Enrollment that = (Enrollment) other;
        // number is compared with ==. The lesson lists are equal only when they hold equal lessons
        // in the same order.
        return Objects.equals(this.id, that.id)
                && Objects.equals(this.slug, that.slug)
                && this.number == that.number
                && Objects.equals(this.title, that.title)
                && Objects.equals(this.summary, that.summary)
                && Objects.equals(this.lessons, that.lessons);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.id, this.slug, this.number, this.title, this.summary, this.lessons);
    }

    @Override
    public final String toString() {
        return "Enrollment(id=" + this.id
                + ", slug=" + this.slug
                + ", number=" + this.number
                + ", title=" + this.title
                + ", summary=" + this.summary
                + ", lessons=" + this.lessons + ")";
    }
}
