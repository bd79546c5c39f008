/*
 * Downloads one lesson resource for offline use as a WorkManager job, keyed by the account,
 * course, lesson and resource ids in the work input. doWork loads the stored resource row, checks
 * the network policy, promotes itself to the foreground and re-authorizes the resource against the
 * server through authorizeResource. It then calls downloadWithFallback, which hands the transfer
 * to downloadFile. downloadFile follows redirects hop by hop, resumes a part file with Range and
 * If-Range, validates the bytes and moves the file into place. The resource row is updated as the
 * job moves through "downloading", "queued" and "failed", and a finished file is recorded through
 * updateRecording. Wi-Fi and network problems return Result.retry, and other failures return
 * Result.failure carrying a code.
 */
package com.mitarel.lms.offline

import accesspolicy.evaluateAccess
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.session.ApiClient
import app.session.ApiException
import app.session.CoursePayload
import app.session.NativeSession
import app.session.LessonDownloadResource
import app.session.SessionStore
import app.session.Enrollment
import app.session.LessonItem
import clock.readClockSnapshot
import connectivity.isNetworkAllowed
import contentcheck.looksLikeHtml
import contentcheck.validateContent
import fallback.shouldFallBackForContent
import fallback.shouldFallBackForStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import app.offline.NetworkMonitor
import network.ProviderResolver
import network.SafeDns
import app.offline.OfflineAccessDecision
import app.offline.CachedCourseAccessEntity
import app.offline.DownloadWorkKey
import app.offline.DrivePreviewFallbackException
import app.offline.DriveUrlUtils
import app.offline.NetworkMode
import app.offline.CourseAccessDao
import app.offline.OfflineDownloadException
import app.offline.OfflineDownloadSpec
import app.offline.OfflineStorage
import app.offline.OfflineLessonDao
import app.offline.OfflineLessonEntity
import app.offline.ResourceDao
import app.offline.ContentKind
import app.offline.OfflineResumeMetadata
import app.offline.ProviderKind
import offlinedata.ProviderRequest
import offlinedata.ProviderResolveException
import app.offline.ResumeMetadataStore
import app.offline.ResumeValidators
import offlinedata.UnsafeDnsTargetException
import app.offline.UrlUtils
import offlinedata.WifiRequiredException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import resourcetype.resolveResourceType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Each run handles exactly one resource. Progress and outcome are kept in the resource table, so a
 * later run or retry continues from the part file on disk and its resume metadata.
 */
class OfflineDownloadWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(appContext, workerParameters) {
    private val courseAccessDao: CourseAccessDao
    private val lessonDao: OfflineLessonDao
    val resourceDao: ResourceDao

    /**
     * The three DAOs come from one shared database instance, so the access, lesson and resource
     * rows this worker writes are visible to the rest of the app.
     */
    init {
        val database = OfflineDatabase.getInstance(appContext)
        courseAccessDao = database.courseAccessDao()
        lessonDao = database.lessonDao()
        resourceDao = database.resourceDao()
    }

    private val cacheFiles = OfflineStorage(appContext)
    /**
     * Holds the signed-in session. fetchWithReauth writes refreshed tokens back to it.
     */
    private val sessionStore = SessionStore(appContext, 0)
    private val networkMonitor = NetworkMonitor
    /**
     * Turns a spec and a provider kind into the concrete URL, headers and range behaviour for one
     * download attempt.
     */
    private val urlResolver = ProviderResolver()
    private val authClient = ApiClient()

