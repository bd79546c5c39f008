/*
 * Asks the server to claim the next inbox popup for an account and turns the reply into a
 * PopupClaimPayload. The surface instance id and foreground session id from PopupClaimIdentity go
 * out as a JSON POST body. The reply then yields either a full claim (token, lease expiry and an
 * InboxItem) or a bare payload carrying only the protocol version and the active flag. k makes a
 * copy bound to a new continuation, and i runs that copy's n, so each run works on its own
 * instance with the same client, account and ids.
 */
package app.session;

import org.json.JSONObject;

public final class ClaimInboxPopupCall extends d5.i_2 implements l5.e_2 {
    public final ApiClient client;
    public final String accountId;
    public final PopupClaimIdentity instanceIds;

    public ClaimInboxPopupCall(final ApiClient client, final String accountId,
            final PopupClaimIdentity instanceIds,
            b5.d_2 continuation) {
        super(2, continuation);
        this.client = client;
        this.accountId = accountId;
        this.instanceIds = instanceIds;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        Object invokeSuspend;
        invokeSuspend =
                ((ClaimInboxPopupCall)
                        k((b5.d_2) completion, (v5.u_2) scope)).n(X4.o_2.a);
        return invokeSuspend;
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object value) {
        return new ClaimInboxPopupCall(
                this.client, this.accountId, this.instanceIds, continuation);
    }

    @Override
    public final Object n(Object result) {
        try {
            M5.l_2.L(result);
            JSONObject body =
                    new JSONObject()
                            .put("surfaceInstanceId", this.instanceIds.surfaceInstanceId)
                            .put("foregroundSessionId", this.instanceIds.foregroundSessionId);
            JSONObject response =
                    this.client.request(
                            "POST", "/api/native/inbox/popup-claim", this.accountId, body);
            // Missing flags and fields fall back rather than fail: active defaults to false here
            // and protocolVersion to 2 below.
            boolean active = response.optBoolean("active", false);
            String claimToken = LibraryHelpersKt.optNonBlankString(response, "claimToken");
            String leaseExpiresAt = LibraryHelpersKt.optNonBlankString(response, "leaseExpiresAt");
            JSONObject item = response.optJSONObject("item");
            // A claim is built only when active is set and token, lease expiry and item are all
            // present. An active reply missing any of them falls through to the bare payload, with
            // active still true and null claim fields.
            if (active && claimToken != null && leaseExpiresAt != null && item != null) {
                String type = item.optString("type");
                // Once the claim fields are present, only the types "important" and "campaign" are
                // accepted. Any other type, including an absent one that optString reads as an
                // empty string, throws instead of returning a payload.
                if ("important".equals(type) || "campaign".equals(type)) {
                    String expiresAt = LibraryHelpersKt.optNonBlankString(item, "expiresAt");
                    return new PopupClaimPayload(
                            response.optInt("protocolVersion", 2),
                            true,
                            claimToken,
                            leaseExpiresAt,
                            type,
                            new InboxItem(
                                    item.optString("id"),
                                    item.optString("recipientId"),
                                    InboxKind.MESSAGE,
                                    item.optString("eventType"),
                                    item.optString("title"),
                                    item.optString("body"),
                                    item.optString("targetUrl"),
                                    LibraryHelpersKt.optNonBlankString(item, "courseId"),
                                    item.optString("createdAt"),
                                    null,
                                    item.optString("category"),
                                    item.optString("ctaLabel"),
                                    item.optString("ctaUrl"),
                                    item.optString("imageUrl"),
                                    item.optString("imageAlt"),
                                    item.optBoolean(
                                            "imageDecorative", false),
                                    expiresAt == null ? "" : expiresAt,
                                    null,
                                    null,
                                    null));
                }
                throw new IllegalArgumentException("Popup claim item type is invalid.".toString());
            }
            return new PopupClaimPayload(
                    response.optInt("protocolVersion", 2),
                    active,
                    null,
                    null,
                    null,
                    null);
        } catch (Throwable thrown) {
            // Failures from put, from the request call or from parsing reach the caller as the
            // same throwable.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions such as JSONException pass without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
