/*
 * Downloads one live-session recording to app storage as a WorkManager coroutine job that runs in
 * the foreground, and keeps the recording's database row in step with each outcome. doWork checks
 * the input ids, skips missing or already saved recordings, waits for an allowed network, gets a
 * download URL through the stored session and hands off to downloadWithFallback. That method
 * resumes a partial file when saved resume metadata and the server's reply agree. For a fresh
 * download from a host that DriveUrlUtils.isDriveHost accepts, it may switch to the DRIVE_PREVIEW
 * provider when the direct response is refused or does not look like video. downloadFrom streams
 * into a part file, checks length and content, then moves it to the final file, and every failure
 * becomes a queued, failed or retry result with a short code stored on the row.
 */
package com.mitarel.lms.offline

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.StatFs
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.session.ApiClient
import app.session.ApiException
import app.session.SessionStore
import connectivity.isNetworkAllowed
import app.offline.OfflineLiveRecordingEntity
import app.offline.OfflineStorage
import app.offline.LiveRecordingWorkKey
import app.offline.ContentKind
import app.offline.NetworkMode
import app.offline.DrivePreviewFallbackException
import app.offline.ProviderKind
import offlinedata.ProviderResolveException
import app.offline.DriveUrlUtils
import app.offline.OfflineDownloadException
import app.offline.OfflineDownloadSpec
import offlinedata.ProviderRequest
import app.offline.OfflineResumeMetadata
import app.offline.ResumeMetadataStore
import app.offline.ResumeValidators
import offlinedata.UnsafeDnsTargetException
import app.offline.UrlUtils
import contentcheck.validateContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import mapping.toDownloadTarget
import media.hasVideoSignature
import network.ProviderResolver
import network.SafeDns
import notifications.liveRecordingChannel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import app.offline.NetworkMonitor
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class LiveRecordingDownloadWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(appContext, workerParameters) {
    /**
     * Row store for recordings; every state change below goes through it, keyed by account id,
     * course slug and recording id.
     */
    val liveRecordingDao = OfflineDatabase.getInstance(appContext).liveRecordingDao()
    /**
     * Resolves part, final and stored relative paths, and gives the volume root used for the
     * free-space check.
     */
    val recordingFiles = OfflineStorage(appContext)
    private val sessionStore = SessionStore(appContext, 0)
    private val networkMonitor = NetworkMonitor
    private val providerSelector = ProviderResolver()
    private val accessTokenService = ApiClient()

    override suspend fun doWork(): Result {
        val data = inputData
        val accountId = data.getString("accountId") ?: ""
        val courseSlug = data.getString("courseSlug") ?: ""
        val sessionId = data.getString("sessionId") ?: ""
        val recordingId = data.getString("recordingId") ?: ""
        val policy = NetworkMode.fromValue(data.getString("networkMode"))
        // A blank value for any of the four ids fails the work at once, with no row update,
        // because without them there is no row to update; a missing networkMode value is passed to
        // NetworkMode.fromValue as null.
        val key = LiveRecordingWorkKey(accountId, courseSlug, sessionId, recordingId, policy)
            .takeUnless { accountId.isBlank() || courseSlug.isBlank() || sessionId.isBlank() || recordingId.isBlank() }
            ?: return Result.failure()
        // A row that no longer exists means there is nothing left to fetch, so the work ends as
        // success rather than failure.
        val recording = liveRecordingDao.findRecording(key.accountId, key.courseSlug, key.recordingId) ?: return Result.success()
        if (recording.state == "available") {
            // An "available" row counts as done only if its stored path resolves to an existing,
            // non-empty file; otherwise the recording is fetched again.
            val localFile = recordingFiles.resolveSafe(recording.localRelativePath)?.takeIf { it.isFile && it.length() > 0L }
            if (localFile != null && localFile.isFile) {
                return Result.success()
            }
        }
        // If the current network does not meet the job's network mode, the row goes back to queued
        // with "wifi_required" and WorkManager retries later.
        if (!isNetworkAllowed(key.networkMode, networkMonitor.currentNetwork(applicationContext))) {
            return markQueued(key, recording, "wifi_required")
        }

        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(liveRecordingChannel())
        }
        val notification = NotificationCompat.Builder(applicationContext, "mitarel_lms_live_recordings")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("Study Hub")
            .setContentText("Saving live recording for offline study")
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setSilent(true)
            .build()
        // Derives a positive notification id from the recording id so each recording gets its own
        // notification; abs(Int.MIN_VALUE) stays negative, so that value maps to 1, and a hash of
        // 0 is raised to 1 by coerceAtLeast. Example: a hash of -42 gives 42.
        val notificationId = recording.recordingId.hashCode()
            .let { if (it == Int.MIN_VALUE) 1 else abs(it) }
            .coerceAtLeast(1)
        // On Android Q and later the foreground service must declare a type, here data sync; older
        // versions take no type.
        val foregroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(notificationId, notification)
        }
        setForeground(foregroundInfo)

        // Marks the row as downloading with its last known byte counts and an empty error code
        // before any network work, so the UI shows activity during URL resolution.
        liveRecordingDao.updateProgress(
            key.accountId,
            key.courseSlug,
            key.recordingId,
            "downloading",
            recording.downloadedBytes,
            recording.totalBytes,
            "",
            System.currentTimeMillis(),
        )

        // Each exception type becomes a row state and a Result: unusable input or content fails,
        // transient network trouble retries, and cancellation is rethrown.
        return try {
            val url = resolveDownloadUrl(key)
            val target = recording.toDownloadTarget(url)
            withContext(Dispatchers.IO) { downloadWithFallback(target, key) }
            Result.success()
        } catch (cancel: CancellationException) {
            // Record the interruption even though the coroutine is being cancelled.
            withContext(NonCancellable + Dispatchers.IO) {
                // The row is read again because downloadFrom may have stored newer byte counts
                // since the work started.
                val current = liveRecordingDao.findRecording(key.accountId, key.courseSlug, key.recordingId)
                liveRecordingDao.updateProgress(
                    key.accountId,
                    key.courseSlug,
                    key.recordingId,
                    "queued",
                    current?.downloadedBytes ?: 0L,
                    current?.totalBytes ?: -1L,
                    "",
                    System.currentTimeMillis(),
                )
            }
            // Rethrowing lets WorkManager see the cancellation instead of a success or failure
            // result.
            throw cancel
        } catch (error: ApiException) {
            // Status mapping from the URL request: 403 marks the recording unavailable with
            // "access_revoked"; 404 and 410 do the same with "recording_unavailable"; 401 asks for
            // sign-in; 408, 429 and 500 and above retry; any other code, e.g. 400, fails as
            // "authorization_failed".
            val code = error.statusCode
            if (code !in setOf(403, 404, 410)) {
                return when {
                    code == 401 -> markFailed(key, "sign_in_required")
                    code != 408 && code != 429 && code < 500 -> markFailed(key, "authorization_failed")
                    else -> scheduleRetry(key, "authorization_retry")
                }
            }
            liveRecordingDao.markUnavailable(key.accountId, key.courseSlug, key.recordingId, System.currentTimeMillis())
            markFailed(key, if (code == 403) "access_revoked" else "recording_unavailable")
        } catch (error: OfflineDownloadException) {
            markFailed(key, error.code)
        } catch (error: UnsafeDnsTargetException) {
            markFailed(key, "unsafe_dns_target")
        } catch (error: IOException) {
            // Plain I/O errors, including the "network_paused" and "Incomplete recording" errors
            // thrown in downloadFrom and provider 408, 429 or 5xx replies, are treated as
            // transient.
            scheduleRetry(key, "network_retry")
        } catch (error: Exception) {
            markFailed(key, "download_failed")
        }
    }

    /**
     * Decides whether to resume, which provider to use and whether a fallback is allowed, then
     * runs downloadFrom once or twice.
     */
    internal suspend fun downloadWithFallback(
        target: OfflineDownloadSpec,
        key: LiveRecordingWorkKey,
    ) {
        val partFile = recordingFiles.partFile(target)
        val metadataStore = ResumeMetadataStore(partFile)
        // The resume offset is the size of any existing part file.
        var offset = partFile.takeIf { it.isFile }?.length() ?: 0L
        val metadata = metadataStore.readResumeMetadata(target.sourceUrl, ProviderKind.DIRECT)
        // A part file without readable resume metadata cannot be validated against the server, so
        // it is discarded and the download starts from byte 0.
        if (offset > 0L && metadata == null) {
            partFile.delete()
            metadataStore.deleteResumeFiles()
            offset = 0L
        }
        // A resumed download keeps the provider recorded in its metadata, so a file started
        // through the preview provider is continued through it.
        val resolvedProvider = metadata?.providerKind ?: ProviderKind.DIRECT
        // A fresh direct download may fall back to the preview provider if the direct link does not serve a file.
        val canFallBack = offset == 0L && resolvedProvider == ProviderKind.DIRECT && DriveUrlUtils.isDriveHost(target.sourceUrl)
        try {
            val source = resolveSource(target, resolvedProvider)
            downloadFrom(target, key, source, offset, metadata, canFallBack)
        } catch (fallback: DrivePreviewFallbackException) {
            // A fallback signal is only acted on when it was allowed; otherwise it is reported as
            // a non-file response.
            if (!canFallBack) {
                throw OfflineDownloadException("provider_returned_non_file")
            }
            // The preview download starts clean from byte 0 with no metadata and probing off, so
            // it cannot trigger a second fallback.
            partFile.delete()
            metadataStore.deleteResumeFiles()
            val source = resolveSource(target, ProviderKind.DRIVE_PREVIEW)
            downloadFrom(target, key, source, 0L, null, false)
        }
    }

    /**
     * Turns a provider resolution error into an OfflineDownloadException with the same code, which
     * doWork records as a failure.
     */
    private fun resolveSource(
        target: OfflineDownloadSpec,
        provider: ProviderKind,
    ): ProviderRequest =
        try {
            providerSelector.resolve(target, provider)
        } catch (error: ProviderResolveException) {
            throw OfflineDownloadException(error.code)
        }

    /**
     * Performs one HTTP download into the part file. probeDirect is true only when
     * downloadWithFallback allows a fallback, and it enables the checks that throw
     * DrivePreviewFallbackException.
     */
    private suspend fun downloadFrom(
        target: OfflineDownloadSpec,
        key: LiveRecordingWorkKey,
        source: ProviderRequest,
        offset: Long,
        metadata: OfflineResumeMetadata?,
        probeDirect: Boolean,
    ) {
        val files = recordingFiles
        val partFile = files.partFile(target)
        val finalFile = files.finalFile(target)
        val metadataStore = ResumeMetadataStore(partFile)
        var startOffset = offset
        val provider = source.kind
        var response = followRedirects(buildRequest(source, startOffset, metadata))
        // Resuming needs all four: a non-zero offset, a 206 reply, saved metadata, and
        // ResumeValidators agreeing that the reply's headers match that metadata.
        val resumed = startOffset > 0L && response.code == 206 && metadata != null &&
            ResumeValidators.validateResume(startOffset, metadata, response.headers)
        // A server that ignores the range or replies with a changed file would otherwise have new
        // bytes appended to old ones, so the part file and metadata are dropped and a plain
        // request is sent.
        if (startOffset > 0L && !resumed) {
            // The partial download cannot be continued; start over from the first byte.
            response.close()
            partFile.delete()
            metadataStore.deleteResumeFiles()
            response = followRedirects(buildRequest(source, 0L, null))
            startOffset = 0L
        }
        response.use { active ->
            val code = active.code
            // On a probing direct download, 403 or 429 signals a fallback before checkResponse
            // would turn them into a failure or a retry.
            if (probeDirect && provider == ProviderKind.DIRECT && code in setOf(403, 429)) {
                throw DrivePreviewFallbackException()
            }
            checkResponse(active)
            // A fresh download must not append to leftover bytes, so any part file still on disk
            // is removed.
            if (!resumed && partFile.exists()) {
                partFile.delete()
            }
            val contentRange = if (code == 206) {
                ResumeValidators.parseContentRange(active.header("Content-Range"))
            } else {
                null
            }
            // A 206 reply to a fresh request must start at byte 0; a range starting elsewhere
            // would leave a gap at the start of the file.
            if (contentRange != null && !resumed && contentRange.start != 0L) {
                throw OfflineDownloadException("invalid_content_range")
            }
            val body = active.body ?: throw IOException("Empty recording response")
            val contentLength = body.contentLength()
            // Expected size comes from the Content-Range total when present, else the offset plus
            // the body length. Example: a resume at 4,000,000 with a 6,000,000-byte body and no
            // parsable range expects 10,000,000; an unknown length gives -1, which skips the
            // completeness check.
            val expectedTotal = contentRange?.totalBytes ?: if (contentLength >= 0L) startOffset + contentLength else -1L
            if (contentLength > 0L) {
                // Keep an 8 MiB safety margin on the storage volume.
                if (StatFs(files.root.path).availableBytes < contentLength + 8_388_608L) {
                    throw OfflineDownloadException("insufficient_storage")
                }
            }
            val input = body.byteStream()
            val prefix: ByteArray
            if (!resumed && probeDirect && provider == ProviderKind.DIRECT) {
                // Peek at the first bytes to make sure the direct link really serves a video.
                val probe = ByteArray(64)
                var filled = 0
                while (filled < 64) {
                    val read = input.read(probe, filled, 64 - filled)
                    if (read < 0) {
                        break
                    }
                    filled += read
                }
                // These already-consumed bytes are written to the file first, so no data is lost
                // by the peek.
                prefix = probe.copyOf(filled)
                val probeCheck = validateContent(ContentKind.VIDEO, active.header("Content-Type"), prefix)
                val looksLikeVideo = hasVideoSignature(prefix)
                if (probeDirect && provider == ProviderKind.DIRECT && (!probeCheck.isValid || !looksLikeVideo)) {
                    throw DrivePreviewFallbackException()
                }
            } else {
                prefix = ByteArray(0)
            }
            // A fresh download saves validators from the new reply; if none can be built or saving
            // fails, the resume files are removed, so a later run restarts rather than resumes
            // blindly.
            if (!resumed) {
                val fresh = ResumeValidators.buildValidator(target.sourceUrl, active.headers, provider)
                if (fresh == null || !metadataStore.writeResumeMetadata(fresh)) {
                    metadataStore.deleteResumeFiles()
                }
            }
            var downloadedBytes = if (resumed) startOffset else 0L
            var lastProgressBytes = downloadedBytes
            // Opens the part file in append mode only when resuming.
            FileOutputStream(partFile, resumed).use { output ->
                input.use {
                    if (prefix.isNotEmpty()) {
                        output.write(prefix)
                        downloadedBytes += prefix.size.toLong()
                    }
                    val buffer = ByteArray(65536)
                    while (true) {
                        // The network policy is checked before each 64 KiB read, so moving to a
                        // disallowed network stops the transfer with an IOException that doWork
                        // turns into a retry.
                        if (!isNetworkAllowed(key.networkMode, networkMonitor.currentNetwork(applicationContext))) {
                            throw IOException("network_paused")
                        }
                        val read = input.read(buffer)
                        if (read < 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                        downloadedBytes += read.toLong()
                        // Progress is written at most once per 512 KiB (524,288 bytes) to limit
                        // database writes.
                        if (downloadedBytes - lastProgressBytes >= 524288L) {
                            liveRecordingDao.updateProgress(
                                key.accountId,
                                key.courseSlug,
                                key.recordingId,
                                "downloading",
                                downloadedBytes,
                                expectedTotal,
                                "",
                                System.currentTimeMillis(),
                            )
                            lastProgressBytes = downloadedBytes
                        }
                    }
                    // Forces written bytes to storage before the size and content checks and the
                    // move.
                    output.fd.sync()
                }
            }
            // A known size that does not match the bytes written, e.g. a connection closed early,
            // is treated as a transient failure.
            if (expectedTotal > 0L && downloadedBytes != expectedTotal) {
                throw IOException("Incomplete recording")
            }
            // Validation reads the file's own first bytes, up to 64, so a resumed file is checked
            // from its real start rather than the new reply.
            val header = ByteArray(minOf(partFile.length(), 64L).toInt())
            RandomAccessFile(partFile, "r").use { it.readFully(header) }
            val mediaCheck = validateContent(ContentKind.VIDEO, active.header("Content-Type"), header)
            if (!mediaCheck.isValid) {
                throw OfflineDownloadException(mediaCheck.failureCode)
            }
            if (finalFile.exists() && !finalFile.delete()) {
                throw IOException("Could not replace recording")
            }
            // If renaming fails, the file is copied and the part file removed instead.
            if (!partFile.renameTo(finalFile)) {
                partFile.copyTo(finalFile)
                partFile.delete()
            }
            // Resume metadata is removed only after the final file is in place, then the row is
            // stored with its path, MIME type and sizes; a total of 0 or less falls back to the
            // final file's length.
            metadataStore.deleteResumeFiles()
            liveRecordingDao.upsertRecording(
                key.accountId,
                key.courseSlug,
                key.recordingId,
                files.relativePathOf(finalFile),
                mediaCheck.mimeType,
                finalFile.length(),
                expectedTotal.takeIf { it > 0L } ?: finalFile.length(),
                System.currentTimeMillis(),
            )
        }
    }

    /**
     * Without a stored session the method throws a 401 ApiException, which doWork maps to
     * "sign_in_required".
     */
    private suspend fun resolveDownloadUrl(key: LiveRecordingWorkKey): String {
        val stored = sessionStore.restoreSession() ?: throw ApiException(401, "sign_in_required", "Sign in required.")
        // The session must belong to the account the job was queued for, both before and after a
        // token refresh.
        checkAccountMatch(stored.userId, key.accountId)
        val response = try {
            accessTokenService.requestWithSessionAndId(stored.accessToken, key.recordingId)
        } catch (error: ApiException) {
            // Only a 401 with a non-blank refresh token leads to a single refresh and retry;
            // anything else goes up to doWork's status mapping.
            if (error.statusCode != 401 || stored.refreshToken.isBlank()) throw error
            val refreshed = accessTokenService.refreshTokens(stored.refreshToken)
            checkAccountMatch(refreshed.userId, key.accountId)
            // The refreshed tokens are saved before the retried request, so they stay stored even
            // if that request then fails.
            sessionStore.saveSession(refreshed)
            accessTokenService.requestWithSessionAndId(refreshed.accessToken, key.recordingId)
        }
        // The returned URL must pass normalizeHttpsUrl; a null result fails the work with
        // "unsafe_or_invalid_url".
        return UrlUtils.normalizeHttpsUrl(response) ?: throw OfflineDownloadException("unsafe_or_invalid_url")
    }

    private fun checkAccountMatch(sessionAccountId: String, requestAccountId: String) {
        // Both ids are trimmed and compared as parsed UUIDs, so differences in letter case or
        // surrounding spaces do not matter; an id that does not parse counts as a mismatch.
        val sessionAccount = try { UUID.fromString(sessionAccountId.trim()) } catch (error: IllegalArgumentException) { null }
        val requestAccount = try { UUID.fromString(requestAccountId.trim()) } catch (error: IllegalArgumentException) { null }
        if (sessionAccount == null || requestAccount == null || sessionAccount != requestAccount) {
            throw OfflineDownloadException("account_mismatch")
        }
    }

    /**
     * Builds a GET request asking for the raw bytes, with no compression, so that byte offsets and
     * lengths match the file on disk.
     */
    private fun buildRequest(
        resolved: ProviderRequest,
        offset: Long,
        metadata: OfflineResumeMetadata?,
    ): Request {
        val builder = Request.Builder()
            .url(resolved.url)
            .header("Accept", "video/*,application/octet-stream;q=0.8")
            .header("Accept-Encoding", "identity")
            .header("User-Agent", "StudyHub-Android/3.6.22")
        resolved.headers.forEach(builder::header)
        // Example: offset 1,048,576 with metadata gives "bytes=1048576-" plus If-Range; offset 0
        // with alwaysRequestRange gives "bytes=0-"; otherwise DriveUrlUtils decides, and a null
        // result sends no Range header.
        val range = when {
            offset > 0L && metadata != null -> "bytes=$offset-"
            offset == 0L && resolved.alwaysRequestRange -> "bytes=0-"
            else -> DriveUrlUtils.rangeHeader(offset, resolved.url, metadata != null)
        }
        range?.let { builder.header("Range", it) }
        if (offset > 0L && metadata != null) {
            // With If-Range the server returns the whole file with 200 instead of 206 if the file
            // changed, which downloadFrom detects and restarts.
            builder.header("If-Range", metadata.validatorValue)
        }
        return builder.get().build()
    }

    /**
     * 401/403 and 404/410 are permanent failures, 408, 429 and 5xx become IOExceptions so the work
     * retries, and any other non-success code fails as provider_http_ plus the code, e.g.
     * provider_http_416.
     */
    private fun checkResponse(response: Response) {
        when {
            response.code in setOf(401, 403) -> throw OfflineDownloadException("provider_access_denied")
            response.code in setOf(404, 410) -> throw OfflineDownloadException("provider_file_missing")
            response.code == 408 || response.code == 429 || response.code >= 500 ->
                throw IOException("Provider unavailable")
            !response.isSuccessful -> throw OfflineDownloadException("provider_http_${response.code}")
        }
    }

    /**
     * Sends up to nine requests, following at most eight hops; each target must pass
     * UrlUtils.isValidUrl, and a relative Location is resolved against the URL that returned it.
     */
    private fun followRedirects(initial: Request): Response {
        var request = initial
        for (attempt in 0 until 9) {
            if (!UrlUtils.isValidUrl(request.url.toString())) throw OfflineDownloadException("unsafe_redirect")
            val response = httpClient.newCall(request).execute()
            if (response.code !in redirectCodes) return response
            val next = response.header("Location")?.let { response.request.url.resolve(it) }
            // Each redirect response is closed before the next request is made.
            response.close()
            if (attempt >= 8 || next == null || !UrlUtils.isValidUrl(next.toString())) {
                throw OfflineDownloadException("unsafe_redirect")
            }
            // Each hop is sent as a GET on the new URL and keeps the same headers, including any
            // Range and If-Range.
            request = request.newBuilder().url(next).get().build()
        }
        throw OfflineDownloadException("too_many_redirects")
    }

    private suspend fun scheduleRetry(
        key: LiveRecordingWorkKey,
        code: String,
    ): Result {
        // runAttemptCount starts at 0, so three retries are allowed and the fourth transient
        // failure becomes "network_failed".
        if (runAttemptCount >= 3) {
            return markFailed(key, "network_failed")
        }
        // Keeps the stored byte counts so the UI still shows partial progress while queued.
        val current = liveRecordingDao.findRecording(key.accountId, key.courseSlug, key.recordingId)
        liveRecordingDao.updateProgress(
            key.accountId,
            key.courseSlug,
            key.recordingId,
            "queued",
            current?.downloadedBytes ?: 0L,
            current?.totalBytes ?: -1L,
            code,
            System.currentTimeMillis(),
        )
        return Result.retry()
    }

    private suspend fun markQueued(
        key: LiveRecordingWorkKey,
        recording: OfflineLiveRecordingEntity,
        code: String,
    ): Result {
        // Uses the counts from the row loaded at the start of doWork, since no download has run
        // yet.
        liveRecordingDao.updateProgress(
            key.accountId,
            key.courseSlug,
            key.recordingId,
            "queued",
            recording.downloadedBytes,
            recording.totalBytes,
            code,
            System.currentTimeMillis(),
        )
        return Result.retry()
    }

    private suspend fun markFailed(
        key: LiveRecordingWorkKey,
        code: String,
    ): Result {
        // Reads the row again so the failed state keeps the latest byte counts.
        val current = liveRecordingDao.findRecording(key.accountId, key.courseSlug, key.recordingId)
        liveRecordingDao.updateProgress(
            key.accountId,
            key.courseSlug,
            key.recordingId,
            "failed",
            current?.downloadedBytes ?: 0L,
            current?.totalBytes ?: -1L,
            code,
            System.currentTimeMillis(),
        )
        // The failure code is also returned in the output data so observers of the work can read
        // it.
        return Result.failure(workDataOf("failureCode" to code))
    }

    internal companion object {
        /**
         * Status codes treated as redirects by followRedirects; other 3xx replies fall through to
         * checkResponse.
         */
        private val redirectCodes = setOf(301, 302, 303, 307, 308)

        // Redirects are followed manually so every hop can be checked.
        private val httpClient = OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .dns(SafeDns())
            .followRedirects(false)
            .followSslRedirects(false)
            .build()
    }
}