    override suspend fun doWork(): Result {
        // Blank or missing ids end the job with failure and write no row, because there would be
        // no row to update. A missing network mode falls back to "wifi_only".
        val input = inputData
        val accountId = input.getString("accountId") ?: ""
        val courseSlug = input.getString("courseSlug") ?: ""
        val lessonId = input.getString("lessonId") ?: ""
        val resourceId = input.getString("resourceId") ?: ""
        val networkMode = NetworkMode.fromValue(input.getString("networkMode") ?: "wifi_only")
        val key = DownloadWorkKey(accountId, courseSlug, lessonId, resourceId, networkMode)
            .takeUnless { accountId.isBlank() || courseSlug.isBlank() || lessonId.isBlank() || resourceId.isBlank() }
            ?: return Result.failure()

        // A resource row that no longer exists means the download was removed, so the job succeeds
        // with nothing to do. A row already marked available whose file still resolves inside
        // storage is also treated as done.
        val resource = resourceDao.getOfflineResource(key.accountId, key.courseSlug, key.lessonId, key.resourceId)
            ?: return Result.success()
        if (resource.state == "available" && !resource.localRelativePath.isBlank()) {
            val file = cacheFiles.resolveSafe(resource.localRelativePath)
            if (file != null && file.isFile) return Result.success()
        }
        // The stored kind must match a ContentKind key, and the stored URL must normalize to
        // HTTPS, before any network work starts.
        val type = ContentKind.entries.firstOrNull { it.key == resource.contentKind }
            ?: return markFailed(key, "unsupported_file_type")
        val url = UrlUtils.normalizeHttpsUrl(resource.sourceUrl) ?: return markFailed(key, "unsafe_or_invalid_url")
        val spec = OfflineDownloadSpec(
            resource.accountId,
            resource.courseSlug,
            resource.lessonId,
            resource.resourceId,
            resource.label,
            url,
            type,
        )
        // This is checked before setForeground, so a job that is not allowed on the current
        // network is re-queued without showing a notification.
        if (!isNetworkAllowed(key.networkMode, networkMonitor.currentNetwork(applicationContext))) {
            return enqueueWaitingForWifi(key, spec, resource.totalBytes)
        }

        // The row is marked "downloading" with the byte counts it already had, so the UI keeps
        // showing earlier progress until the first progress report.
        setForeground(foregroundInfo(spec))
        resourceDao.updateResource(
            key.accountId,
            key.courseSlug,
            key.lessonId,
            key.resourceId,
            "downloading",
            resource.downloadedBytes,
            resource.totalBytes,
            "",
            System.currentTimeMillis(),
        )
        try {
            // The server's current lesson data decides which URL and label are downloaded. The
            // stored spec is used only to find the matching authorized resource.
            val authorized = authorizeResource(key, spec)
            withContext(Dispatchers.IO) { downloadWithFallback(authorized, key) }
            return Result.success()
        } catch (exception: WifiRequiredException) {
            val current = resourceDao.getOfflineResource(key.accountId, key.courseSlug, key.lessonId, key.resourceId)
            return enqueueWaitingForWifi(key, spec, current?.totalBytes ?: -1L)
        } catch (exception: CancellationException) {
            withContext(NonCancellable + Dispatchers.IO) {
                resourceDao.updateResource(
                    key.accountId,
                    key.courseSlug,
                    key.lessonId,
                    key.resourceId,
                    "queued",
                    existingBytes(spec),
                    -1L,
                    "",
                    System.currentTimeMillis(),
                )
            }
            throw exception
        } catch (exception: OfflineDownloadException) {
            return markFailed(key, exception.code)
        } catch (exception: UnsafeDnsTargetException) {
            return markFailed(key, "unsafe_dns_target")
        } catch (exception: IOException) {
            // Keep 8 MiB of free space before treating the failure as a network problem.
            if (cacheFiles.availableBytes() < 8388608L) return markFailed(key, "insufficient_storage")
            // runAttemptCount starts at 0, so runs 0, 1 and 2 are retried. An I/O failure on the
            // fourth run marks the resource "network_failed". The part file is kept on retry, so
            // the next run can resume it.
            if (runAttemptCount >= 3) return markFailed(key, "network_failed")
            resourceDao.updateResource(
                key.accountId,
                key.courseSlug,
                key.lessonId,
                key.resourceId,
                "queued",
                existingBytes(spec),
                -1L,
                "network_retry",
                System.currentTimeMillis(),
            )
            return Result.retry()
        } catch (exception: Exception) {
            return markFailed(key, "download_failed")
        }
    }

