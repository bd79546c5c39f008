/*
 * Coroutine step that asks the API for pending campaign popups and returns the parsed page. invoke
 * copies the step through k with the same token, message ID and client. It then runs n, which
 * builds the query and makes one GET request.
 */
package app.session;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchPendingCampaignPopup extends d5.i_2 implements Function2 {
    public final ApiClient api;
    public final String token;
    public final String messageId;

    public FetchPendingCampaignPopup(Continuation continuation, String token, String messageId, ApiClient apiClient) {
        super(2, continuation);
        this.api = apiClient;
        this.token = token;
        this.messageId = messageId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((FetchPendingCampaignPopup) k((Continuation) completion, coroutineScope)).n(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        String token = this.token;
        ApiClient apiClient = this.api;
        return new FetchPendingCampaignPopup(completion, token, this.messageId, apiClient);
    }

    @Override
    public final Object n(Object result) {
        ResultKt.throwOnFailure(result);
        Z4.b_2 queryParts = s4.b_2.L();
        // The limit goes on every request. The message filter is added only when
        // normalizeMessageId yields a non-null value.
        queryParts.add("limit=50");
        String normalizedMessageId = PopupUiKt.normalizeMessageId(this.messageId);
        if (normalizedMessageId != null) {
            queryParts.add("messageId=".concat(normalizedMessageId));
        }
        // The path already ends in "?", so the string built from the query parts follows it
        // directly. No request body is sent, and parseCampaignPage maps the response.
        return this.api.parseCampaignPage(this.api.request("GET", "/api/native/inbox/campaign-popup-pending?".concat(Y4.m_2.G0(s4.b_2.k(queryParts), "&", null, null, null, 62)), this.token, null));
    }
}
