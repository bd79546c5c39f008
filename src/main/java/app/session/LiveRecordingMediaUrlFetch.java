/*
 * Fetches the media URL of one live recording for one account. k builds a fresh copy bound to the
 * given continuation, and i runs that copy's n. n checks the recording ID, sends a GET through
 * ApiClient and returns the mediaUrl string from the response.
 */
package app.session;

import java.util.regex.Pattern;

public final class LiveRecordingMediaUrlFetch extends d5.i_2 implements l5.e_2 {
    public final String recordingId;
    public final ApiClient apiClient;
    public final String accountId;

    public LiveRecordingMediaUrlFetch(b5.d_2 completion, String recordingId, String accountId, ApiClient apiClient) {
        // The 2 matches i, which takes two arguments: a scope and a continuation.
        super(2, completion);
        this.recordingId = recordingId;
        this.apiClient = apiClient;
        this.accountId = accountId;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        v5.u_2 scope = (v5.u_2) p1;
        return ((LiveRecordingMediaUrlFetch) k((b5.d_2) p2, scope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object obj) {
        ApiClient apiClient = this.apiClient;
        String accountId = this.accountId;
        // Each call gets its own instance that carries the same ID, account and client, so runs do
        // not share state with the object that created them.
        LiveRecordingMediaUrlFetch liveRecordingMediaUrlFetch = new LiveRecordingMediaUrlFetch(continuation, this.recordingId, accountId, apiClient);
        return liveRecordingMediaUrlFetch;
    }

    @Override
    public final Object n(Object obj) {
        M5.l_2.L(obj);
        // Recording IDs must be lowercase UUIDs before they are put into the request path.
        Pattern compile = Pattern.compile("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$");
        m5.j_2.d(compile, "compile(...)");
        String recordingId = this.recordingId;
        m5.j_2.e(recordingId, "input");
        // The match must cover the whole string, so an ID with uppercase hex, braces or extra
        // characters at either end throws before any request is sent.
        if (compile.matcher(recordingId).matches()) {
            String path = A0.X_2.e("/api/native/live-recordings/", recordingId, "/media");
            // Nothing here catches errors, so any exception from ApiClient.request passes straight
            // to the caller.
            return apiClient.request("GET", path, accountId, null).optString("mediaUrl");
        }
        throw new IllegalArgumentException("Recording ID is invalid.");
    }
}