    /**
     * Builds the GET for one attempt. resumeFrom and metadata together decide whether the request
     * asks for the rest of an earlier part file.
     */
    private fun buildRequest(
        spec: OfflineDownloadSpec,
        provider: ProviderRequest,
        resumeFrom: Long,
        metadata: OfflineResumeMetadata?,
    ): Request {
        val builder = Request.Builder().url(provider.url)
        builder.header(
            "Accept",
            when (spec.contentKind) {
                ContentKind.VIDEO -> "video/*,application/octet-stream;q=0.8"
                ContentKind.PDF -> "application/pdf,application/octet-stream;q=0.8"
            },
        )
        // Asking for identity keeps the body byte-for-byte equal to the file. Content-Length and
        // Content-Range then describe the bytes actually written, and OkHttp does not add
        // transparent gzip.
        builder.header("Accept-Encoding", "identity")
        builder.header("User-Agent", "SampleAcademy-Android/3.6.22")
        // Provider headers are applied last. Because header() replaces earlier values, they can
        // override the defaults above.
        provider.headers.forEach(builder::header)
        // A resume with stored validators asks for "bytes=N-", for example bytes=1048576- after 1
        // MiB on disk. A fresh download asks for "bytes=0-" only when the provider requires it.
        // Every other case defers to DriveUrlUtils.
        val rangeHeader = when {
            resumeFrom > 0L && metadata != null -> "bytes=$resumeFrom-"
            resumeFrom == 0L && provider.alwaysRequestRange -> "bytes=0-"
            else -> DriveUrlUtils.rangeHeader(resumeFrom, spec.sourceUrl, metadata != null)
        }
        if (rangeHeader != null) builder.header("Range", rangeHeader)
        // If-Range makes the server send the whole file with 200 when the stored validator no
        // longer matches. downloadFile handles that case by restarting from zero.
        if (resumeFrom > 0L && metadata != null) builder.header("If-Range", metadata.validatorValue)
        return builder.get().build()
    }

    /**
     * Picks the provider and starting offset, then downloads. A fresh Drive video may fall back to
     * the preview provider once.
     */
    internal suspend fun downloadWithFallback(spec: OfflineDownloadSpec, key: DownloadWorkKey) {
        val partial = cacheFiles.partFile(spec)
        val metadataStore = ResumeMetadataStore(partial)
        // A part file without readable resume metadata cannot be resumed safely, so it is deleted
        // and the download starts from zero.
        var existingLength = partial.takeIf { it.isFile }?.length() ?: 0L
        val isDriveVideo = spec.contentKind == ContentKind.VIDEO && DriveUrlUtils.isDriveHost(spec.sourceUrl)
        // Drive videos look for metadata saved under the preview provider and other files under
        // the direct provider. Without metadata the provider kind defaults to DIRECT.
        val metadata = metadataStore.readResumeMetadata(
            spec.sourceUrl,
            if (isDriveVideo) ProviderKind.DRIVE_PREVIEW else ProviderKind.DIRECT,
        )
        if (existingLength > 0L && metadata == null) {
            partial.delete()
            metadataStore.deleteResumeFiles()
            existingLength = 0L
        }
        val providerKind = metadata?.providerKind ?: ProviderKind.DIRECT
        // A fresh direct download of a Drive video may restart once through the preview provider.
        val canUsePreviewFallback = isDriveVideo && existingLength == 0L && providerKind == ProviderKind.DIRECT
        try {
            val provider = try {
                urlResolver.resolve(spec, providerKind)
            } catch (exception: ProviderResolveException) {
                throw OfflineDownloadException(exception.code)
            }
            downloadFile(spec, key, provider, existingLength, metadata, canUsePreviewFallback)
        } catch (fallback: DrivePreviewFallbackException) {
            if (!canUsePreviewFallback) throw OfflineDownloadException("provider_returned_non_file")
            partial.delete()
            metadataStore.deleteResumeFiles()
            val previewProvider = try {
                urlResolver.resolve(spec, ProviderKind.DRIVE_PREVIEW)
            } catch (exception: ProviderResolveException) {
                throw OfflineDownloadException(exception.code)
            }
            downloadFile(spec, key, previewProvider, 0L, null, false)
        }
    }

    /**
     * Sends the request without OkHttp's own redirect handling. Every URL is checked before it is
     * requested, including the first one. Up to eight redirects are followed. If the ninth
     * response is still a redirect, the call fails with "too_many_redirects".
     */
    private fun executeFollowingRedirects(initialRequest: Request): Response {
        var request = initialRequest
        for (redirectCount in 0 until 9) {
            if (!UrlUtils.isValidUrl(request.url.toString())) throw OfflineDownloadException("unsafe_redirect")
            val response = httpClient.newCall(request).execute()
            if (!redirectCodes.contains(response.code)) return response
            // A relative Location is resolved against the URL of the response that sent it. A
            // missing or unparseable target becomes null and is rejected as "unsafe_redirect".
            val target = response.header("Location")?.let { response.request.url.resolve(it) }
            response.close()
            if (redirectCount >= 8) throw OfflineDownloadException("too_many_redirects")
            if (target == null || !UrlUtils.isValidUrl(target.toString())) {
                throw OfflineDownloadException("unsafe_redirect")
            }
            // Each hop is rebuilt as a GET. The headers of the first request, including Range and
            // If-Range, are kept.
            request = request.newBuilder().url(target).get().build()
        }
        throw OfflineDownloadException("too_many_redirects")
    }

