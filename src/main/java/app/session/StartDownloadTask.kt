package app.session

/**
 * Callers give only the handler; loadInfo may be null.
 */
class StartDownloadTask(
    private val store: LearningViewModel,
    private val request: NativeSession,
    private val loadInfo: NotificationPopupHint?,
) {
    // The details are loaded inside the session action, with the handler passed through unchanged.
    suspend operator fun invoke(handler: (Exception) -> Unit): PendingPopupPayload? =
        store.authActions.attemptSync(request, handler) { LoadDownloadInfoTask(store, loadInfo)(it) }
}
