package app.session

/**
 * Suspends while readonlyEvents emits, passing every event to RegisterTokenAction.
 */
private suspend fun LearningViewModel.ObserveStateCoroutine() =
    ReplyEventStreams.readonlyEvents.collect({ RegisterTokenAction(it) })
