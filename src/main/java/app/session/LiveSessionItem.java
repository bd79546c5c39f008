/*
 * Immutable record of one live session with 26 fields: descriptive and scheduling strings, four
 * boolean flags and a recordings list. It only stores values and defines value equality, hashing
 * and a readable string; no field is derived from another here.
 */
package app.session;

import java.util.ArrayList;

import app.core.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class LiveSessionItem {
    /**
     * Required non-null, and hashCode starts from its hash.
     */
    public final String id;
    public final String title;
    public final String host;
    public final String date;
    public final String time;
    public final String status;
    public final String room;
    public final String zoomUrl;
    public final String recordingUrl;
    public final String provider;
    public final String lifecycleState;
    public final String displayState;
    public final String stateLabel;
    public final String scheduledStartAt;
    public final String scheduledEndAt;
    public final String endedAt;
    public final String timezone;
    public final boolean canJoin;
    public final String joinPath;
    public final String joinAvailableAt;
    public final boolean canWatchLive;
    public final String youtubeEmbedUrl;
    public final String replaySource;
    public final boolean autoRecord;
    /**
     * Raw ArrayList compared element by element in order by equals, as java.util lists are.
     */
    public final ArrayList recordings;
    public final boolean structuredStateFieldsPresent;

    /**
     * Only id, title and time are checked for null. Every other reference may be null, which
     * equals tolerates through areEqual. recordings must still be non-null because hashCode calls
     * its hashCode directly.
     */
    public LiveSessionItem(String id, String title, String host, String date, String time, String status, String room, String zoomUrl, String recordingUrl, String provider, String lifecycleState, String displayState, String stateLabel, String scheduledStartAt, String scheduledEndAt, String endedAt, String timezone, boolean canJoin, String joinPath, String joinAvailableAt, boolean canWatchLive, String youtubeEmbedUrl, String replaySource, boolean autoRecord, ArrayList recordings, boolean structuredStateFieldsPresent) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        // time is the third required value; date, the scheduled times and timezone may all be
        // null.
        Intrinsics.checkNotNullParameter(time, "time");
        this.id = id;
        this.title = title;
        this.host = host;
        this.date = date;
        this.time = time;
        this.status = status;
        this.room = room;
        this.zoomUrl = zoomUrl;
        this.recordingUrl = recordingUrl;
        this.provider = provider;
        this.lifecycleState = lifecycleState;
        this.displayState = displayState;
        this.stateLabel = stateLabel;
        this.scheduledStartAt = scheduledStartAt;
        this.scheduledEndAt = scheduledEndAt;
        this.endedAt = endedAt;
        this.timezone = timezone;
        this.canJoin = canJoin;
        this.joinPath = joinPath;
        this.joinAvailableAt = joinAvailableAt;
        this.canWatchLive = canWatchLive;
        this.youtubeEmbedUrl = youtubeEmbedUrl;
        this.replaySource = replaySource;
        this.autoRecord = autoRecord;
        this.recordings = recordings;
        this.structuredStateFieldsPresent = structuredStateFieldsPresent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveSessionItem)) {
            return false;
        }
        LiveSessionItem liveSessionItem = (LiveSessionItem) obj;
        // Compares all 26 fields in declaration order: references through the null-tolerant
        // areEqual, the four booleans with ==. Any field added to the class must go here, in
        // hashCode and in toString to keep the three in agreement.
        return Intrinsics.areEqual(this.id, liveSessionItem.id) && Intrinsics.areEqual(this.title, liveSessionItem.title) && Intrinsics.areEqual(this.host, liveSessionItem.host) && Intrinsics.areEqual(this.date, liveSessionItem.date) && Intrinsics.areEqual(this.time, liveSessionItem.time) && Intrinsics.areEqual(this.status, liveSessionItem.status) && Intrinsics.areEqual(this.room, liveSessionItem.room) && Intrinsics.areEqual(this.zoomUrl, liveSessionItem.zoomUrl) && Intrinsics.areEqual(this.recordingUrl, liveSessionItem.recordingUrl) && Intrinsics.areEqual(this.provider, liveSessionItem.provider) && Intrinsics.areEqual(this.lifecycleState, liveSessionItem.lifecycleState) && Intrinsics.areEqual(this.displayState, liveSessionItem.displayState) && Intrinsics.areEqual(this.stateLabel, liveSessionItem.stateLabel) && Intrinsics.areEqual(this.scheduledStartAt, liveSessionItem.scheduledStartAt) && Intrinsics.areEqual(this.scheduledEndAt, liveSessionItem.scheduledEndAt) && Intrinsics.areEqual(this.endedAt, liveSessionItem.endedAt) && Intrinsics.areEqual(this.timezone, liveSessionItem.timezone) && this.canJoin == liveSessionItem.canJoin && Intrinsics.areEqual(this.joinPath, liveSessionItem.joinPath) && Intrinsics.areEqual(this.joinAvailableAt, liveSessionItem.joinAvailableAt) && this.canWatchLive == liveSessionItem.canWatchLive && Intrinsics.areEqual(this.youtubeEmbedUrl, liveSessionItem.youtubeEmbedUrl) && Intrinsics.areEqual(this.replaySource, liveSessionItem.replaySource) && this.autoRecord == liveSessionItem.autoRecord && Intrinsics.areEqual(this.recordings, liveSessionItem.recordings) && this.structuredStateFieldsPresent == liveSessionItem.structuredStateFieldsPresent;
    }

    @Override
    public final int hashCode() {
        // Folds fields in the same order as equals, starting from id.hashCode() * 31 and passing
        // each following string to HashCombiner.combine with 31. Each boolean adds 1231 for true
        // or 1237 for false, the values Boolean.hashCode uses, and the sum is multiplied by 31
        // before the next field.
        int hash = (HashCombiner.combine(HashCombiner.combine((HashCombiner.combine(HashCombiner.combine((HashCombiner.combine(
                HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(
                HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(
                HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(
                this.id.hashCode() * 31, 31, this.title), 31, this.host), 31, this.date), 31, this.time), 31, this.status),
                31, this.room), 31, this.zoomUrl), 31, this.recordingUrl), 31, this.provider), 31, this.lifecycleState),
                31, this.displayState), 31, this.stateLabel), 31, this.scheduledStartAt), 31, this.scheduledEndAt),
                31, this.endedAt), 31, this.timezone) + (this.canJoin ? 1231 : 1237)) * 31, 31, this.joinPath),
                31, this.joinAvailableAt) + (this.canWatchLive ? 1231 : 1237)) * 31, 31, this.youtubeEmbedUrl),
                31, this.replaySource) + (this.autoRecord ? 1231 : 1237)) * 31;
        // recordings and the last flag are folded in outside the nested calls. The list hash is
        // added, then the total is multiplied by 31 and 1231 or 1237 added. Equal items get equal
        // hashes because every field equals compares feeds in here.
        return (this.recordings.hashCode() + hash) * 31 + (this.structuredStateFieldsPresent ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Prints every field by name in declaration order; null references appear as "null"
        // through string concatenation.
        return "LiveSessionItem(id=" + this.id + ", title=" + this.title + ", host=" + this.host + ", date=" + this.date
                + ", time=" + this.time + ", status=" + this.status + ", room=" + this.room + ", zoomUrl=" + this.zoomUrl
                + ", recordingUrl=" + this.recordingUrl + ", provider=" + this.provider + ", lifecycleState="
                + this.lifecycleState + ", displayState=" + this.displayState + ", stateLabel=" + this.stateLabel
                + ", scheduledStartAt=" + this.scheduledStartAt + ", scheduledEndAt=" + this.scheduledEndAt
                + ", endedAt=" + this.endedAt + ", timezone=" + this.timezone + ", canJoin=" + this.canJoin
                + ", joinPath=" + this.joinPath + ", joinAvailableAt=" + this.joinAvailableAt + ", canWatchLive="
                + this.canWatchLive + ", youtubeEmbedUrl=" + this.youtubeEmbedUrl + ", replaySource=" + this.replaySource
                + ", autoRecord=" + this.autoRecord + ", recordings=" + this.recordings
                + ", structuredStateFieldsPresent=" + this.structuredStateFieldsPresent + ")";
    }
}
