/*
 * Coroutine block that sends GET /api/native/ugc/status for courseSlug and returns the response as
 * parsed by ApiClient.parseTermsStatus.
 */
package app.session;

public final class FetchUgcStatus extends d5.i_2 implements l5.e_2 {
    public final ApiClient api;
    public final String courseSlug;

    public FetchUgcStatus(b5.d_2 completion, String courseSlug, ApiClient apiClient) {
        super(2, completion);
        this.api = apiClient;
        this.courseSlug = courseSlug;
    }

    @Override
    public final b5.d_2 k(b5.d_2 completion, Object value) {
        return new FetchUgcStatus(completion, this.courseSlug, this.api);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        // Each call makes a new copy through k and runs its body with the unit value, so one
        // instance can be invoked many times.
        return ((FetchUgcStatus) k((b5.d_2) p2, (v5.u_2) p1)).n(X4.o_2.a);
    }

    @Override
    public final Object n(Object result) {
        M5.l_2.L(result);
        ApiClient api = this.api;
        return api.parseTermsStatus(api.request("GET", "/api/native/ugc/status", this.courseSlug, null));
    }
}
