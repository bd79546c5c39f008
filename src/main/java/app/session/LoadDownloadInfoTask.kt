package app.session

class LoadDownloadInfoTask(
    private val store: LearningViewModel,
    private val request: NotificationPopupHint?,
) {
    /**
     * A null hint sends a null message id.
     */
    suspend operator fun invoke(session: NativeSession): AudioFileView? =
        store.apiClient.batchDetails(session.accessToken, request?.messageId)
}
