/*
 * Refreshes the account for the currently selected course slug; a missing or blank slug, such as "
 * ", is passed as null.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

class SessionTokenRefresher(
    private val holder: LearningViewModel,
    private val account: NativeSession,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val slug = holder.uiState.value.selectedCourseSlug?.ifBlank { null }
        holder.refreshSuspend(account, slug)
    }
}
