package app.session

/** Opens a book under the signed-in account. */
private class BookCacheInitializer(
    private val holder: LearningViewModel,
    private val scope: LmsCourseRepository,
    private val book: NativeHomeBook,
) {
    suspend operator fun invoke() {
        // The download runs through runAuthorized rather than being called directly.
        holder.runAuthorized(BookFileLoader(scope, book, holder))
    }
}
