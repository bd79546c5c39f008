package app.session

/** UseCase: сбрасывает состояние и загружает превью курса для записи. */
internal class StartRecording(
    private val repository: AppViewModel,
    private val store: LmsCourseRepository,
    private val recordingId: String,
) {
    suspend fun run() {
        // Preview data and messages are reset before loading, so an earlier course preview is not
        // shown.
        repository.updateUi {
            it.copy(
                isLoading = true,
                coursePreview = null,
                coursePreviewModules = null,
                coursePreviewLessons = null,
                error = "",
                statusMessage = "",
            )
        }
        repository.syncSuspend { session ->
            store.loadCoursePreview(session, recordingId)
        }
    }
}
