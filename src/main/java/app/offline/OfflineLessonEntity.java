/*
 * Immutable record of one lesson stored for offline use: its identity (account, course, lesson),
 * unit placement, display text, server status, a completion flag and the last sync time. equals,
 * hashCode and toString give value semantics over all twelve fields. copy derives an updated
 * record without touching the rest.
 */
package app.offline;

import app.core.HashCombiner;
import app.text.StringBuilderUtils;

import java.util.Objects;

public final class OfflineLessonEntity {
    public final String accountId;
    public final String courseSlug;
    public final String duration;
    public final boolean isComplete;
    public final String lessonId;
    public final long lastSyncedAtEpochMs;
    public final int sortOrder;
    public final String serverStatus;
    public final String title;
    public final String unitId;
    public final int unitNumber;
    public final String unitTitle;

    /**
     * No argument is checked, so null strings are stored as given; only hashCode later requires
     * accountId.
     */
    public OfflineLessonEntity(String accountId, String courseSlug, String lessonId, String unitId, int unitNumber, String unitTitle, int sortOrder, String title, String duration, String serverStatus, boolean isComplete, long lastSyncedAtEpochMs) {
        this.accountId = accountId;
        this.courseSlug = courseSlug;
        this.lessonId = lessonId;
        this.unitId = unitId;
        this.unitNumber = unitNumber;
        this.unitTitle = unitTitle;
        this.sortOrder = sortOrder;
        this.title = title;
        this.duration = duration;
        this.serverStatus = serverStatus;
        this.isComplete = isComplete;
        this.lastSyncedAtEpochMs = lastSyncedAtEpochMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineLessonEntity)) {
            return false;
        }
        OfflineLessonEntity offlineLessonEntity = (OfflineLessonEntity) obj;
        if (!Objects.equals(this.accountId, offlineLessonEntity.accountId)) {
            return false;
        }
        if (!Objects.equals(this.courseSlug, offlineLessonEntity.courseSlug)) {
            return false;
        }
        if (!Objects.equals(this.lessonId, offlineLessonEntity.lessonId)) {
            return false;
        }
        if (!Objects.equals(this.unitId, offlineLessonEntity.unitId)) {
            return false;
        }
        if (this.unitNumber != offlineLessonEntity.unitNumber) {
            return false;
        }
        if (!Objects.equals(this.unitTitle, offlineLessonEntity.unitTitle)) {
            return false;
        }
        if (this.sortOrder != offlineLessonEntity.sortOrder) {
            return false;
        }
        if (!Objects.equals(this.title, offlineLessonEntity.title)) {
            return false;
        }
        if (!Objects.equals(this.duration, offlineLessonEntity.duration)) {
            return false;
        }
        if (Objects.equals(this.serverStatus, offlineLessonEntity.serverStatus) && this.isComplete == offlineLessonEntity.isComplete && this.lastSyncedAtEpochMs == offlineLessonEntity.lastSyncedAtEpochMs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every field compared in equals feeds this hash, so equal records hash alike. hashCode is
        // called on accountId directly, so accountId must be non-null here. The boolean adds 1231
        // or 1237, the values Boolean.hashCode uses.
        int hash = (HashCombiner.combine(HashCombiner.combine(HashCombiner.combine((HashCombiner.combine((HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.accountId.hashCode() * 31, 31, this.courseSlug), 31, this.lessonId), 31, this.unitId) + this.unitNumber) * 31, 31, this.unitTitle) + this.sortOrder) * 31, 31, this.title), 31, this.duration), 31, this.serverStatus) + (this.isComplete ? 1231 : 1237)) * 31;
        long syncedAt = this.lastSyncedAtEpochMs;
        // The long is folded by xoring its high and low halves, as Long.hashCode does; e.g.
        // 4294967301 (2^32 + 5) folds to 1 ^ 5 = 4.
        return hash + ((int) (syncedAt ^ (syncedAt >>> 32)));
    }

    @Override
    public final String toString() {
        // Fields are listed in constructor order as name=value pairs, e.g. starting
        // OfflineLessonEntity(accountId=a, courseSlug=b.
        StringBuilder sb = new StringBuilder("OfflineLessonEntity(accountId=");
        sb.append(this.accountId);
        sb.append(", courseSlug=");
        sb.append(this.courseSlug);
        sb.append(", lessonId=");
        sb.append(this.lessonId);
        sb.append(", unitId=");
        sb.append(this.unitId);
        sb.append(", unitNumber=");
        sb.append(this.unitNumber);
        sb.append(", unitTitle=");
        sb.append(this.unitTitle);
        sb.append(", sortOrder=");
        sb.append(this.sortOrder);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", serverStatus=");
        sb.append(this.serverStatus);
        sb.append(", isComplete=");
        sb.append(this.isComplete);
        sb.append(", lastSyncedAtEpochMs=");
        return StringBuilderUtils.appendAndBuild(this.lastSyncedAtEpochMs, ")", sb);
    }

    /** Keeps the lesson and replaces its server status and sync time. */
    public final OfflineLessonEntity copy(String serverStatus, long lastSyncedAtEpochMs) {
        // isComplete, unit placement and titles carry over unchanged, so a status refresh never
        // alters completion. equals sees the result as different whenever the status or sync time
        // differs.
        return new OfflineLessonEntity(this.accountId, this.courseSlug, this.lessonId, this.unitId, this.unitNumber, this.unitTitle, this.sortOrder, this.title, this.duration, serverStatus, this.isComplete, lastSyncedAtEpochMs);
    }
}
