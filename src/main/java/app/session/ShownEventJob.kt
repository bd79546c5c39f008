package app.session

internal suspend fun LearningViewModel.shownEventJob(
    session: NativeSession,
    request: ActiveClaim,
) {
    // Sends the "shown" event for the claim identity and its token.
    store.updatePopupClaim(session.accessToken, request.identity, request.token, "shown")
}