    /**
     * Returns epoch milliseconds for an ISO-8601 instant such as "2020-01-01T00:00:00Z". Blank or
     * unparseable text returns null.
     */
    private fun parseInstantMillis(value: String?): Long? {
        val text = value?.trim() ?: ""
        if (text.isBlank()) return null
        return try {
            Instant.parse(text).toEpochMilli()
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Reads until 64 bytes are collected or the stream ends, because a single read may return
     * fewer bytes. A 10-byte body gives a 10-byte array. These bytes are consumed from the stream,
     * so the caller must write them to the file itself.
     */
    private fun readPrefix(stream: InputStream): ByteArray {
        val buffer = ByteArray(64)
        var total = 0
        while (total < 64) {
            val read = stream.read(buffer, total, 64 - total)
            if (read < 0) break
            total += read
        }
        return buffer.copyOf(total)
    }

    private fun readFilePrefix(file: File): ByteArray {
        // A file shorter than 64 bytes is read whole. Otherwise only its first 64 bytes are read.
        val bytes = ByteArray(minOf(file.length(), 64L).toInt())
        RandomAccessFile(file, "r").use { it.readFully(bytes) }
        return bytes
    }

    /**
     * Both values must parse as UUIDs and be equal. Comparing UUID values ignores the case of the
     * hex digits and surrounding spaces. Any non-UUID value fails as "account_mismatch".
     */
    private fun validateAccountMatch(expected: String, received: String) {
        val expectedId = try {
            UUID.fromString(expected.trim())
        } catch (exception: IllegalArgumentException) {
            null
        }
        val receivedId = try {
            UUID.fromString(received.trim())
        } catch (exception: IllegalArgumentException) {
            null
        }
        if (expectedId == null || receivedId == null || expectedId != receivedId) {
            throw OfflineDownloadException("account_mismatch")
        }
    }

    /**
     * Returns null when offline access is allowed, otherwise a failure code. It reads only cached
     * rows, so authorizeResource must store the course and lesson first. A missing row means the
     * access cannot be judged without the server.
     */
    private suspend fun checkAccess(key: DownloadWorkKey): String? {
        val course = courseAccessDao.findCourseAccess(key.accountId, key.courseSlug) ?: return "access_requires_online"
        val lesson = lessonDao.findLesson(key.accountId, key.courseSlug, key.lessonId) ?: return "lesson_requires_online"
        // The server status is trimmed and lower-cased, so " Locked " also blocks the download.
        if (setOf("locked", "revoked", "unavailable").contains(lesson.serverStatus.trim().lowercase())) return "lesson_locked"
        return when (evaluateAccess(course, readClockSnapshot(applicationContext)).decision) {
            OfflineAccessDecision.ALLOWED -> null
            OfflineAccessDecision.NOT_STARTED -> "access_not_started"
            OfflineAccessDecision.EXPIRED -> "access_expired"
            OfflineAccessDecision.REVOKED_OR_LOCKED -> "access_revoked"
            OfflineAccessDecision.CLOCK_ROLLBACK_REQUIRES_ONLINE -> "access_requires_online"
        }
    }

    /**
     * Retries once, and only after a 401 when a refresh token exists. The refreshed session must
     * belong to the same account before it is saved and reused. A failure of the second fetch
     * propagates to the caller.
     */
    private suspend fun fetchWithReauth(
        session: NativeSession,
        key: DownloadWorkKey,
    ): CoursePayload {
        return try {
            authClient.fetchForSession(session.accessToken, key.courseSlug)
        } catch (exception: ApiException) {
            if (exception.statusCode != 401 || session.refreshToken.isBlank()) throw exception
            val refreshed = authClient.refreshTokens(session.refreshToken)
            validateAccountMatch(refreshed.userId, key.accountId)
            sessionStore.saveSession(refreshed)
            authClient.fetchForSession(refreshed.accessToken, key.courseSlug)
        }
    }

    /**
     * Returns the size of the part file, or 0 when there is none. It is used for the byte counts
     * stored when a job is re-queued.
     */
    fun existingBytes(spec: OfflineDownloadSpec): Long {
        return cacheFiles.partFile(spec).takeIf { it.isFile }?.length() ?: 0L
    }

    /**
     * Performs one transfer into the part file and, on success, replaces the final file with it.
     * It throws DrivePreviewFallbackException only when allowPreviewFallback is set, so
     * downloadWithFallback can switch providers.
     */
    private suspend fun downloadFile(
        spec: OfflineDownloadSpec,
        key: DownloadWorkKey,
        provider: ProviderRequest,
        resumeFrom: Long,
        metadata: OfflineResumeMetadata?,
        allowPreviewFallback: Boolean,
    ) {
        val partial = cacheFiles.partFile(spec)
        val destination = cacheFiles.finalFile(spec)
        val metadataStore = ResumeMetadataStore(partial)
        var startByte = resumeFrom
        var validator = metadata
        var response = runInterruptible {
            executeFollowingRedirects(buildRequest(spec, provider, startByte, validator))
        }
        var resumed = false
        // Only a 206 whose headers pass the stored validators continues the part file. A 200 means
        // the server sent the whole file, so the old part file is dropped and this body is used
        // from byte 0. A 206 that fails validation, or a 416, closes the response and requests the
        // file again without Range. Any other status keeps this response for the checks below.
        if (startByte > 0L) {
            val currentValidator = validator
            if (response.code == 206 &&
                currentValidator != null &&
                ResumeValidators.validateResume(startByte, currentValidator, response.headers)
            ) {
                resumed = true
            } else if (response.code == 200) {
                partial.delete()
                metadataStore.deleteResumeFiles()
                startByte = 0L
                validator = null
            } else if (response.code == 206 || response.code == 416) {
                response.close()
                partial.delete()
                metadataStore.deleteResumeFiles()
                startByte = 0L
                validator = null
                response = runInterruptible {
                    executeFollowingRedirects(buildRequest(spec, provider, 0L, null))
                }
            }
        }

        response.use {
            // The final URL is checked again after redirects, before any body bytes are used.
            if (!UrlUtils.isValidUrl(response.request.url.toString())) throw OfflineDownloadException("unsafe_redirect")
            if (shouldFallBackForStatus(allowPreviewFallback, provider.kind, response.code)) {
                throw DrivePreviewFallbackException()
            }
            if (response.code == 401 || response.code == 403) throw OfflineDownloadException("provider_access_denied")
            if (response.code == 404 || response.code == 410) throw OfflineDownloadException("provider_file_missing")
            // Timeouts, rate limits and server errors become IOException, so doWork retries them
            // instead of failing.
            if (response.code == 408 || response.code == 429 || response.code >= 500) {
                throw IOException("Provider unavailable")
            }
            if (!response.isSuccessful) throw OfflineDownloadException("provider_http_${response.code}")
            val body = response.body ?: throw IOException("Empty response")
            // When not resuming, any earlier partial content is removed before the new body is
            // written from offset 0.
            if (!resumed && partial.exists()) partial.delete()

            val writeOffset = if (resumed) startByte else 0L
            val contentLength = body.contentLength()
            val contentRange = if (response.code == 206) {
                ResumeValidators.parseContentRange(response.header("Content-Range")) ?: run {
                    if (allowPreviewFallback) throw DrivePreviewFallbackException()
                    throw OfflineDownloadException("invalid_content_range")
                }
            } else {
                null
            }
            // A response that is not a resume must start at byte 0. Otherwise the file would be
            // missing its beginning.
            if (contentRange != null && !resumed && contentRange.start != 0L) {
                partial.delete()
                metadataStore.deleteResumeFiles()
                if (allowPreviewFallback) throw DrivePreviewFallbackException()
                throw OfflineDownloadException("unexpected_partial_response")
            }
            // The body length must equal the range size. For bytes 1000-1999 that is 1000 bytes.
            if (contentRange != null &&
                contentLength >= 0L &&
                contentLength != contentRange.endInclusive - contentRange.start + 1L
            ) {
                partial.delete()
                metadataStore.deleteResumeFiles()
                if (allowPreviewFallback) throw DrivePreviewFallbackException()
                throw OfflineDownloadException("invalid_content_range")
            }
            // The expected total comes from the Content-Range total, then from the range end plus
            // one, then from Content-Length. For a 200 with Content-Length 3000 it is 3000. When
            // none of these is known it is -1, which turns off the length check after the
            // download.
            val expectedTotal = contentRange?.totalBytes
                ?: contentRange?.let { it.endInclusive + 1L }
                ?: if (contentLength >= 0L) contentLength else -1L
            // The body plus an 8 MiB margin must fit. A 100 MiB body needs 108 MiB free.
            if (contentLength > 0L && cacheFiles.availableBytes() < contentLength + 8388608L) {
                throw OfflineDownloadException("insufficient_storage")
            }

            val input = body.byteStream()
            // Sniffing only happens on a fresh direct download that may still fall back. An HTML
            // page or mismatched content switches to the preview provider before anything is
            // written.
            val prefix = if (!resumed && allowPreviewFallback && provider.kind == ProviderKind.DIRECT) {
                val bytes = readPrefix(input)
                val validation = validateContent(spec.contentKind, response.header("Content-Type"), bytes)
                if (shouldFallBackForContent(allowPreviewFallback, provider.kind, validation, looksLikeHtml(bytes))) {
                    throw DrivePreviewFallbackException()
                }
                bytes
            } else {
                ByteArray(0)
            }
            // The new validators are saved before any bytes are written, so an interrupted run can
            // resume. If they cannot be built or saved, the resume files are removed, and the next
            // run discards the part file and starts over.
            if (!resumed) {
                val freshMetadata = ResumeValidators.buildValidator(spec.sourceUrl, response.headers, provider.kind)
                if (freshMetadata == null || !metadataStore.writeResumeMetadata(freshMetadata)) metadataStore.deleteResumeFiles()
            }

            var written = writeOffset
            var lastReported = writeOffset
            // The part file is opened in append mode only when resuming, so the written bytes
            // continue at startByte.
            FileOutputStream(partial, resumed).use { output ->
                input.use { source ->
                    if (prefix.isNotEmpty()) {
                        output.write(prefix)
                        written += prefix.size
                    }
                    val buffer = ByteArray(65536)
                    while (true) {
                        // Stopping is checked before every 64 KiB read. The resulting
                        // CancellationException leads doWork to re-queue the resource and keep the
                        // part file.
                        if (isStopped) throw CancellationException("Offline download cancelled")
                        val read = runInterruptible { source.read(buffer) }
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        // Every 512 KiB re-check network and access, then report progress.
                        if (written - lastReported >= 524288L) {
                            // Losing Wi-Fi under a Wi-Fi-only mode throws WifiRequiredException,
                            // which doWork turns into a queued retry. Lost access fails the
                            // download with the access code.
                            requireWifi(key.networkMode)
                            checkAccess(key)?.let { throw OfflineDownloadException(it) }
                            lastReported = written
                            resourceDao.updateResource(
                                key.accountId,
                                key.courseSlug,
                                key.lessonId,
                                key.resourceId,
                                "downloading",
                                written,
                                expectedTotal,
                                "",
                                System.currentTimeMillis(),
                            )
                            setProgress(workDataOf("downloadedBytes" to written, "totalBytes" to expectedTotal))
                        }
                    }
                }
                // The data is synced to disk before its length is checked and the file is moved.
                output.fd.sync()
            }

            if (partial.length() <= 0L) throw OfflineDownloadException("empty_file")
            // A short body raises IOException, so the job retries and can resume from the bytes
            // already on disk.
            if (expectedTotal >= 0L && partial.length() != expectedTotal) {
                throw IOException("Provider response ended before the declared file length")
            }
            // Access is checked again after the last byte, so a download whose access ended in the
            // last 512 KiB is not published.
            checkAccess(key)?.let { throw OfflineDownloadException(it) }
            // The content is validated from the first bytes on disk, because the sniffed prefix
            // exists only for direct downloads that may fall back.
            val validation = validateContent(spec.contentKind, response.header("Content-Type"), readFilePrefix(partial))
            if (!validation.isValid) {
                partial.delete()
                metadataStore.deleteResumeFiles()
                throw OfflineDownloadException(validation.failureCode)
            }
            if (destination.exists() && !destination.delete()) throw IOException("Could not replace destination")
            // When the rename fails, the part file is copied instead. Failing to delete the part
            // file after the copy is reported as an I/O error.
            if (!partial.renameTo(destination)) {
                partial.copyTo(destination)
                if (!partial.delete()) throw IOException("Could not finalize partial file")
            }
            metadataStore.deleteResumeFiles()
            val length = destination.length()
            // The stored path is relative to storage, and the downloaded and total bytes both
            // equal the final file length.
            resourceDao.updateRecording(
                key.accountId,
                key.courseSlug,
                key.lessonId,
                key.resourceId,
                cacheFiles.relativePathOf(destination),
                validation.mimeType,
                length,
                length,
                System.currentTimeMillis(),
            )
        }
    }

    /**
     * Throws WifiRequiredException when the current network is not allowed for this mode. doWork
     * catches it and re-queues the job.
     */
    private fun requireWifi(mode: NetworkMode) {
        if (!isNetworkAllowed(mode, networkMonitor.currentNetwork(applicationContext))) {
            throw WifiRequiredException("wifi_required")
        }
    }

    /**
     * Stores a server refusal in the cached course row, so later offline checks see it. The code
     * is trimmed, lower-cased and its hyphens turned into underscores, so "Not-Started" becomes
     * "not_started". Any code other than expired or not_started is stored as "revoked".
     */
    private suspend fun updateAccessStatus(key: DownloadWorkKey, serverCode: String) {
        val row = courseAccessDao.findCourseAccess(key.accountId, key.courseSlug) ?: return
        val clock = readClockSnapshot(applicationContext)
        val normalized = serverCode.trim().lowercase().replace('-', '_')
        val status = when (normalized) {
            "expired" -> "expired"
            "not_started" -> "not_started"
            else -> "revoked"
        }
        courseAccessDao.insertEntry(
            CachedCourseAccessEntity.copy(
                row,
                System.currentTimeMillis(),
                status,
                clock.deviceEpochMs,
                clock.elapsedRealtimeMs,
                clock.bootCount,
                System.currentTimeMillis(),
            ),
        )
    }

    /**
     * Clears the progress to 0 of -1 bytes and stores the code on the row. The same code is also
     * returned in the output data under "failureCode".
     */
    private suspend fun markFailed(key: DownloadWorkKey, code: String): Result {
        resourceDao.updateResource(
            key.accountId,
            key.courseSlug,
            key.lessonId,
            key.resourceId,
            "failed",
            0L,
            -1L,
            code,
            System.currentTimeMillis(),
        )
        return Result.failure(workDataOf("failureCode" to code))
    }

    /**
     * Confirms with the server that the signed-in account may still download this exact resource.
     * It caches the course and lesson it receives, then returns the spec with the server's URL and
     * label.
     */
    private suspend fun authorizeResource(key: DownloadWorkKey, spec: OfflineDownloadSpec): OfflineDownloadSpec {
        val session = sessionStore.restoreSession() ?: throw OfflineDownloadException("sign_in_required")
        validateAccountMatch(session.userId, key.accountId)
        val payload = try {
            fetchWithReauth(session, key)
        } catch (exception: ApiException) {
            val statusCode = exception.statusCode
            // Transient server failures are rethrown unchanged. Only definite refusals are turned
            // into failure codes below.
            if (statusCode == 408 || statusCode == 429 || statusCode >= 500) throw exception
            if (setOf(403, 404, 410).contains(statusCode)) updateAccessStatus(key, exception.reason)
            val normalized = exception.reason.trim().lowercase().replace('-', '_')
            // A 401 always means sign-in is required. Otherwise the reason decides: a 403 with
            // reason "not-started" becomes "access_not_started", and the cached status also
            // becomes "not_started".
            throw OfflineDownloadException(
                when {
                    statusCode == 401 -> "sign_in_required"
                    normalized == "expired" -> "access_expired"
                    normalized == "not_started" -> "access_not_started"
                    setOf(403, 404, 410).contains(statusCode) -> "access_revoked"
                    else -> "authorization_failed"
                },
            )
        }
        validateAccountMatch(payload.user.id, key.accountId)
        val course = payload.course
        if (course.slug != key.courseSlug) throw OfflineDownloadException("course_mismatch")
        val clock = readClockSnapshot(applicationContext)
        // A usable server time is required, because it is stored as the reference time for later
        // offline access checks.
        val serverTime = parseInstantMillis(payload.serverTime)
            ?: throw OfflineDownloadException("invalid_server_response")
        courseAccessDao.insertEntry(
            CachedCourseAccessEntity(
                key.accountId,
                course.slug,
                course.title,
                serverTime,
                parseInstantMillis(course.accessStartsAt),
                parseInstantMillis(course.accessExpiresAt),
                course.lifetime,
                "active",
                clock.deviceEpochMs,
                clock.elapsedRealtimeMs,
                clock.bootCount,
                System.currentTimeMillis(),
            ),
        )

        // Searches units in order and uses the first one that contains the lesson. The position is
        // the lesson's index among the LessonItem entries of that unit.
        val match = course.units.filterIsInstance<Enrollment>().firstNotNullOfOrNull { unit ->
            val lessons = unit.lessons.filterIsInstance<LessonItem>()
            val index = lessons.indexOfFirst { it.lessonId == key.lessonId }
            if (index < 0) null else Triple(unit, lessons[index], index)
        }
        // A lesson the server no longer lists is marked "revoked" in the cache, so offline checks
        // block it too.
        if (match == null) {
            val cachedLesson = lessonDao.findLesson(key.accountId, key.courseSlug, key.lessonId)
            if (cachedLesson != null) {
                lessonDao.insertLesson(cachedLesson.copy("revoked", System.currentTimeMillis()))
            }
            throw OfflineDownloadException("lesson_revoked")
        }
        val (unit, lesson, position) = match
        lessonDao.insertLesson(
            OfflineLessonEntity(
                key.accountId,
                key.courseSlug,
                lesson.lessonId,
                unit.id,
                unit.number,
                unit.title,
                position,
                lesson.title,
                lesson.duration,
                lesson.status,
                lesson.isComplete,
                System.currentTimeMillis(),
            ),
        )
        // This runs after the course and lesson rows are written above, so it judges the freshly
        // fetched data.
        checkAccess(key)?.let { throw OfflineDownloadException(it) }
        if (!setOf("available", "complete").contains(lesson.status.trim().lowercase())) {
            throw OfflineDownloadException("lesson_locked")
        }
        // The resource must match the spec on both the normalized HTTPS URL and the resolved
        // content kind. A server entry with an unknown kind or an unsafe URL never matches.
        val resource = (lesson.downloadResources as? List<*>).orEmpty().filterIsInstance<LessonDownloadResource>().firstOrNull { item ->
            val itemUrl = UrlUtils.normalizeHttpsUrl(item.url) ?: return@firstOrNull false
            val itemType = resolveResourceType(item.kind, item.label, item.url)
            itemType != null && itemUrl == spec.sourceUrl && itemType == spec.contentKind
        } ?: throw OfflineDownloadException("resource_not_authorized")
        val safeUrl = UrlUtils.normalizeHttpsUrl(resource.url) ?: throw OfflineDownloadException("unsafe_or_invalid_url")
        val title = resource.label.trim()
        return spec.copy(if (title.isBlank()) spec.label else title, safeUrl)
    }

    /**
     * Re-queues the row with a "wifi_required" code and asks WorkManager to retry later.
     */
    private suspend fun enqueueWaitingForWifi(
        key: DownloadWorkKey,
        spec: OfflineDownloadSpec,
        expectedBytes: Long,
    ): Result {
        val existingBytes = existingBytes(spec).coerceAtLeast(0L)
        // A total is kept only when it is positive and not smaller than the bytes on disk. An
        // expected 1000 bytes with 2000 on disk stores -1 instead.
        val totalBytes = expectedBytes.takeIf { it > 0L && it >= existingBytes } ?: -1L
        resourceDao.updateResource(
            key.accountId,
            key.courseSlug,
            key.lessonId,
            key.resourceId,
            "queued",
            existingBytes,
            totalBytes,
            "wifi_required",
            System.currentTimeMillis(),
        )
        return Result.retry()
    }

    private fun foregroundInfo(spec: OfflineDownloadSpec): ForegroundInfo {
        val context = applicationContext
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from Android 8.0. Creating a channel that already exists
        // leaves it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    "sample_academy_offline_downloads",
                    "Offline lesson downloads",
                    NotificationManager.IMPORTANCE_LOW,
                ),
            )
        }
        val notification = NotificationCompat.Builder(context, "sample_academy_offline_downloads")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("Sample Academy")
            .setContentText("Downloading lesson for offline use")
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setSilent(true)
            .build()
        val hash = spec.resourceId.hashCode()
        // abs(Int.MIN_VALUE) is still negative, so that hash maps to 1. A hash of 0 is raised to
        // 1, and a hash of -42 gives 42.
        val notificationId = (if (hash == Int.MIN_VALUE) 1 else abs(hash)).coerceAtLeast(1)
        // From Android 10 the foreground service type must be given. Data sync is used for this
        // download.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(notificationId, notification)
        }
    }

    companion object {
        /**
         * Only these status codes are treated as redirects by executeFollowingRedirects. Any other
         * status is returned to the caller as the final response.
         */
        val redirectCodes = setOf(301, 302, 303, 307, 308)

        // Redirects are followed by hand so every hop can be checked before it is requested.
        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .dns(SafeDns())
            .followRedirects(false)
            .followSslRedirects(false)
            .build()
    }
}
