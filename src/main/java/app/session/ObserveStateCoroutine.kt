/*
 * Feeds each ReplyEventStreams.readonlyEvents event to a RegisterTokenAction for the view model,
 * suspending while it collects.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

class ObserveStateCoroutine(private val viewModel: LearningViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ReplyEventStreams.readonlyEvents.collect(RegisterTokenAction(viewModel))
}
