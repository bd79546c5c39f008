/*
 * Rechecks a saved update file against the server manifest before installing. The manifest is
 * fetched on IO, and a versionCode other than expectedVersion throws. Any failure, network errors
 * included, deletes the file, clears the pending marker and shows an error. On a match
 * InstallUpdateAction runs with the fresh release.
 */
package app.session

import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyUpdateAction(private val host: UpdateCoordinator, private val expectedVersion: Int, private val path: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val payload = withContext(Dispatchers.IO) { host.api.fetchUpdateManifest() }
            if (payload.release.versionCode != expectedVersion) throw IllegalStateException("stale_update")
            val file = File(path)
            val release = payload.release
            // Launched in the activity's lifecycleScope, so the install runs apart from this
            // coroutine and its failures are not caught here.
            host.activity.lifecycleScope.launch { InstallUpdateAction(file, host, release).run() }
        } catch (cause: Exception) {
            File(path).delete()
            host.store.clearUpdatePending()
            host.setState(host.getState().copy(isChecking = false, progress = 0, error = "Saved update is no longer valid. Please download it again."))
        }
    }
}
