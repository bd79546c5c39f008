package app.session

import app.offline.OfflineLiveRecordingEntity
import kotlinx.coroutines.CoroutineScope

/** Stops the download of a saved live-session recording (the row stays, marked cancelled). */
class ForwardStepRoutine(
    private val viewModel: LearningViewModel,
    private val recording: OfflineLiveRecordingEntity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.accessChecker.cancelLiveRecordingDownload(recording)
}
