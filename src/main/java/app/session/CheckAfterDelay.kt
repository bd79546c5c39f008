package app.session

import kotlinx.coroutines.withTimeoutOrNull

/** UseCase: регистрирует устройство для записи с тайм-аутом 5 секунд; пустой идентификатор считается успехом. */
internal class CheckAfterDelay(
    private val recordingId: String,
    private val repository: LearningViewModel,
    private val recording: NativeSession,
) {
    /**
     * A blank id counts as success; a timeout after 5000 ms or a null result gives false.
     */
    suspend fun run(): Boolean = if (recordingId.isBlank()) true else withTimeoutOrNull(5000) {
        repository.registerDeviceSuspend(recording, recordingId)
    } ?: false
}
