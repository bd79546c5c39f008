/*
 * Applies a refreshed session only when the signed-in session has not changed since the refresh
 * began. h copies the guard, sets the expected and replacement sessions on the copy and runs its n
 * at once. n compares the current user id and access token with the expected session, saves the
 * replacement through sessionStore, swaps it into the view model's uiState and refreshes in-app
 * messages. A mismatch ends in a CancellationException.
 */
package app.session;

import java.util.concurrent.CancellationException;

public final class SessionRefreshGuard
    extends d5.i_2
    implements l5.f_2 {
    public NativeSession expectedIdentity;
    public NativeSession replacementIdentity;
    public final OfflineSyncManager owner;

    public SessionRefreshGuard(
        final OfflineSyncManager owner,
        b5.d_2 continuation
    ) {
        super(3, continuation);
        this.owner = owner;
    }

    @Override
    public final Object h(final Object expected, final Object replacement, final Object completion) {
        NativeSession expectedIdentity = (NativeSession) expected;
        NativeSession replacementIdentity = (NativeSession) replacement;
        b5.d_2 continuation = (b5.d_2) completion;
        SessionRefreshGuard guard = new SessionRefreshGuard(this.owner, continuation);
        guard.expectedIdentity = expectedIdentity;
        guard.replacementIdentity = replacementIdentity;

        X4.o_2 unit = X4.o_2.a;
        guard.n(unit);
        // h returns only after n completes. Any exception from n, including the
        // CancellationException, propagates out of h.
        return unit;
    }

    // Stores the refreshed session only if the signed-in session is still the one the refresh started from.
    @Override
    public final Object n(final Object result) {
        M5.l_2.L(result);
        final NativeSession expectedIdentity = this.expectedIdentity;
        final NativeSession replacementIdentity = this.replacementIdentity;
        final OfflineSyncManager owner = this.owner;
        final NativeSession currentSession = ((LmsAppState) owner.getSession().uiState.getValue()).session;
        if (currentSession != null
            && currentSession.userId.equals(expectedIdentity.userId)
            && currentSession.accessToken.equals(expectedIdentity.accessToken)) {
            LearningViewModel viewModel = owner.getSession();
            // The replacement is written to the store before the in-memory state changes.
            viewModel.sessionStore.saveSession(replacementIdentity);

            y5.U_2 uiState;
            Object current;
            LmsAppState updated;
            // Re-reads uiState on every pass and repeats until uiState.i(current, updated) returns
            // true. The identity check is repeated inside the loop because the session can change
            // between the first check and this point. In that case the current state is passed
            // through unchanged.
            do {
                uiState = viewModel.uiState;
                current = uiState.getValue();
                updated = (LmsAppState) current;
                final NativeSession session = updated.session;
                if (session != null
                    && session.userId.equals(expectedIdentity.userId)
                    && session.accessToken.equals(expectedIdentity.accessToken)) {
                    updated = LmsAppState.copy(updated, false, false, false, false, replacementIdentity, null, null, null, null, null, null, null,
                            false, null, null, null, null, null, null, null, 0L, null, null, null, false, null,
                            null, null, null, false, null, null, null, null, false, null, false, null, null,
                            null, null, null, false, null, null, false, false, null, null, null, null, null,
                            null, null, null, null, false, null, null, null, -17, 268435455);
                }
            }
            while (!uiState.i(current, updated));

            viewModel.inAppMessages.refresh(true);
            return X4.o_2.a;
        }

        throw new CancellationException("The authenticated session changed during refresh.");
    }

}
