/*
 * Sends a release update for a claim's identity and token using the session's access token.
 */
package app.session

class ReleaseClaimJob(
    private val store: LearningViewModel,
    private val claim: ActiveClaim,
) {
    suspend operator fun invoke(session: NativeSession) {
        store.store.updatePopupClaim(session.accessToken, claim.identity, claim.token, "release")
    }
}
