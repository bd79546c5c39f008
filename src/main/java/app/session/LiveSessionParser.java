/*
 * Function object that turns one live-session JSON object into a LiveSessionItem. It reads every
 * field with org.json's lenient getters, applies defaults where keys are absent and maps the
 * nested recordings array.
 */
package app.session;

import java.util.ArrayList;

import org.json.JSONObject;

public final class LiveSessionParser extends m5.h_2 implements kotlin.jvm.functions.Function1 {
    /**
     * Shared instance describing LibraryHelpersKt.parseLiveSession with arity 1, for use wherever
     * a one-argument mapping function is expected.
     */
    public static final LiveSessionParser PARSER = new LiveSessionParser(1, LibraryHelpersKt.class, "parseLiveSession", "parseLiveSession(Lorg/json/JSONObject;)Lcom/example/lms/nativeapp/LiveSessionItem;", 1);

    @Override
    public final Object invoke(Object obj) {
        // A non-JSONObject argument throws ClassCastException here.
        JSONObject json = (JSONObject) obj;
        m5.j_2.e(json, "p0");
        // Absent string keys read without a default come back as "", and absent booleans as false.
        String id = json.optString("id");
        String title = r0.a_2.q(id, "optString(...)", json, "title", "optString(...)");
        String host = json.optString("host");
        String date = r0.a_2.q(host, "optString(...)", json, "date", "optString(...)");
        String time = json.optString("time");
        String status = r0.a_2.q(time, "optString(...)", json, "status", "optString(...)");
        String room = json.optString("room");
        String zoomUrl = r0.a_2.q(room, "optString(...)", json, "zoomUrl", "optString(...)");
        String recordingUrl = json.optString("recordingUrl");
        // An absent provider, lifecycleState, displayState, stateLabel or timezone falls back to
        // manual, scheduled, scheduled, Scheduled and Asia/Bangkok respectively.
        String provider = json.optString("provider", "manual");
        String lifecycleState = json.optString("lifecycleState", "scheduled");
        String displayState = json.optString("displayState", "scheduled");
        String stateLabel = json.optString("stateLabel", "Scheduled");
        String scheduledStartAt = r0.a_2.q(stateLabel, "optString(...)", json, "scheduledStartAt", "optString(...)");
        String scheduledEndAt = json.optString("scheduledEndAt");
        String endedAt = r0.a_2.q(scheduledEndAt, "optString(...)", json, "endedAt", "optString(...)");
        String timezone = json.optString("timezone", "Asia/Bangkok");
        boolean canJoin = json.optBoolean("canJoin");
        String joinPath = json.optString("joinPath");
        String joinAvailableAt = r0.a_2.q(joinPath, "optString(...)", json, "joinAvailableAt", "optString(...)");
        boolean canWatchLive = json.optBoolean("canWatchLive");
        String youtubeEmbedUrl = json.optString("youtubeEmbedUrl");
        String replaySource = r0.a_2.q(youtubeEmbedUrl, "optString(...)", json, "replaySource", "optString(...)");
        boolean autoRecord = json.optBoolean("autoRecord");
        // Each element of the recordings array is mapped through ResponseMapper.PARSE_RECORDING.
        ArrayList recordings = LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(json, "recordings"), ResponseMapper.PARSE_RECORDING);
        // An object lacking both keys yields the same default strings as one sending scheduled
        // explicitly; this flag is the only way to tell them apart.
        boolean hasLifecycle = json.has("lifecycleState") || json.has("displayState");
        return new LiveSessionItem(id, title, host, date, time, status, room, zoomUrl, recordingUrl, provider, lifecycleState, displayState, stateLabel, scheduledStartAt, scheduledEndAt, endedAt, timezone, canJoin, joinPath, joinAvailableAt, canWatchLive, youtubeEmbedUrl, replaySource, autoRecord, recordings, hasLifecycle);
    }

    public LiveSessionParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
