package app.session

private class SessionRefresher(private val holder: LearningViewModel, private val account: NativeSession) {
    suspend operator fun invoke() {
        // Refreshes using the pending slug, not the currently selected course.
        holder.refreshSuspend(account, holder.pendingSlug)
    }
}
