package app.session

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun AppViewModel.timeoutCheckJob(): Boolean =
    withTimeoutOrNull(timeMillis = 5_000L) {
        readStateJob()
    } ?: false
