package app.session

internal suspend fun AppViewModel.resetStateJob(
    store: LmsCourseRepository,
    token: String,
) {
    // Marks busy and clears the old preview before reloading, so stale content is not shown.
    updateState { current ->
        current.copy(
            isBusy = true,
            bookPreview = null,
            bookPreviewError = null,
            bookPreviewChapter = null,
            bookPreviewTitle = "",
            bookPreviewText = "",
        )
    }
    syncSuspend { sendTokenJob(store = store, token = token, offer = it) }
}
