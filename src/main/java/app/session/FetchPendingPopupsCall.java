/*
 * Fetches the account's pending popup campaigns with a GET on popup-pending and hands the reply to
 * ApiClient.parseCampaignPage. The query always carries limit=50. It also carries a messageId part
 * when normalizeMessageId yields a value.
 */
package app.session;

public final class FetchPendingPopupsCall extends d5.i_2 implements l5.e_2 {
    public final ApiClient client;
    public final String accountId;
    public final String messageId;

    /**
     * Parameters come in a different order from the fields, with the continuation first and the
     * client last. k passes them in this same order.
     */
    public FetchPendingPopupsCall(b5.d_2 continuation,
            final String accountId, final String messageId, final ApiClient client) {
        super(2, continuation);
        this.client = client;
        this.accountId = accountId;
        this.messageId = messageId;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        Object invokeSuspend;
        invokeSuspend =
                ((FetchPendingPopupsCall)
                        k((b5.d_2) completion, (v5.u_2) scope)).n(X4.o_2.a);
        return invokeSuspend;
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object value) {
        return new FetchPendingPopupsCall(
                continuation, this.accountId, this.messageId, this.client);
    }

    @Override
    public final Object n(Object result) {
        M5.l_2.L(result);
        Z4.b_2 queryParts = s4.b_2.L();
        queryParts.add("limit=50");
        String normalizedMessageId = PopupUiKt.normalizeMessageId(this.messageId);
        // A null from normalizeMessageId drops the filter, so the query holds only limit=50.
        if (normalizedMessageId != null) {
            queryParts.add("messageId=" + normalizedMessageId);
        }
        // The query parts and "&" are passed to Y4.m_2.G0, and its result is appended after the
        // "?".
        return this.client.parseCampaignPage(
                this.client.request(
                        "GET",
                        "/api/native/inbox/popup-pending?"
                                + Y4.m_2.G0(
                                        s4.b_2.k(queryParts), "&", null, null, null, 62),
                        this.accountId,
                        null));
    }
}
