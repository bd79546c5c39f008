package app.session

import app.offline.OfflineDownloadSpec
import app.offline.OfflineAccessDecision
import app.offline.NetworkKind
import app.offline.NetworkMode
import app.offline.ConnectionPolicy
import kotlinx.coroutines.flow.update

class EnqueueDownloadJob(
    private val repository: LearningViewModel,
    private val request: OfflineDownloadSpec,
    private val enqueuer: LmsCourseRepository
) {
    suspend operator fun invoke() {
        val lesson = repository.accessChecker.loadLessonContent(
            request.accountId,
            request.courseSlug,
            request.lessonId
        )
        val access = lesson?.let { repository.accessChecker.evaluateAccessState(it).access }
        val uiState = repository.uiState
        // A missing lesson gives a null access decision. It gets the generic reconnect message,
        // and nothing is enqueued.
        if (access != OfflineAccessDecision.ALLOWED) {
            uiState.update {
                it.copy(
                    errorMessage = access?.let { decision ->
                        FileFormatter.accessDecisionMessage(decision)
                    } ?: "Reconnect to validate course access."
                )
            }
            return
        }
        val snapshot = repository.connectivity.snapshot()
        // On mobile data, or on a constrained and metered network, the user must first confirm a
        // connection policy. Wi-Fi, offline and unmetered constrained networks go straight to
        // enqueueing.
        val promptPolicy = when (NetworkClassifier.classify(snapshot)) {
            NetworkKind.MOBILE -> ConnectionPolicy.MOBILE_DATA
            NetworkKind.CONSTRAINED -> {
                if (!snapshot.isNotMetered) ConnectionPolicy.CURRENT_CONNECTION else null
            }
            NetworkKind.WIFI_ETHERNET,
            NetworkKind.OFFLINE -> null
        }
        if (promptPolicy != null) {
            uiState.update {
                it.copy(
                    pendingDownloadRequest = PendingDownloadPrompt(
                        request = request,
                        policy = promptPolicy
                    ),
                    errorMessage = "",
                    statusMessage = ""
                )
            }
            return
        }

        // Offline is queued as WIFI_ONLY, so it waits for Wi-Fi. MOBILE cannot reach this point
        // because its prompt returns early. Only an unmetered constrained network ends up as
        // ANY_CONNECTED here.
        val mode = when (NetworkClassifier.classify(snapshot)) {
            NetworkKind.WIFI_ETHERNET -> NetworkMode.WIFI_ONLY
            NetworkKind.OFFLINE -> NetworkMode.WIFI_ONLY
            NetworkKind.MOBILE,
            NetworkKind.CONSTRAINED -> NetworkMode.ANY_CONNECTED
        }
        // Both WIFI_ONLY cases share a mode. Only the classification tells "started" apart from
        // "queued".
        val message = when {
            mode == NetworkMode.WIFI_ONLY &&
                NetworkClassifier.classify(snapshot) == NetworkKind.WIFI_ETHERNET -> "Download started on Wi-Fi."
            mode == NetworkMode.WIFI_ONLY -> "Download queued for Wi-Fi."
            else -> "Download queued using the current connection."
        }
        val viewModel = enqueuer.viewModel
        // The request is added through the enqueuer's view model, not this job's repository.
        viewModel.addNode(EnqueueRequest(viewModel, request, mode, message))
    }
}
