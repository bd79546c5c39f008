/*
 * Posts a reply to a discussion post as JSON. n gathers postId, body and an optional parentReplyId
 * into a map, copies each entry into a JSONObject through put, and sends the object with the token
 * via ApiClient.request. k and i follow the same copy-then-run pattern, with i running n directly.
 */
package app.session;

import app.offline.ForwardingBiConsumer;
import app.offline.ParamBridge;

import j$.util.Map$_EL;

import org.json.JSONObject;

public final class CreateReplyRequest extends d5.i_2 implements l5.e_2 {
    public final ApiClient $client;
    public final String $parentReplyId;
    public final String $postId;
    public final String $token;
    public final String $body;

    public CreateReplyRequest(b5.d_2 continuation, String postId, String parentReplyId, String body, String token, ApiClient apiClient) {
        super(2, continuation);
        this.$postId = postId;
        this.$parentReplyId = parentReplyId;
        this.$body = body;
        this.$token = token;
        this.$client = apiClient;
    }

    @Override
    public final b5.d_2 k(b5.d_2 completion, Object receiver) {
        return new CreateReplyRequest(completion, this.$postId, this.$parentReplyId, this.$body, this.$token, this.$client);
    }

    @Override
    public final Object i(Object receiver, Object continuation) {
        CreateReplyRequest createReplyRequest = (CreateReplyRequest) k((b5.d_2) continuation, (v5.u_2) receiver);
        X4.o_2 unit = X4.o_2.a;
        createReplyRequest.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object result) {
        M5.l_2.L(result);
        JSONObject jsonObject = new JSONObject();
        String postId = this.$postId;
        String body = this.$body;
        m5.j_2.e(body, "body");
        Z4.f_2 fields = new Z4.f_2();
        fields.put("postId", postId);
        fields.put("body", body);
        String parentReplyId = this.$parentReplyId;
        // parentReplyId is left out when it is null or when I0 is true for it; postId and body are
        // always sent.
        if (parentReplyId != null) {
            String nonBlankParentId = u5.g_2.I0(parentReplyId) ? null : parentReplyId;
            if (nonBlankParentId != null) {
                fields.put("parentReplyId", nonBlankParentId);
            }
        }
        Z4.f_2 snapshot = fields.c();
        ParamBridge putFunction = new ParamBridge(2, jsonObject, JSONObject.class, "put", "put(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", 8, 2);
        // Each map entry becomes one JSONObject.put call, so the JSON keys are exactly the names
        // used above.
        Map$_EL.forEach(snapshot, new ForwardingBiConsumer(putFunction, 2));
        // Exceptions from the request are not caught, so n returns Unit only after request returns
        // normally.
        this.$client.request("POST", "/api/native/discussions/replies", this.$token, jsonObject);
        return X4.o_2.a;
    }
}
