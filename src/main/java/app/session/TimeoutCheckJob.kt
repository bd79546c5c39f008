/*
 * Runs device registration, giving false if it takes over five seconds or fails.
 */
package app.session

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun LearningViewModel.timeoutCheckJob(): Boolean =
    withTimeoutOrNull(timeMillis = 5_000L) {
        readStateJob()
    } ?: false
