/*
 * Immutable pair of texts for a locked lesson: a required primary line and an optional secondary
 * line.
 */
package app.session;

public final class LockedLessonCopy {
    public final String primary;
    public final String secondary;

    public LockedLessonCopy(String primary, String secondary) {
        m5.j_2.e(primary, "primary");
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof LockedLessonCopy)) {
                return false;
            }
            LockedLessonCopy that = (LockedLessonCopy) other;
            if (!m5.j_2.a(this.primary, that.primary) || !m5.j_2.a(this.secondary, that.secondary)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // primary is hashed directly, so it must be non-null, while a null secondary adds 0. For
        // example, ("A", null) hashes to 65*31 = 2015.
        return (this.primary.hashCode() * 31) + (this.secondary == null ? 0 : this.secondary.hashCode());
    }

    @Override
    public final String toString() {
        return "LockedLessonCopy(primary=" + this.primary + ", secondary=" + this.secondary + ")";
    }
}
