@file:JvmName("LibraryHelpersKt")
@file:JvmMultifileClass

package app.session

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject

/**
 * A missing key, JSON null or a value that is not an object gives an empty object.
 */
fun JSONObject.getObjectOrEmpty(name: String): JSONObject = optJSONObject(name) ?: JSONObject()

fun JSONObject.getArrayOrEmpty(name: String): JSONArray = optJSONArray(name) ?: JSONArray()

/**
 * Null for a missing key, JSON null or a blank value; the value is not trimmed.
 */
fun JSONObject.optNonBlankString(name: String): String? {
    if (!has(name) || isNull(name)) return null
    return optString(name).takeIf { it.isNotBlank() }
}

/**
 * Missing keys and JSON null give null; a non-numeric value gives 0, as optInt does.
 */
fun JSONObject.optIntOrNull(name: String): Int? = if (!has(name) || isNull(name)) null else optInt(name)

fun JSONObject.optLongOrNull(name: String): Long? = if (!has(name) || isNull(name)) null else optLong(name)

/**
 * Maps every element, in order; an element that is not an object throws JSONException.
 */
fun <T> JSONArray.mapJsonArray(mapper: (JSONObject) -> T): ArrayList<T> {
    val result = ArrayList<T>(length())
    for (index in 0 until length()) {
        result.add(mapper(getJSONObject(index)))
    }
    return result
}

/**
 * Maps only the entries that are JSON objects; other entries are skipped.
 */
fun <T> JSONArray.mapObjects(mapper: (JSONObject) -> T): ArrayList<T> {
    val result = ArrayList<T>(length())
    for (index in 0 until length()) {
        optJSONObject(index)?.let { result.add(mapper(it)) }
    }
    return result
}

/**
 * Trimmed string entries; blank entries and JSON null are dropped.
 */
fun JSONArray.stringsFromJsonArray(): ArrayList<String> {
    val result = ArrayList<String>(length())
    for (index in 0 until length()) {
        if (isNull(index)) continue
        val value = optString(index).trim()
        if (value.isNotEmpty()) result.add(value)
    }
    return result
}

/**
 * Course-preview media; absent fields are "".
 */
fun parseMediaItem(json: JSONObject): CoursePreviewMedia = CoursePreviewMedia(
    json.optString("id"),
    json.optString("title"),
    json.optString("duration"),
    json.optString("kind"),
    json.optString("youtubeEmbedUrl"),
    json.optString("streamUrl"),
    json.optString("fallbackStreamUrl"),
)

/**
 * The headers every API request carries besides Accept and Authorization.
 */
fun buildRequestHeaders(userAgent: String, clientSurface: String): Map<String, String> = linkedMapOf(
    "User-Agent" to userAgent,
    "X-Client-Surface" to clientSurface,
    "X-Device-Model" to "${Build.MANUFACTURER} ${Build.MODEL}".trim(),
)

/**
 * Title line of a lesson: "Lesson 3 · Intro", with the duration appended when known.
 */
fun describeLesson(lesson: LessonItem): String {
    val base = "Lesson ${lesson.lessonNumber} · ${lesson.title}"
    return if (lesson.duration.isBlank()) base else "$base · ${lesson.duration}"
}

/**
 * Lower-cases (root locale), collapses runs of whitespace to one space and trims.
 */
fun normalizeSearchText(text: String): String =
    text.lowercase(Locale.ROOT).replace(Regex("\\s+"), " ").trim()

/**
 * True when the normalized text contains every term; terms are expected normalized.
 */
fun matchesAllSearchTerms(text: String, terms: List<String>): Boolean {
    val normalized = normalizeSearchText(text)
    return terms.all { normalized.contains(it) }
}

/**
 * All replies of a thread, each before its own nested replies (depth first).
 */
fun flattenLessons(replies: List<DiscussionReply>): ArrayList<DiscussionReply> {
    val result = ArrayList<DiscussionReply>()
    fun visit(items: List<*>) {
        for (item in items) {
            val reply = item as DiscussionReply
            result.add(reply)
            visit(reply.replies)
        }
    }
    visit(replies)
    return result
}

/**
 * Number of replies at every depth.
 */
fun countLessons(replies: List<DiscussionReply>): Int = flattenLessons(replies).size

/**
 * How a live session is joined: through the server's join endpoint (Protected), by its legacy
 * https link (Zoom, Meet or any other https page), or not at all while it is closed.
 */
fun resolveSessionProvider(session: LiveSessionItem): SessionFlags {
    if (!session.canJoin) return UnavailableSession
    val provider = PopupUiKt.parseMeetingProvider(session.provider)
    if (session.joinPath.isNotBlank() || provider == MeetingProvider.GOOGLE_API_DRIVE ||
        provider == MeetingProvider.PERSISTENT_MEET
    ) {
        return ProtectedSession(session.id, provider)
    }
    return sessionLinkRoute(session.zoomUrl) ?: UnavailableSession
}

