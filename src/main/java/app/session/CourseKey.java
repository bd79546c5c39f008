/*
 * A navigation target for a course, identified by its slug together with a tab; two keys are equal
 * only when both match.
 */
package app.session;

public final class CourseKey implements IntentAction {
    public final String slug;
    public final CourseTab tab;

    public CourseKey(String slug, CourseTab courseTab) {
        m5.j_2.e(slug, "slug");
        this.slug = slug;
        this.tab = courseTab;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseKey)) {
            return false;
        }
        CourseKey courseKey = (CourseKey) obj;
        // The tab is compared by identity, not by equals.
        return m5.j_2.a(this.slug, courseKey.slug) && this.tab == courseKey.tab;
    }

    @Override
    public final int hashCode() {
        // Slug hash times 31 plus tab hash, covering the same two fields equals compares.
        return this.tab.hashCode() + (this.slug.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Course(slug=" + this.slug + ", tab=" + this.tab + ")";
    }
}
