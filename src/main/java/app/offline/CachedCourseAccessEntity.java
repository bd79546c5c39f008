/*
 * Holds one cached record of an account's access to a course. It stores the course identity and
 * title, the access window and lifetime flag, a status string, and the server time, device clock,
 * elapsed-realtime and boot-count readings taken at validation. The short constructor sets the
 * status to "active" and stamps the update time from the wall clock. The static copy keeps the
 * identity, title and access window and replaces the timing fields, status and update time.
 * equals, hashCode and toString cover all twelve fields.
 */
package app.offline;

import app.core.HashCombiner;

public final class CachedCourseAccessEntity {
    public final String accountId;
    public final String courseSlug;
    public final String courseTitle;
    public final long serverTimeEpochMs;
    /**
     * Null means the record has no start bound; hashCode counts a null here as 0.
     */
    public final Long accessStartsAtEpochMs;
    /**
     * Null means the record has no expiry bound; hashCode counts a null here as 0, the same as for
     * the start bound.
     */
    public final Long accessExpiresAtEpochMs;
    public final boolean isLifetime;
    /**
     * The long constructor does not null-check this field, unlike the three identity strings.
     */
    public final String accessStatus;
    /**
     * This and the next two fields are the clock readings stored at validation; copy always
     * replaces all three together.
     */
    public final long validatedDeviceEpochMs;
    public final long validatedElapsedRealtimeMs;
    public final int validatedBootCount;
    public final long updatedAtEpochMs;

    /**
     * Takes updatedAtEpochMs from System.currentTimeMillis(), so two records built from the same
     * arguments at different moments are not equal.
     */
    public CachedCourseAccessEntity(String accountId, String courseSlug, String courseTitle, long serverTimeEpochMs, Long accessStartsAtEpochMs, Long accessExpiresAtEpochMs, boolean isLifetime, long validatedDeviceEpochMs, long validatedElapsedRealtimeMs, int validatedBootCount) {
        this(accountId, courseSlug, courseTitle, serverTimeEpochMs, accessStartsAtEpochMs, accessExpiresAtEpochMs, isLifetime, "active", validatedDeviceEpochMs, validatedElapsedRealtimeMs, validatedBootCount, System.currentTimeMillis());
    }

    public CachedCourseAccessEntity(String accountId, String courseSlug, String courseTitle, long serverTimeEpochMs, Long accessStartsAtEpochMs, Long accessExpiresAtEpochMs, boolean isLifetime, String accessStatus, long validatedDeviceEpochMs, long validatedElapsedRealtimeMs, int validatedBootCount, long updatedAtEpochMs) {
        m5.Intrinsics.checkNotNullParameter(accountId, "accountId");
        m5.Intrinsics.checkNotNullParameter(courseSlug, "courseSlug");
        m5.Intrinsics.checkNotNullParameter(courseTitle, "courseTitle");
        this.accountId = accountId;
        this.courseSlug = courseSlug;
        this.courseTitle = courseTitle;
        this.serverTimeEpochMs = serverTimeEpochMs;
        this.accessStartsAtEpochMs = accessStartsAtEpochMs;
        this.accessExpiresAtEpochMs = accessExpiresAtEpochMs;
        this.isLifetime = isLifetime;
        this.accessStatus = accessStatus;
        this.validatedDeviceEpochMs = validatedDeviceEpochMs;
        this.validatedElapsedRealtimeMs = validatedElapsedRealtimeMs;
        this.validatedBootCount = validatedBootCount;
        this.updatedAtEpochMs = updatedAtEpochMs;
    }

