/*
 * Fetches pending popups with the session token, optionally filtered by the hint's message id.
 */
package app.session

class LoadDownloadInfoTask(
    private val store: LearningViewModel,
    private val request: NotificationPopupHint?,
) {
    suspend operator fun invoke(session: NativeSession): PendingPopupPayload? =
        store.store.fetchPendingPopups(session.accessToken, request?.messageId)
}
