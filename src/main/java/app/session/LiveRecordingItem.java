/*
 * Immutable value record for one recorded part of a live session. It holds an id and title, a part
 * number, start and end timestamps, an optional duration, playback and download paths, and a
 * serverAvailable flag. equals, hashCode and toString each cover all nine fields.
 */
package app.session;

import java.util.Objects;

public final class LiveRecordingItem {
    public final String id;
    public final String title;
    /**
     * A primitive int compared with ==. No range is enforced here, so zero or negative values are
     * stored as given.
     */
    public final int partNumber;
    public final String actualStartAt;
    public final String actualEndAt;
    /**
     * Boxed and nullable. equals treats two nulls as equal, and hashCode maps null to 0.
     */
    public final Long durationSeconds;
    public final String playbackPath;
    public final String downloadPath;
    public final boolean serverAvailable;

    public LiveRecordingItem(String id, String title, int partNumber, String actualStartAt, String actualEndAt,
            Long durationSeconds, String playbackPath, String downloadPath, boolean serverAvailable) {
        this.id = id;
        this.title = title;
        this.partNumber = partNumber;
        this.actualStartAt = actualStartAt;
        this.actualEndAt = actualEndAt;
        this.durationSeconds = durationSeconds;
        this.playbackPath = playbackPath;
        this.downloadPath = downloadPath;
        this.serverAvailable = serverAvailable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveRecordingItem)) {
            return false;
        }
        LiveRecordingItem item = (LiveRecordingItem) other;
        // Items with the same recording data but a different serverAvailable are unequal, so a
        // change in availability alone counts as a different value.
        return Objects.equals(id, item.id)
                && Objects.equals(title, item.title)
                && partNumber == item.partNumber
                && Objects.equals(actualStartAt, item.actualStartAt)
                && Objects.equals(actualEndAt, item.actualEndAt)
                && Objects.equals(durationSeconds, item.durationSeconds)
                && Objects.equals(playbackPath, item.playbackPath)
                && Objects.equals(downloadPath, item.downloadPath)
                && serverAvailable == item.serverAvailable;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with result * 31 + hash in declaration order. partNumber adds its value
        // directly, so parts 1 and 2 of otherwise equal items are 1 apart at that step.
        int result = id.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + partNumber;
        result = result * 31 + actualStartAt.hashCode();
        result = result * 31 + actualEndAt.hashCode();
        result = result * 31 + (durationSeconds == null ? 0 : durationSeconds.hashCode());
        result = result * 31 + playbackPath.hashCode();
        result = result * 31 + downloadPath.hashCode();
        // serverAvailable contributes 1231 when true or 1237 when false.
        return result * 31 + (serverAvailable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "LiveRecordingItem(id=" + id + ", title=" + title + ", partNumber=" + partNumber + ", actualStartAt="
                + actualStartAt + ", actualEndAt=" + actualEndAt + ", durationSeconds=" + durationSeconds
                + ", playbackPath=" + playbackPath + ", downloadPath=" + downloadPath + ", serverAvailable="
                + serverAvailable + ")";
    }
}
