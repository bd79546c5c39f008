package app.session;

/**
 * Whether a home book may be opened: the account owns it or its preview is enabled. Opening
 * requests the book by slug (ApiClient.fetchBookPreview), so the slug must also be a valid one.
 */
public final class BookAccess {
    private BookAccess() {
    }

    public static boolean isAccessible(NativeHomeBook book) {
        return (book.hasAccess || book.previewEnabled) && SlugValidator.PATTERN.matches(book.slug);
    }
}
