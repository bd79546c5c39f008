/*
 * Runs an app update check: it marks the check as in progress, fetches the update manifest on the
 * IO dispatcher, records when the check happened and then decides eligibility from the release,
 * the device and any earlier dismissal. The result replaces the update state through the
 * UpdateCoordinator. A failure shows an error message only when showError is set.
 */
package app.session

import android.os.Build
import android.provider.Settings

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Checks for an app update and publishes the result to the update state. */
class UpdateCheckCoroutine(
    private val repository: UpdateCoordinator,
    private val showError: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val previous = repository.getState()
        // The flag is set and any old error is cleared before the fetch, so a new run does not
        // keep showing the previous error.
        repository.setState(previous.copy(isChecking = true, error = ""))
        try {
            val api = repository.api
            val release = withContext(Dispatchers.IO) { api.fetchUpdateManifest() }
            val store = repository.store
            // The check time is saved only after the manifest arrives, so a failed fetch does not
            // record a check.
            store.prefs.edit().putLong(
                "update_last_check_at",
                System.currentTimeMillis(),
            ).apply()
            val currentVersionCode = repository.currentVersionCode()
            val sdkInt = Build.VERSION.SDK_INT
            // A null ID is passed on as an empty string.
            val androidId = Settings.Secure.getString(repository.activity.contentResolver, "android_id")
            // When no version was ever dismissed, the stored defaults of 0 are used.
            val eligible = AppUpdateEligibility.isEligibleForUpdate(
                release,
                currentVersionCode,
                sdkInt,
                androidId ?: "",
                store.prefs.getInt("update_dismissed_version", 0),
                store.prefs.getLong("update_dismissed_at", 0L),
                System.currentTimeMillis(),
            )
            if (eligible) {
                repository.setState(NativeUpdateUiState(release.release, false, false, 0, ""))
            } else {
                repository.setState(NativeUpdateUiState(null, "", 17))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // With showError false, the failure leaves the error empty and only isChecking and the
            // release fields are reset.
            repository.setState(NativeUpdateUiState(
                null, false, false, 0, if (showError) "Update information could not be loaded." else "",
            ))
        }
    }
}
