/*
 * Rechecks lesson access about once a second while the target stays the opened offline resource.
 * As soon as access is not allowed, it closes the resource and sets an error message.
 */
package app.session

import app.offline.OfflineAccessDecision
import app.offline.OfflineResourceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

class CourseAccessPoller(
    private val viewModel: LearningViewModel,
    private val target: OfflineResourceEntity,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        var offlineAccessDecision: OfflineAccessDecision? = null
        val repository = viewModel.accessChecker
        val state = viewModel.uiState
        while (true) {
            if (!scope.isActive) return
            // Returning here skips the state update, so a resource the user has already left is
            // not closed.
            if ((state.value as LmsAppState).openedOfflineResource?.resourceId != target.resourceId) return
            val loaded = repository.loadLessonContent(target.accountId, target.courseSlug, target.lessonId)
            offlineAccessDecision = loaded?.let { repository.evaluateAccessState(it).decision }
            // A lesson that fails to load leaves the decision null, which also ends polling and
            // leads to the reconnect message below.
            if (offlineAccessDecision != OfflineAccessDecision.ALLOWED) break
            delay(1_000)
        }
        state.update {
            it.copy(
                openedOfflineResource = null,
                error = offlineAccessDecision?.let(AccessMessages::accessDecisionMessage)
                    ?: "Reconnect to validate course access.",
            )
        }
    }
}
