/*
 * Coroutine step that reports one user action on a campaign message with a POST. n validates both
 * inputs before any network call, throwing IllegalArgumentException with a user-facing message. It
 * then sends the message ID and activity. invoke runs a copy made by k with the same four fields.
 */
package app.session;

import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONException;
import org.json.JSONObject;

public final class SendCampaignEngagement extends d5.i_2 implements Function2 {
    public final String messageId;
    public final String activity;
    public final ApiClient api;
    public final String token;

    public SendCampaignEngagement(Continuation continuation, String messageId, String activity, String token, ApiClient apiClient) {
        super(2, continuation);
        this.messageId = messageId;
        this.activity = activity;
        this.api = apiClient;
        this.token = token;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((SendCampaignEngagement) k((Continuation) completion, coroutineScope)).n(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object value) {
        ApiClient apiClient = this.api;
        String token = this.token;
        return new SendCampaignEngagement(continuation, this.messageId, this.activity, token, apiClient);
    }

    @Override
    public final Object n(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // Compiled on each run; either hex case matches. The ID is neither trimmed nor
            // lowercased first, so surrounding spaces fail the match.
            Pattern patternCompile = Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");
            Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
            String messageId = this.messageId;
            // A null messageId throws here, before matching.
            Intrinsics.checkNotNullParameter(messageId, "input");
            if (!patternCompile.matcher(messageId).matches()) {
                throw new IllegalArgumentException("Campaign message ID is invalid.");
            }
            String activity = this.activity;
            // activity is checked with contains against the collection built from shown, dismissed
            // and cta_clicked, so case must match exactly.
            if (!Y4.A_2.T(new String[]{"shown", "dismissed", "cta_clicked"}).contains(activity)) {
                throw new IllegalArgumentException("Campaign activity is invalid.");
            }
            // The JSON key is action although the field is named activity; the response is not
            // read.
            this.api.request("POST", "/api/native/inbox/campaign-engagement", this.token, new JSONObject().put("messageId", messageId).put("action", activity));
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // A JSONException from building the body is rethrown unchanged.
            throw throwUnchecked(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