/**
 * The route that opens a session's link: Meet, Zoom or any other https page; null for a link the app refuses (checked as
 * CampaignHelper checks the links it is handed: https, a host, no user info).
 */
fun sessionLinkRoute(link: String): SessionFlags? {
    val url = CampaignHelper.normalizeHttpsUrl(link) ?: return null
    val host = try {
        URI(url).host?.lowercase(Locale.ROOT).orEmpty()
    } catch (e: Exception) {
        ""
    }
    return when {
        host == "meet.google.com" -> LegacyMeetUrl(url)
        host == "zoom.us" || host.endsWith(".zoom.us") -> LegacyZoomUrl(url)
        else -> LegacyHttpsUrl(url)
    }
}

/**
 * File name for a lesson resource in the public Downloads directory: the label reduced to
 * letters, digits, '.', '_' and '-', with an extension taken from the URL or the resource kind.
 */
fun safeFileName(resource: LessonDownloadResource): String {
    val base = resource.label.trim()
        .replace(Regex("[^A-Za-z0-9._-]+"), "_")
        .trim('_', '.')
        .take(80)
        .ifBlank { "lesson-resource" }
    if (Regex("\\.[A-Za-z0-9]{2,5}$").containsMatchIn(base)) return base
    val path = try {
        URI(resource.url).path.orEmpty()
    } catch (e: Exception) {
        ""
    }
    val urlExtension = path
        .substringAfterLast('/')
        .substringAfterLast('.', "")
        .lowercase(Locale.ROOT)
        .takeIf { it.matches(Regex("[a-z0-9]{2,5}")) }
    val extension = urlExtension ?: when (resource.kind.lowercase(Locale.ROOT)) {
        "video" -> "mp4"
        "pdf" -> "pdf"
        else -> null
    }
    return if (extension == null) base else "$base.$extension"
}

/**
 * Runs block, retrying failed attempts after each delay of policy in turn. Before every attempt
 * the account must still be current, a session must exist and the expected session generation
 * (when there is one) must equal the current one; otherwise null is returned without a call.
 * Only network failures and 408/429/5xx responses are retried; other errors are thrown.
 */
suspend fun <T> retryWithBackoff(
    policy: LongArray,
    isCurrent: () -> Boolean,
    currentSession: suspend () -> Any?,
    expectedGeneration: suspend () -> Any?,
    currentGeneration: suspend () -> Any?,
    block: suspend (Int) -> T?,
): T? {
    var attempt = 0
    while (true) {
        if (!isCurrent() || currentSession() == null) return null
        val expected = expectedGeneration()
        if (expected != null && expected != currentGeneration()) return null
        try {
            return block(attempt)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val retryable = when (e) {
                is ApiException -> e.statusCode == 408 || e.statusCode == 429 || e.statusCode >= 500
                is IOException -> true
                else -> false
            }
            if (!retryable || attempt >= policy.size) throw e
            delay(policy[attempt])
            attempt++
        }
    }
}

/**
 * Checks a downloaded APK before it is offered for install: it must parse as a package, carry the
 * expected package name and version code, be newer than the installed version and be signed by
 * the certificate whose SHA-256 digest the release names (hex, colons and case ignored).
 */
fun verifyApkSignature(
    context: Context,
    file: File,
    packageName: String,
    versionCode: Int,
    currentVersionCode: Int,
    signerSha256: String,
): ApkValidationResult {
    if (!file.isFile) return ApkValidationResult(false, "apk_missing")
    val packageManager = context.packageManager
    @Suppress("DEPRECATION")
    val info: PackageInfo = (
        if (Build.VERSION.SDK_INT >= 28) {
            packageManager.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNING_CERTIFICATES)
        } else {
            packageManager.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNATURES)
        }
        ) ?: return ApkValidationResult(false, "invalid_apk")
    if (info.packageName != packageName) return ApkValidationResult(false, "package_mismatch")
    @Suppress("DEPRECATION")
    val archiveVersion = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else info.versionCode
    if (archiveVersion != versionCode) return ApkValidationResult(false, "version_mismatch")
    if (archiveVersion <= currentVersionCode) return ApkValidationResult(false, "not_newer")
    @Suppress("DEPRECATION")
    val signatures = if (Build.VERSION.SDK_INT >= 28) {
        val signing = info.signingInfo ?: return ApkValidationResult(false, "signature_missing")
        if (signing.hasMultipleSigners()) signing.apkContentsSigners else signing.signingCertificateHistory
    } else {
        info.signatures
    }
    if (signatures.isNullOrEmpty()) return ApkValidationResult(false, "signature_missing")
    val expected = signerSha256.replace(":", "").trim().lowercase(Locale.ROOT)
    val digests = signatures.map { signature ->
        MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
    if (expected.isEmpty() || expected !in digests) return ApkValidationResult(false, "signature_mismatch")
    return ApkValidationResult(true, "ok")
}
