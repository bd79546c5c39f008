/*
 * Loads the signed-in account's profile with a GET on /api/native/account/profile and returns what
 * ApiClient.parseInstructorProfile builds from it. k copies the call onto a new continuation, and
 * i runs that copy's n with the same account and client.
 */
package app.session;

public final class FetchProfileCall extends d5.i_2 implements l5.e_2 {
    public final ApiClient client;
    public final String accountId;

    /**
     * The continuation comes first and the client last, unlike the field order. k keeps this order
     * when copying.
     */
    public FetchProfileCall(b5.d_2 continuation, final String accountId,
            final ApiClient client) {
        super(2, continuation);
        this.client = client;
        this.accountId = accountId;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        Object invokeSuspend;
        invokeSuspend =
                ((FetchProfileCall)
                        k((b5.d_2) completion, (v5.u_2) scope)).n(X4.o_2.a);
        return invokeSuspend;
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object value) {
        return new FetchProfileCall(continuation, this.accountId, this.client);
    }

    @Override
    public final Object n(Object result) {
        M5.l_2.L(result);
        // Only the reply's "profile" field is passed on for parsing.
        return this.client.parseInstructorProfile(
                LibraryHelpersKt
                        .getObjectOrEmpty(
                                this.client.request(
                                        "GET", "/api/native/account/profile", this.accountId, null),
                                "profile"));
    }
}
