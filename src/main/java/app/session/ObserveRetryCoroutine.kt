package app.session

/**
 * Suspends while eventFlow emits; each event goes to one HomeActionHandler.
 */
private suspend fun LearningViewModel.ObserveRetryCoroutine() = EventBus.eventFlow.collect(HomeActionHandler(this, 1))
