/*
 * Marks the state busy and clears the preview, error and message, then loads the book preview for
 * the token through syncSuspend.
 */
package app.session

internal suspend fun LearningViewModel.resetStateJob(
    store: LmsCourseRepository,
    token: String,
) {
    updateState { current ->
        current.copy(
            isBusy = true,
            selectedBookPreview = null,
            error = "",
            message = "",
        )
    }
    syncSuspend { sendTokenJob(store = store, token = token, offer = it) }
}
