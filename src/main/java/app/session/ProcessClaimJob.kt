package app.session

/**
 * The lambda sends the shown event for whichever session attemptSync supplies.
 */
internal suspend fun LearningViewModel.processClaimJob(
    offer: NativeSession,
    request: ActiveClaim,
    report: (Exception) -> Unit,
): Unit? =
    authActions.attemptSync(offer, report) { shownEventJob(session = it, request = request) }
