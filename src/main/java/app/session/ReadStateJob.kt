package app.session

/**
 * Its result is read as a Boolean by timeoutCheckJob, capped at five seconds.
 */
internal suspend fun AppViewModel.readStateJob() =
    timestamp()
