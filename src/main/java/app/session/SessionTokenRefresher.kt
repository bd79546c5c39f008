package app.session

private class SessionTokenRefresher(
    private val holder: LearningViewModel,
    private val account: NativeSession,
) {
    suspend operator fun invoke() {
        // A blank selected course slug counts as none, so no course is refreshed.
        val slug = holder.uiState.value.selectedCourseSlug?.ifBlank { null }
        holder.refreshSuspend(account, slug)
    }
}
