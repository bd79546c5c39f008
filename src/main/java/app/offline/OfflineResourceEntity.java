/*
 * Immutable row describing one downloadable resource of a lesson for an account. It records where
 * the resource comes from, what kind it is and its download state. It also holds where the
 * resource is stored locally, how many bytes have arrived out of the total, a failure code and an
 * update time. Equality, hash and string form each cover all fourteen fields, so two rows that
 * differ only in progress or timestamp are distinct values.
 */
package app.offline;

import app.checks.ContentStatus;
import app.core.HashCombiner;
import app.util.StringUtils;

public final class OfflineResourceEntity {
    public final String accountId;
    public final String courseSlug;
    public final String lessonId;
    public final String resourceId;
    public final String label;
    public final String sourceUrl;
    public final String contentKind;
    public final String state;
    public final String localRelativePath;
    public final String mimeType;
    public final long downloadedBytes;
    public final long totalBytes;
    public final String failureCode;
    public final long updatedAtEpochMs;

    /**
     * Only accountId, courseSlug, lessonId, label and sourceUrl are checked for null. resourceId,
     * contentKind, state, localRelativePath, mimeType and failureCode may be null, and the byte
     * counts and timestamp are stored without any range check, so negative values pass.
     */
    public OfflineResourceEntity(String accountId, String courseSlug, String lessonId, String resourceId, String label, String sourceUrl, String contentKind, String state, String localRelativePath, String mimeType, long downloadedBytes, long totalBytes, String failureCode, long updatedAtEpochMs) {
        ContentStatus.checkNotNullParameter(accountId, "accountId");
        ContentStatus.checkNotNullParameter(courseSlug, "courseSlug");
        ContentStatus.checkNotNullParameter(lessonId, "lessonId");
        ContentStatus.checkNotNullParameter(label, "label");
        ContentStatus.checkNotNullParameter(sourceUrl, "sourceUrl");
        this.accountId = accountId;
        this.courseSlug = courseSlug;
        this.lessonId = lessonId;
        this.resourceId = resourceId;
        this.label = label;
        this.sourceUrl = sourceUrl;
        this.contentKind = contentKind;
        this.state = state;
        this.localRelativePath = localRelativePath;
        this.mimeType = mimeType;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.failureCode = failureCode;
        this.updatedAtEpochMs = updatedAtEpochMs;
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference;
     * strings go through ContentStatus.areEqual and the three longs through plain comparison.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfflineResourceEntity)) {
            return false;
        }
        OfflineResourceEntity offlineResourceEntity = (OfflineResourceEntity) other;
        if (!ContentStatus.areEqual(this.accountId, offlineResourceEntity.accountId)) {
            return false;
        }
        if (!ContentStatus.areEqual(this.courseSlug, offlineResourceEntity.courseSlug)) {
            return false;
        }
        if (!ContentStatus.areEqual(this.lessonId, offlineResourceEntity.lessonId)) {
            return false;
        }
        if (!ContentStatus.areEqual(this.resourceId, offlineResourceEntity.resourceId)) {
            return false;
        }
        if (!ContentStatus.areEqual(this.label, offlineResourceEntity.label)) {
            return false;
        }
        if (!ContentStatus.areEqual(this.sourceUrl, offlineResourceEntity.sourceUrl)) {
            return false;
        }
        if (!ContentStatus.areEqual(this.contentKind, offlineResourceEntity.contentKind)) {
            return false;
        }
        if (!ContentStatus.areEqual(this.state, offlineResourceEntity.state)) {
            return false;
        }
        if (!ContentStatus.areEqual(this.localRelativePath, offlineResourceEntity.localRelativePath)) {
            return false;
        }
        if (!ContentStatus.areEqual(this.mimeType, offlineResourceEntity.mimeType)) {
            return false;
        }
        if (this.downloadedBytes != offlineResourceEntity.downloadedBytes) {
            return false;
        }
        if (this.totalBytes != offlineResourceEntity.totalBytes) {
            return false;
        }
        if (!ContentStatus.areEqual(this.failureCode, offlineResourceEntity.failureCode)) {
            return false;
        }
        return this.updatedAtEpochMs == offlineResourceEntity.updatedAtEpochMs;
    }

    public final int hashCode() {
        // Starts from accountId's hash times 31, which cannot hit a null because the constructor
        // rejects one. It then folds in courseSlug through mimeType in declaration order, each
        // step passing the running value, the factor 31 and the next string to
        // HashCombiner.combine.
        int hash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.accountId.hashCode() * 31, 31, this.courseSlug), 31, this.lessonId), 31, this.resourceId), 31, this.label), 31, this.sourceUrl), 31, this.contentKind), 31, this.state), 31, this.localRelativePath), 31, this.mimeType);
        // Each byte count is reduced as (int)(v ^ (v >>> 32)), the same reduction Long.hashCode
        // uses: for v = 0x1_00000002 the halves 0x1 and 0x2 give 3.
        long downloaded = this.downloadedBytes;
        long total = this.totalBytes;
        // failureCode is folded in with combine, and the timestamp's Long.hashCode is added last
        // without a further factor of 31; every input here is also compared in equals, so equal
        // objects hash alike.
        return Long.hashCode(this.updatedAtEpochMs) + HashCombiner.combine((((hash + ((int) (downloaded ^ (downloaded >>> 32)))) * 31) + ((int) (total ^ (total >>> 32)))) * 31, 31, this.failureCode);
    }

    /**
     * Lists every field as name=value in declaration order, with null fields printed as the text
     * null; the helper adds the timestamp and the closing parenthesis and returns the string.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("OfflineResourceEntity(accountId=");
        sb.append(this.accountId);
        sb.append(", courseSlug=");
        sb.append(this.courseSlug);
        sb.append(", lessonId=");
        sb.append(this.lessonId);
        sb.append(", resourceId=");
        sb.append(this.resourceId);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", sourceUrl=");
        sb.append(this.sourceUrl);
        sb.append(", contentKind=");
        sb.append(this.contentKind);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", localRelativePath=");
        sb.append(this.localRelativePath);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", downloadedBytes=");
        sb.append(this.downloadedBytes);
        sb.append(", totalBytes=");
        sb.append(this.totalBytes);
        sb.append(", failureCode=");
        sb.append(this.failureCode);
        sb.append(", updatedAtEpochMs=");
        return StringUtils.appendAndBuild(this.updatedAtEpochMs, ")", sb);
    }
}
