package app.session

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Follows the app update download (AppUpdateDownloadWorker) started by the "Download update" button
 * (FocusUpdateAction kind 11): progress while it runs, then the install of the downloaded APK, or
 * the failure. selfRef holds this observer, which removes itself once the work has finished.
 */
class UpdateStateObserver(
    private val coordinator: UpdateCoordinator,
    private val liveData: MediatorLiveData<WorkInfo>,
    private val selfRef: Ref.ObjectRef<*>,
    private val release: NativeAndroidRelease,
) : Observer<WorkInfo> {
    override fun onChanged(value: WorkInfo) {
        when (value.state) {
            WorkInfo.State.RUNNING -> coordinator.setState(
                coordinator.getState().copy(isDownloading = true, progress = value.progress.getInt("progress", 0)),
            )
            WorkInfo.State.SUCCEEDED -> {
                stopObserving()
                val path = value.outputData.getString("apk_path").orEmpty()
                coordinator.setState(coordinator.getState().copy(isDownloading = false, progress = 100, error = ""))
                // InstallUpdateAction validates the file and reports its own failures in the state.
                coordinator.activity.lifecycleScope.launch { InstallUpdateAction(File(path), coordinator, release).run() }
            }
            WorkInfo.State.FAILED -> {
                stopObserving()
                val code = value.outputData.getString("error").orEmpty()
                val message = if (code == "network_failed") "The update could not be downloaded. Please try again." else errorMessageFor(code)
                coordinator.setState(coordinator.getState().copy(isDownloading = false, progress = 0, error = message))
            }
            WorkInfo.State.CANCELLED -> {
                stopObserving()
                coordinator.setState(coordinator.getState().copy(isDownloading = false, progress = 0))
            }
            else -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun stopObserving() {
        (selfRef.element as? Observer<WorkInfo>)?.let { liveData.removeObserver(it) }
    }
}
