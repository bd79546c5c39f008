package app.session

class ProfileFetchCoroutine(
    private val context: OfflineSyncManager,
) {
    suspend operator fun invoke(session: NativeSession): NativeSession {
        val refreshToken = session.refreshToken
        // Only the refresh token is sent; the store returns a new session.
        return context.session.store.refreshTokens(refreshToken)
    }
}
