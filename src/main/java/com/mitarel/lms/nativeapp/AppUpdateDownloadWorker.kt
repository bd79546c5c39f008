/*
 * Downloads an app update APK in the background and returns its cached path only after it passes
 * every check. The input data is validated first. The file is then streamed from the API base URL
 * into a .part file while its size is capped and its SHA-256 is computed. After that, the part
 * file is moved to its final name and its signature is verified. Each rejection goes through
 * createFailureResult with an error code, while unexpected exceptions are retried on early
 * attempts.
 */
package com.mitarel.lms.nativeapp

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import app.session.InvalidSizeException
import app.session.verifyApkSignature

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import java.io.File
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.TimeUnit

class AppUpdateDownloadWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {
        val downloadPath = inputData.getString("url").orEmpty()
        val expectedSize = inputData.getLong("size", 0L)
        val expectedSha256 = inputData.getString("sha256").orEmpty().lowercase(Locale.US)
        val expectedSigner = inputData.getString("signer_sha256").orEmpty().lowercase(Locale.US)
        val versionCode = inputData.getInt("version_code", 0)
        val currentVersionCode = inputData.getInt("current_version_code", 0)
        // Rejects the job before any network use. The path must name a single /downloads/ file
        // ending in .apk, the size must be from 1 byte to 100 MiB, both hashes must be 64 hex
        // digits, and the version must be newer. For example, version 12 against current 12 fails
        // with invalid_release.
        if (!APK_URL_PATTERN.matches(downloadPath) || ".." in downloadPath || expectedSize !in 1L..104857600L || !SHA256_PATTERN.matches(expectedSha256) || !SHA256_PATTERN.matches(expectedSigner) || versionCode <= currentVersionCode) return createFailureResult("invalid_release")
        val updateDirectory = File(applicationContext.cacheDir, "updates").apply { mkdirs() }
        val target = File(updateDirectory, "Sample-LMS-v$versionCode.apk")
        val partial = File(updateDirectory, "${target.name}.part").apply { delete() }
        try {
            val requestUrl = Request.Builder().apply { url("${app.session.ApiClient.baseUrl}$downloadPath"); header("Accept", "application/vnd.android.package-archive, application/octet-stream"); header("User-Agent", "SampleLMS-Android-Updater"); get() }.build()
            return httpClient.newCall(requestUrl).execute().use { result ->
                // Only responses served from the expected host are accepted.
                if (!result.isSuccessful || result.request.url.host != app.session.ApiClient.baseUrl.toHttpUrl().host) return createFailureResult("download_failed")
                val mimeType = result.header("Content-Type").orEmpty().substringBefore(';').trim().lowercase(Locale.US)
                if (mimeType !in allowedMimeTypes) return createFailureResult("invalid_mime")
                val body = result.body
                val contentLength = body?.contentLength() ?: -1L
                // A length of -1 means unknown and skips the equality test, leaving the stream
                // loop to enforce the size. A known length must equal expectedSize exactly.
                if (contentLength > 104857600L || contentLength >= 0L && contentLength != expectedSize) return createFailureResult("invalid_size")
                if (body == null) return createFailureResult("empty_download")
                val digest = MessageDigest.getInstance("SHA-256")
                var totalBytes = 0L
                // Each chunk is counted, hashed and written, and reading past expectedSize or 100
                // MiB throws InvalidSizeException. Progress is capped at 99, so 250 of 1000 bytes
                // reports 25, and 100 is set only after verification.
                body.byteStream().use { input -> partial.outputStream().use { output -> val buffer = ByteArray(65536); while (true) { val read = input.read(buffer); if (read < 0) break; totalBytes += read; if (totalBytes > 104857600L || totalBytes > expectedSize) throw InvalidSizeException(); digest.update(buffer, 0, read); output.write(buffer, 0, read); val boundedProgress = totalBytes.times(100L).div(expectedSize).toInt().coerceIn(0, 99); setProgress(workDataOf("progress" to boundedProgress)) } } }
                if (totalBytes != expectedSize) return createFailureResult("verification_failed")
                // Each byte becomes two lowercase hex digits, matching the lowercased expected
                // hash.
                if (digest.digest().joinToString("") { "%02x".format(it) } != expectedSha256) return createFailureResult("verification_failed")
                if (target.exists() && !target.delete()) return createFailureResult("cache_replace_failed")
                // If renaming fails, the bytes are copied to the target and the part file is
                // removed.
                if (!partial.renameTo(target)) { partial.copyTo(target); partial.delete() }
                val signatureResult = verifyApkSignature(applicationContext, target, "com.mitarel.lms", versionCode, currentVersionCode, expectedSigner)
                // A rejected signature deletes the renamed APK and reports the verifier's own
                // code.
                if (!signatureResult.valid) { target.delete(); return createFailureResult(signatureResult.code) }
                setProgress(workDataOf("progress" to 100))
                Result.success(workDataOf("apk_path" to target.absolutePath, "version_code" to versionCode))
            }
        } catch (exception: InvalidSizeException) { partial.delete(); target.delete(); return createFailureResult(exception.message.orEmpty()) } catch (exception: Exception) { partial.delete(); target.delete(); return if (runAttemptCount < 2) Result.retry() else createFailureResult("network_failed") }
    }

    private fun createFailureResult(errorCode: String): Result {
        // Removes every .part file in the updates directory, not only this job's file.
        File(applicationContext.cacheDir, "updates").listFiles()?.filter { it.name.endsWith(".part") }?.forEach { it.delete() }
        return Result.failure(workDataOf("error" to errorCode))
    }

    private val httpClient = OkHttpClient.Builder().apply { connectTimeout(20L, TimeUnit.SECONDS); readTimeout(60L, TimeUnit.SECONDS); followRedirects(false); followSslRedirects(false) }.build()

    companion object {
        // Accepts only lowercase hex, which is why both hashes are lowercased when they are read.
        private val SHA256_PATTERN = Regex("^[a-f0-9]{64}$")
        private val APK_URL_PATTERN = Regex("^/downloads/[A-Za-z0-9._-]+\\.apk$")
        private val allowedMimeTypes = setOf("application/vnd.android.package-archive", "application/octet-stream")
    }
}
