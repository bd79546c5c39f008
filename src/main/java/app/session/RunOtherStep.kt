package app.session

import app.offline.OfflineLiveRecordingEntity
import kotlinx.coroutines.CoroutineScope

/** Removes a saved live-session recording: its download stops, its file and row are deleted. */
class RunOtherStep(
    private val viewModel: LearningViewModel,
    private val recording: OfflineLiveRecordingEntity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.accessChecker.deleteLiveRecordingDownload(recording)
}