    /**
     * Keeps accountId, courseSlug, courseTitle, both access bounds and isLifetime from entity, and
     * takes everything else from the arguments. For example, copying with a new server time and
     * status leaves the access window exactly as it was.
     */
    public static CachedCourseAccessEntity copy(CachedCourseAccessEntity entity, long serverTimeEpochMs, String accessStatus, long validatedDeviceEpochMs, long validatedElapsedRealtimeMs, int validatedBootCount, long updatedAtEpochMs) {
        String accountId = entity.accountId;
        String courseSlug = entity.courseSlug;
        String courseTitle = entity.courseTitle;
        Long accessStartsAtEpochMs = entity.accessStartsAtEpochMs;
        Long accessExpiresAtEpochMs = entity.accessExpiresAtEpochMs;
        boolean isLifetime = entity.isLifetime;
        m5.Intrinsics.checkNotNullParameter(accountId, "accountId");
        m5.Intrinsics.checkNotNullParameter(courseSlug, "courseSlug");
        m5.Intrinsics.checkNotNullParameter(courseTitle, "courseTitle");
        return new CachedCourseAccessEntity(accountId, courseSlug, courseTitle, serverTimeEpochMs, accessStartsAtEpochMs, accessExpiresAtEpochMs, isLifetime, accessStatus, validatedDeviceEpochMs, validatedElapsedRealtimeMs, validatedBootCount, updatedAtEpochMs);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CachedCourseAccessEntity)) {
            return false;
        }
        CachedCourseAccessEntity cachedCourseAccessEntity = (CachedCourseAccessEntity) other;
        return m5.Intrinsics.areEqual(this.accountId, cachedCourseAccessEntity.accountId) && m5.Intrinsics.areEqual(this.courseSlug, cachedCourseAccessEntity.courseSlug) && m5.Intrinsics.areEqual(this.courseTitle, cachedCourseAccessEntity.courseTitle) && this.serverTimeEpochMs == cachedCourseAccessEntity.serverTimeEpochMs && m5.Intrinsics.areEqual(this.accessStartsAtEpochMs, cachedCourseAccessEntity.accessStartsAtEpochMs) && m5.Intrinsics.areEqual(this.accessExpiresAtEpochMs, cachedCourseAccessEntity.accessExpiresAtEpochMs) && this.isLifetime == cachedCourseAccessEntity.isLifetime && m5.Intrinsics.areEqual(this.accessStatus, cachedCourseAccessEntity.accessStatus) && this.validatedDeviceEpochMs == cachedCourseAccessEntity.validatedDeviceEpochMs && this.validatedElapsedRealtimeMs == cachedCourseAccessEntity.validatedElapsedRealtimeMs && this.validatedBootCount == cachedCourseAccessEntity.validatedBootCount && this.updatedAtEpochMs == cachedCourseAccessEntity.updatedAtEpochMs;
    }

    public int hashCode() {
        // Builds the hash as a multiplier-31 fold in field order, with the string fields folded in
        // through HashCombiner.combine.
        int combined = HashCombiner.combine(HashCombiner.combine(this.accountId.hashCode() * 31, 31, this.courseSlug), 31, this.courseTitle);
        long serverTime = this.serverTimeEpochMs;
        Long startsAt = this.accessStartsAtEpochMs;
        // Each long is folded to an int by XOR of its high and low halves: 0x100000001 gives
        // 0x100000000, whose low 32 bits are 0. A null start bound adds 0.
        int hash = ((combined + (int) (serverTime ^ (serverTime >>> 32))) * 31 + (startsAt == null ? 0 : startsAt.hashCode())) * 31;
        Long expiresAt = this.accessExpiresAtEpochMs;
        // A true flag contributes 1231 and a false flag 1237, the same constants Boolean.hashCode
        // uses.
        int withStatus = HashCombiner.combine(((hash + (expiresAt != null ? expiresAt.hashCode() : 0)) * 31 + (this.isLifetime ? 1231 : 1237)) * 31, 31, this.accessStatus);
        long deviceMs = this.validatedDeviceEpochMs;
        long elapsedMs = this.validatedElapsedRealtimeMs;
        int withClock = (((withStatus + (int) (deviceMs ^ (deviceMs >>> 32))) * 31 + (int) (elapsedMs ^ (elapsedMs >>> 32))) * 31 + this.validatedBootCount) * 31;
        long updatedAt = this.updatedAtEpochMs;
        // The last field is added without a further multiply by 31, which closes the fold.
        return withClock + (int) (updatedAt ^ (updatedAt >>> 32));
    }

    public String toString() {
        return "CachedCourseAccessEntity(accountId=" + this.accountId + ", courseSlug=" + this.courseSlug + ", courseTitle=" + this.courseTitle + ", serverTimeEpochMs=" + this.serverTimeEpochMs + ", accessStartsAtEpochMs=" + this.accessStartsAtEpochMs + ", accessExpiresAtEpochMs=" + this.accessExpiresAtEpochMs + ", isLifetime=" + this.isLifetime + ", accessStatus=" + this.accessStatus + ", validatedDeviceEpochMs=" + this.validatedDeviceEpochMs + ", validatedElapsedRealtimeMs=" + this.validatedElapsedRealtimeMs + ", validatedBootCount=" + this.validatedBootCount + ", updatedAtEpochMs=" + this.updatedAtEpochMs + ')';
    }
}
