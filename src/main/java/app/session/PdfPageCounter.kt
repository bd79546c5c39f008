/*
 * Counts a PDF file's pages on the IO dispatcher and publishes the result to a Compose state.
 */
package app.session

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class PdfPageCounter(
    private val file: File,
) {
    @Suppress("DEPRECATION")
    suspend operator fun invoke(state: MutableState<PdfPageCount?>) {
        // The state is assigned only after withContext returns, in the caller's context.
        state.value = withContext(Dispatchers.IO) {
            runCatching {
                val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                try {
                    PdfRenderer(descriptor).use { renderer ->
                        if (renderer.pageCount > 0) {
                            PdfPageCount(
                                pages = renderer.pageCount,
                                exact = true,
                            )
                        } else {
                            PdfPageCount(pages = 1, exact = false)
                        }
                    }
                } finally {
                    // Closes the descriptor on every path, including when PdfRenderer throws.
                    descriptor.close()
                }
            }.getOrElse { PdfPageCount(pages = 1, exact = false) }
        }
    }
}
