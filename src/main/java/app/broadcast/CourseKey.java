/*
 * Wraps a NativeHomeCourse as a Keyed value whose key is "course:" followed by the course id, with
 * equality and hashing taken from the course alone.
 */
package app.broadcast;

import app.session.NativeHomeCourse;

public final class CourseKey implements Keyed {
    public final String key;
    public final NativeHomeCourse course;

    public CourseKey(final NativeHomeCourse course) {
        this.course = course;
        // For example, courseId "42" gives "course:42"; a null course throws here.
        this.key = "course:".concat(course.courseId);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CourseKey)) {
            return false;
        }
        final CourseKey courseKey = (CourseKey)o;
        // key is derived from course, so comparing course alone keeps equals consistent with
        // getKey and hashCode.
        return m5.j_2.a(this.course, courseKey.course) && true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        return this.course.hashCode();
    }

    @Override
    public final String toString() {
        return "Course(value=" + this.course + ")";
    }
}
