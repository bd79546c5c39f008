/*
 * Posts an acceptance for the stored acceptance id and turns the raw reply into a terms status. i
 * builds a fresh copy through k and runs n on it; n sends the POST through request and passes the
 * reply straight to parseTermsStatus.
 */
package app.session;

import org.json.JSONObject;

public final class AcceptUgcCall extends d5.i_2 implements l5.e_2 {
    public final ApiClient $acceptUgcCall;
    public final String $acceptanceId;

    public AcceptUgcCall(final b5.d_2 continuation, final String $acceptanceId, final ApiClient $acceptUgcCall) {
        super(2, continuation);
        this.$acceptUgcCall = $acceptUgcCall;
        this.$acceptanceId = $acceptanceId;
    }

    @Override
    public final Object i(final Object scopeArg, final Object continuationArg) {
        final v5.u_2 scope = (v5.u_2) scopeArg;
        return ((AcceptUgcCall) this.k((b5.d_2) continuationArg, scope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(final b5.d_2 continuation, final Object value) {
        // The value argument is ignored; the copy keeps only the acceptance id and the client.
        return new AcceptUgcCall(continuation, this.$acceptanceId, this.$acceptUgcCall);
    }

    @Override
    public final Object n(final Object result) {
        M5.l_2.L(result);
        return this.$acceptUgcCall.parseTermsStatus(this.$acceptUgcCall.request("POST", "/api/native/ugc/acceptance", this.$acceptanceId, new JSONObject()));
    }
}
