package app.session

/**
 * The lambda sends the shown event for whichever session runClaim supplies.
 */
internal suspend fun AppViewModel.processClaimJob(
    offer: NativeSession,
    request: ActiveClaim,
    report: (Any?) -> Unit,
): Unit? =
    authActions.runClaim(offer, report) { shownEventJob(session = it, request = request) }
