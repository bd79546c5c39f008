package app.session

/**
 * Asks the server for the media link of a live-session recording with the given session
 * (RecordingHolder.openRecordingUrl runs it through the view model's authorized calls).
 */
class RecordingUrlLookup(
    val viewModel: LearningViewModel,
    val recording: LiveRecordingItem,
) : suspend (NativeSession) -> String {
    override suspend fun invoke(session: NativeSession): String =
        viewModel.store.requestWithSessionAndId(session.accessToken, recording.id)
}
