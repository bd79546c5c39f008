/*
 * A navigation target that names a book by its slug alone; equality, hashing and the printed form
 * all depend only on that slug, so two instances built from the same slug are interchangeable as
 * map or set keys.
 */
package app.session;

import strings.StringUtils;

public final class BookId implements IntentAction {
    public final String slug;

    public BookId(String slug) {
        m5.j_2.e(slug, "slug");
        this.slug = slug;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookId)) {
            return false;
        }
        BookId other = (BookId) obj;
        return m5.j_2.a(this.slug, other.slug);
    }

    @Override
    public final int hashCode() {
        return this.slug.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendWrapped(new StringBuilder("Book(slug="), this.slug, ")");
    }
}
