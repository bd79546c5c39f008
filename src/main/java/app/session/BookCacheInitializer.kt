/*
 * Opens a book by handing a BookFileLoader for this book to runAuthorized, which supplies the
 * session the loader runs under.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

/** Opens a book under the signed-in account. */
class BookCacheInitializer(
    private val holder: LearningViewModel,
    private val scope: LmsCourseRepository,
    private val book: NativeHomeBook,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        holder.runAuthorized(BookFileLoader(scope, book, holder))
    }
}
