package app.session

private class SessionCheckCoroutine(
    private val repository: LearningViewModel,
    private val session: Account,
) {
    suspend fun run() {
        // Uses the session captured at construction, not the current one.
        repository.bookActions.refreshHome(
            session = session,
            stopIfSessionChanged = false,
        )
    }
}
