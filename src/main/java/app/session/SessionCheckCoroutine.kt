/*
 * Asks the course repository to refresh one session, with the flag set to true.
 */
package app.session

private class SessionCheckCoroutine(
    private val repository: LearningViewModel,
    private val session: NativeSession,
) {
    suspend fun run() {
        repository.courseRepository.refresh(session, true)
    }
}
