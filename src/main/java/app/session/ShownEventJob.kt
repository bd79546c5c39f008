package app.session

internal suspend fun AppViewModel.shownEventJob(
    session: NativeSession,
    request: ActiveClaim,
) {
    // Sends the "shown" event: the claim identity goes in orderStatus, its token as requestId.
    sendInBackground(
        store = store,
        visitToken = session.accessToken,
        orderStatus = request.identity,
        requestId = request.token,
        orderId = "shown",
    )
}
