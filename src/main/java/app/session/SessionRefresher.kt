/*
 * Refreshes the account's data through refreshSuspend, passing the holder's pendingCourseSlug.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

class SessionRefresher(private val holder: LearningViewModel, private val account: NativeSession) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        holder.refreshSuspend(account, holder.pendingCourseSlug)
    }
}
