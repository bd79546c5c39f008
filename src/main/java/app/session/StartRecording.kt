/*
 * Marks the state busy and clears the previous course preview, error and message, then loads the
 * course preview for the recording id through syncSuspend.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

/** UseCase: сбрасывает состояние и загружает превью курса для записи. */
class StartRecording(
    private val repository: LearningViewModel,
    private val store: LmsCourseRepository,
    private val recordingId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reset comes first, so the old preview is already gone while the load runs.
        repository.updateState {
            it.copy(
                isBusy = true,
                selectedCoursePreview = null,
                error = "",
                message = "",
            )
        }
        repository.syncSuspend { session ->
            store.loadCoursePreview(session, recordingId)
        }
    }
}
