/*
 * Carries a course slug as an IntentAction, and equality, hashing and the text form depend only on
 * that slug.
 */
package app.session;

public final class CoursePreview implements IntentAction {
    public final String slug;

    public CoursePreview(String slug) {
        // The slug is checked under the parameter name "slug" before it is stored, because
        // hashCode dereferences it.
        m5.j_2.e(slug, "slug");
        this.slug = slug;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two previews are equal when both are CoursePreview and their slugs compare equal
            // through m5.j_2.a.
            return (obj instanceof CoursePreview) && m5.j_2.a(this.slug, ((CoursePreview) obj).slug);
        }
        return true;
    }

    public final int hashCode() {
        return this.slug.hashCode();
    }

    public final String toString() {
        return P.f0_2.H(new StringBuilder("CoursePreview(slug="), this.slug, ")");
    }
}
