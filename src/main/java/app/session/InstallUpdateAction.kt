/*
 * Installs a downloaded update APK in stages. It first checks the signature and version code on
 * the IO dispatcher. On Android 8 and later it then checks the unknown-sources install permission.
 * Next it confirms the file still sits directly in cache/updates. Finally it hands a FileProvider
 * content URI to the system package installer. Each failed stage stops the run and writes a reset
 * UI state with an error. When permission is missing, it stores the path and version in
 * preferences before opening settings.
 */
package app.session

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallUpdateAction(private val file: File, private val host: UpdateCoordinator, private val update: NativeAndroidRelease) {
    suspend fun run() {
        val validation = withContext(Dispatchers.IO) {
            // The check receives the installed package name, the new and current version codes and
            // the expected signer digest; a result with valid false carries a code that
            // errorMessageFor turns into text.
            verifyApkSignature(host.activity, file, host.activity.packageName, update.versionCode, host.currentVersionCode(), update.signerSha256)
        }
        if (!validation.valid) {
            // A rejected file is deleted and the pending marker cleared, so the same APK is not
            // offered again.
            file.delete()
            host.store.clearUpdatePending()
            host.setState(host.getState().copy(isChecking = false, progress = 0, error = errorMessageFor(validation.code)))
            return
        }
        // canRequestPackageInstalls exists only from API 26, so older releases skip straight to
        // the path check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !host.activity.packageManager.canRequestPackageInstalls()) {
            // apply writes asynchronously; the saved path and version are what a later run needs
            // to find this file after the user returns from settings.
            host.store.prefs.edit().putString("update_pending_path", file.absolutePath).putInt("update_pending_version", update.versionCode).apply()
            host.setState(host.getState().copy(isChecking = false, progress = 0, error = "Install unknown apps ကို Campus Learn အတွက် Allow လုပ်ပြီး ပြန်လာပါ။"))
            host.activity.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, android.net.Uri.parse("package:${host.activity.packageName}")))
            return
        }
        // Install only files that still resolve below FileProvider's private updates root.
        val activity = host.activity
        // canonicalFile resolves "..", so cache/updates/../x.apk becomes cache/x.apk, whose parent
        // is not updatesDir, and it is rejected.
        val updatesDir = File(activity.cacheDir, "updates").canonicalFile
        // canonicalFile can throw IOException; a null result then fails the check below.
        val installFile = runCatching { file.canonicalFile }.getOrNull()
        if (installFile?.parentFile != updatesDir || !installFile.isFile) {
            installFile?.delete(); host.store.clearUpdatePending()
            host.setState(host.getState().copy(isChecking = false, progress = 0, error = "Verified update file is unavailable."))
            return
        }
        // The content URI under the FileProvider root configured for cache/updates.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.updates", installFile)
        host.store.clearUpdatePending()
        host.setState(NativeUpdateUiState(null, "", 17))
        // The grant flag lets the installer read the content URI without file access of its own.
        activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}

/** The message for a failed check of a downloaded update (codes of verifyApkSignature). */
internal fun errorMessageFor(code: String): String = when (code) {
    "apk_missing" -> "The downloaded update is missing. Please download it again."
    "not_newer" -> "This update is not newer than the installed app."
    else -> "The downloaded update could not be verified. Please download it again."
}
