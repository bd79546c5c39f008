package app.session

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.offline.NetworkMonitor
import app.offline.OfflineDownloadSpec
import app.offline.OfflineAccessDecision
import app.offline.NetworkKind
import app.offline.NetworkMode
import app.offline.ConnectionPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class EnqueueDownloadJob(
    private val repository: LearningViewModel,
    private val request: OfflineDownloadSpec,
    private val enqueuer: LmsCourseRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val lesson = repository.accessChecker.loadLessonContent(
            request.accountId,
            request.courseSlug,
            request.lessonId
        )
        val access = lesson?.let { repository.accessChecker.evaluateAccessState(it).decision }
        val uiState = repository.uiState
        // A missing lesson gives a null access decision. It gets the generic reconnect message,
        // and nothing is enqueued.
        if (access != OfflineAccessDecision.ALLOWED) {
            uiState.update {
                it.copy(
                    error = access?.let { decision ->
                        AccessMessages.accessDecisionMessage(decision)
                    } ?: "Reconnect to validate course access."
                )
            }
            return
        }
        val context = repository.getApplication<Application>()
        val network = NetworkMonitor.currentNetwork(context)
        val notMetered = !(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).isActiveNetworkMetered
        // On mobile data, or on another metered network, the user must first confirm a
        // connection policy. Wi-Fi, offline and other unmetered networks go straight to
        // enqueueing.
        val promptPolicy = when (network) {
            NetworkKind.CELLULAR -> ConnectionPolicy.MOBILE_DATA
            NetworkKind.OTHER -> {
                if (!notMetered) ConnectionPolicy.CURRENT_CONNECTION else null
            }
            NetworkKind.WIFI_ETHERNET,
            NetworkKind.OFFLINE -> null
        }
        if (promptPolicy != null) {
            uiState.update {
                it.copy(
                    pendingDownloadPrompt = PendingDownloadPrompt(
                        request,
                        promptPolicy
                    ),
                    error = "",
                    message = ""
                )
            }
            return
        }

        // Offline is queued as WIFI_ONLY, so it waits for Wi-Fi. CELLULAR cannot reach this point
        // because its prompt returns early. Only another unmetered network ends up as
        // ANY_CONNECTED here.
        val mode = when (network) {
            NetworkKind.WIFI_ETHERNET -> NetworkMode.WIFI_ONLY
            NetworkKind.OFFLINE -> NetworkMode.WIFI_ONLY
            NetworkKind.CELLULAR,
            NetworkKind.OTHER -> NetworkMode.ANY_CONNECTED
        }
        // Both WIFI_ONLY cases share a mode. Only the classification tells "started" apart from
        // "queued".
        val message = when {
            mode == NetworkMode.WIFI_ONLY &&
                network == NetworkKind.WIFI_ETHERNET -> "Download started on Wi-Fi."
            mode == NetworkMode.WIFI_ONLY -> "Download queued for Wi-Fi."
            else -> "Download queued using the current connection."
        }
        val viewModel = enqueuer.viewModel
        // The request is queued through the enqueuer's view model, not this job's repository.
        viewModel.accessChecker.prepareDownload(request, mode)
        viewModel.updateState { it.copy(pendingDownloadPrompt = null, error = "", message = message) }
    }
}
