package resourcetype

import app.offline.ContentKind
import app.offline.DriveUrlUtils
import java.net.URI

/**
 * Which saved kind a lesson resource is, from its declared kind, title and URL; null when it can
 * not be saved in the app (only lesson videos and PDF files can).
 */
fun resolveResourceType(kind: String?, title: String?, url: String?): ContentKind? {
    val declared = kind?.trim()?.lowercase().orEmpty()
    val path = try {
        URI(url?.trim().orEmpty()).path.orEmpty().lowercase()
    } catch (exception: Exception) {
        ""
    }
    val name = title?.trim()?.lowercase().orEmpty()
    return when {
        declared == "pdf" || path.endsWith(".pdf") || (declared in setOf("file", "document") && name.endsWith(".pdf")) -> ContentKind.PDF
        declared == "video" && (path.substringAfterLast('.', "") in videoExtensions || DriveUrlUtils.isDriveHost(url.orEmpty())) -> ContentKind.VIDEO
        declared in setOf("", "file") && path.substringAfterLast('.', "") in videoExtensions -> ContentKind.VIDEO
        else -> null
    }
}

private val videoExtensions = setOf("mp4", "m4v", "mov", "webm", "mkv")
