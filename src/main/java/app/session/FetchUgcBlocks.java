/*
 * Coroutine block that fetches a course's blocked members. n sends GET /api/native/ugc/blocks with
 * courseSlug and maps each entry of the response's "blocks" array through ApiClient.parseUgcBlock.
 */
package app.session;

public final class FetchUgcBlocks extends d5.i_2 implements l5.e_2 {
    public final ApiClient api;
    public final String courseSlug;

    public FetchUgcBlocks(b5.d_2 completion, String courseSlug, ApiClient apiClient) {
        super(2, completion);
        this.api = apiClient;
        this.courseSlug = courseSlug;
    }

    @Override
    public final b5.d_2 k(b5.d_2 completion, Object value) {
        // Returns a fresh instance bound to the same course and client; value is ignored.
        return new FetchUgcBlocks(completion, this.courseSlug, this.api);
    }

    @Override
    public final Object i(Object p1, Object p2) {
        // Builds a fresh copy through k and runs its body at once with the unit value.
        return ((FetchUgcBlocks) k((b5.d_2) p2, (v5.u_2) p1)).n(X4.o_2.a);
    }

    @Override
    public final Object n(Object result) {
        M5.l_2.L(result);
        return LibraryHelpersKt.mapJsonArray(
                LibraryHelpersKt.getArrayOrEmpty(this.api.request("GET", "/api/native/ugc/blocks", this.courseSlug, null), "blocks"),
                new app.core.DispatchFunction(1, this.api, ApiClient.class, "parseUgcBlock", "parseUgcBlock(Lorg/json/JSONObject;)Lcom/mitarel/lms/nativeapp/UgcBlockedMember;", 0, 18));
    }

}
