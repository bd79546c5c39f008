/*
 * Wraps one NativeHomeBook as a Keyed item whose key is its bookId prefixed with "book:";
 * equality, hash code and text form all come from the wrapped book alone, not from the key string.
 */
package app.broadcast;

import app.session.NativeHomeBook;
import kotlin.jvm.internal.Intrinsics;

public final class BookKey implements Keyed {
    public final NativeHomeBook book;
    public final String key;

    public BookKey(NativeHomeBook book) {
        this.book = book;
        // Computed once in the constructor, so a bookId of "42" gives "book:42"; a null book
        // throws here on the field access.
        this.key = "book:".concat(book.bookId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookKey)) {
            return false;
        }
        BookKey o = (BookKey) other;
        if (!Intrinsics.areEqual(this.book, o.book)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        return this.book.hashCode();
    }

    @Override
    public final String toString() {
        return "Book(value=" + this.book + ")";
    }
}
