package app.session

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import fileprovider.FilePathStrategy
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallUpdateAction(private val file: File, private val host: UpdateCoordinator, private val update: NativeAndroidRelease) {
    suspend fun run() {
        // Validation runs off the main thread. A failed check deletes the download and clears the
        // pending flag so it is never offered again.
        val validation = withContext(Dispatchers.IO) { validateDownload(file, update, host) }
        if (!validation.valid) {
            file.delete()
            host.store.clearUpdatePending()
            host.setState(host.getState().copy(isChecking = false, progress = 0, error = errorMessageFor(validation.code)))
            return
        }
        // Without the unknown-apps permission, the file is kept and its path and version saved so
        // install can resume after returning from settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !host.activity.packageManager.canRequestPackageInstalls()) {
            host.store.prefs.edit().putString("update_pending_path", file.absolutePath).putInt("update_pending_version", update.versionCode).apply()
            host.setState(host.getState().copy(isChecking = false, progress = 0, error = "Install unknown apps ကို Campus Learn အတွက် Allow လုပ်ပြီး ပြန်လာပါ။"))
            host.activity.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, android.net.Uri.parse("package:${host.activity.packageName}")))
            return
        }
        // Install only files that still resolve below FileProvider's private updates root.
        val activity = host.activity
        val updatesDir = File(activity.cacheDir, "updates").canonicalFile
        val installFile = runCatching { file.canonicalFile }.getOrNull()
        // The canonical path must sit directly in cache/updates. A symlink, a ".." segment or a
        // nested subfolder resolves elsewhere and is rejected.
        if (installFile?.parentFile != updatesDir || !installFile.isFile) {
            installFile?.delete(); host.store.clearUpdatePending()
            host.setState(host.getState().copy(isChecking = false, progress = 0, error = "Verified update file is unavailable."))
            return
        }
        val provider = FileProvider.getPathStrategy(activity, "${activity.packageName}.updates")
        val path = try {
            installFile.canonicalPath
        } catch (e: IOException) {
            throw IllegalArgumentException("Failed to resolve canonical path for $installFile")
        }
        // If several roots contain the path, the longest one wins, so the most specific configured
        // root names the URI.
        val root = provider.roots.entries.filter { FilePathStrategy.isUnderRoot(path, it.value.path) }
            .maxByOrNull { it.value.path.length }
            ?: throw IllegalArgumentException("Failed to find configured root that contains $path")
        // Drop the root prefix and its separator. Root "/x/updates" with path "/x/updates/a.apk"
        // gives "a.apk". A root ending in "/" already includes the separator.
        val relative = root.value.path.let { if (it.endsWith("/")) path.substring(it.length) else path.substring(it.length + 1) }
        // The root name is fully encoded. In the relative path "/" is left as is, so subfolders
        // stay path segments.
        val encoded = "${Uri.encode(root.key)}/${Uri.encode(relative, "/")}"
        val uri = Uri.Builder().scheme("content").authority(provider.authority).encodedPath(encoded).build()
        // Pending state is cleared before the installer opens, so a later resume will not
        // reinstall this file.
        host.store.clearUpdatePending()
        host.setState(NativeUpdateUiState())
        // Without the read grant the installer cannot open the content URI.
        activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
