package app.session

private class ProfileFetchCoroutine(
    private val context: OfflineSyncManager,
) {
    suspend operator fun invoke(session: Account): Account {
        val refreshToken = session.refreshToken
        // Only the refresh token is sent; the store returns a new Account.
        return context.session.store.refreshTokens(
            refreshToken = refreshToken,
        )
    }
}
