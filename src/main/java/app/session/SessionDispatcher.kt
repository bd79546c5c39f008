/*
 * Runs attemptSync for the account, with FetchClaim built from the holder and policy as the work
 * and onResult receiving the exception.
 */
package app.session

private class SessionDispatcher(
    private val holder: LearningViewModel,
    private val account: NativeSession,
    private val policy: PopupClaimIdentity,
) {
    suspend operator fun invoke(onResult: (Exception) -> Unit) =
        holder.authActions.attemptSync(account, onResult) { FetchClaim(holder, policy).run(it) }
}
