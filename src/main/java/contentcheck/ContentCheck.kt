package contentcheck

import app.offline.ContentKind
import app.offline.ContentValidation
import media.hasVideoSignature

/** True when the first bytes look like an HTML page (a sign-in or error page instead of the file). */
fun looksLikeHtml(prefix: ByteArray): Boolean {
    val start = if (prefix.size >= 3 && prefix[0] == 0xEF.toByte() && prefix[1] == 0xBB.toByte() &&
        prefix[2] == 0xBF.toByte()) 3 else 0
    val text = String(prefix, start, prefix.size - start, Charsets.ISO_8859_1)
        .trimStart('\uFEFF', ' ', '\t', '\r', '\n').lowercase()
    return text.startsWith("<!doctype html") || text.startsWith("<html") || text.startsWith("<head") ||
        text.startsWith("<body") || text.startsWith("<?xml")
}

/**
 * Checks a downloaded file's first bytes and declared Content-Type against its kind. A PDF must
 * start with %PDF-; a video must carry a known container signature. HTML is never accepted.
 */
fun validateContent(kind: ContentKind, contentType: String?, prefix: ByteArray): ContentValidation {
    val declared = contentType?.substringBefore(';')?.trim()?.lowercase().orEmpty()
    if (prefix.isEmpty()) return ContentValidation("", "empty_file", false)
    if (looksLikeHtml(prefix) || declared == "text/html") return ContentValidation("", "provider_returned_html", false)
    return when (kind) {
        ContentKind.PDF -> {
            val isPdf = prefix.size >= 5 && String(prefix, 0, 5, Charsets.ISO_8859_1) == "%PDF-"
            if (isPdf) ContentValidation("application/pdf", "", true) else ContentValidation("", "invalid_pdf", false)
        }
        ContentKind.VIDEO -> {
            if (!hasVideoSignature(prefix)) {
                ContentValidation("", "invalid_video", false)
            } else {
                val mimeType = if (declared.startsWith("video/")) declared else videoMimeType(prefix)
                ContentValidation(mimeType, "", true)
            }
        }
    }
}

private fun videoMimeType(prefix: ByteArray): String = when {
    prefix.size >= 4 && prefix[0] == 0x1A.toByte() && prefix[1] == 0x45.toByte() -> "video/webm"
    else -> "video/mp4"
}
