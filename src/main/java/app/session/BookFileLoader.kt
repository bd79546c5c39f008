/*
 * Downloads one book's PDF into a cache file whose path comes from hashes of the account's session
 * id and the book slug, then updates the shared uiState. The download runs on the IO dispatcher,
 * and on any failure the target file is deleted first. Every state update is skipped unless the
 * same book is still selected, and a 401 is rethrown instead of being shown.
 */
package app.session

import android.app.Application
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Downloads a book into the per-account cache and publishes its local file. */
class BookFileLoader(
    private val scope: LmsCourseRepository,
    private val book: NativeHomeBook,
    private val holder: LearningViewModel,
) : suspend (NativeSession) -> Unit {
    override suspend operator fun invoke(account: NativeSession) {
        val slug = book.slug
        val uiState = holder.uiState
        val userBucket = scope.viewModel.sessionIdOf(account)
        // The first 12 bytes of the SHA-256 digest, at two hex digits each, give a 24-character
        // directory name; the file name is built the same way from the slug.
        val userDirectory = java.security.MessageDigest.getInstance("SHA-256")
            .digest(userBucket.toByteArray(Charsets.UTF_8))
            .take(12)
            .joinToString("") { "%02x".format(it) }
        val bookDirectory = java.security.MessageDigest.getInstance("SHA-256")
            .digest(slug.toByteArray(Charsets.UTF_8))
            .take(12)
            .joinToString("") { "%02x".format(it) }
        // The path has the form cacheDir/book-cache/<24 hex>/<24 hex>.pdf, so the same account and
        // book always map to the same file.
        val target = File(scope.viewModel.getApplication<Application>().cacheDir, "book-cache/$userDirectory/$bookDirectory.pdf")
        try {
            val file = withContext(Dispatchers.IO) {
                holder.store.downloadBook(slug, account.accessToken, target)
            }
            // Publish the file only while this book is still the selected one.
            if (uiState.value.selectedBook?.slug == slug) {
                uiState.update { current ->
                    current.copy(isBusy = false, openedBookFile = file, error = "")
                }
            }
        } catch (e: CancellationException) {
            // Cancellation removes the partial file and is rethrown, so the coroutine still ends
            // as cancelled.
            target.delete()
            throw e
        } catch (e: Exception) {
            target.delete()
            when {
                // On 403, the selection and opened file are cleared with an access message, but
                // only if this book is still selected.
                e is ApiException && e.statusCode == 403 -> uiState.update { current ->
                    if (current.selectedBook?.slug != slug) current else current.copy(
                        isBusy = false,
                        selectedBook = null,
                        openedBookFile = null,
                        error = "Book access is no longer active.",
                    )
                }
                // A 401 goes to the caller after the file is deleted, with uiState left untouched.
                e is ApiException && e.statusCode == 401 -> throw e
                else -> uiState.update { current ->
                    if (current.selectedBook?.slug != slug) current else current.copy(
                        isBusy = false,
                        selectedBook = null,
                        openedBookFile = null,
                        error = LearningViewModel.errorMessageOr("Could not open this book.", e),
                    )
                }
            }
        }
    }
}
