/*
 * Feeds each EventBus.eventFlow event to a HomeActionHandler for the view model, suspending while
 * it collects.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

class ObserveRetryCoroutine(private val viewModel: LearningViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EventBus.eventFlow.collect(HomeActionHandler(viewModel, 1))
}
