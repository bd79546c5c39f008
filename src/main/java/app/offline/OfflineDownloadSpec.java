/*
 * Describes one resource to download for offline use: the account, course, lesson and resource it
 * belongs to, a display label, the source URL and a content kind. Instances are immutable. The two
 * copy methods build a new spec that replaces the source URL and, unless told otherwise, the
 * label. equals, hashCode and toString cover all seven fields.
 */
package app.offline;

import app.core.HashCombiner;

public final class OfflineDownloadSpec {

    public final String accountId;

    public final String courseSlug;

    public final String lessonId;

    public final String resourceId;

    public final String label;

    public final String sourceUrl;

    public final ContentKind contentKind;

    /**
     * Null-checks the account, course, lesson, label and source URL. resourceId and contentKind
     * are not checked here, and hashCode maps a null contentKind to 0.
     */
    public OfflineDownloadSpec(String accountId, String courseSlug, String lessonId, String resourceId, String label, String sourceUrl, ContentKind contentKind) {
        m5.Intrinsics.checkNotNullParameter(accountId, "accountId");
        m5.Intrinsics.checkNotNullParameter(courseSlug, "courseSlug");
        m5.Intrinsics.checkNotNullParameter(lessonId, "lessonId");
        m5.Intrinsics.checkNotNullParameter(label, "label");
        m5.Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
        this.accountId = accountId;
        this.courseSlug = courseSlug;
        this.lessonId = lessonId;
        this.resourceId = resourceId;
        this.label = label;
        this.sourceUrl = sourceUrl;
        this.contentKind = contentKind;
    }

    // Bit 0x10 of the mask keeps the current label; the source URL is always replaced.
    public static OfflineDownloadSpec copy$default(OfflineDownloadSpec spec, String label, String sourceUrl, int mask) {
        String accountId = spec.accountId;
        String courseSlug = spec.courseSlug;
        String lessonId = spec.lessonId;
        String resourceId = spec.resourceId;
        // A mask of 16, or any mask with bit 0x10 set such as 0x11, keeps spec.label and ignores
        // the argument. A mask of 0 takes the argument.
        String newLabel = (mask & 16) != 0 ? spec.label : label;
        ContentKind contentKind = spec.contentKind;
        m5.Intrinsics.checkNotNullParameter(accountId, "accountId");
        m5.Intrinsics.checkNotNullParameter(courseSlug, "courseSlug");
        m5.Intrinsics.checkNotNullParameter(lessonId, "lessonId");
        // The label is checked after the choice is made, so a null label argument is accepted when
        // bit 0x10 is set.
        m5.Intrinsics.checkNotNullParameter(newLabel, "label");
        return new OfflineDownloadSpec(accountId, courseSlug, lessonId, resourceId, newLabel, sourceUrl, contentKind);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfflineDownloadSpec)) {
            return false;
        }
        OfflineDownloadSpec spec = (OfflineDownloadSpec) other;
        // contentKind is compared with ==, while the six string fields use areEqual.
        return m5.Intrinsics.areEqual(this.accountId, spec.accountId) && m5.Intrinsics.areEqual(this.courseSlug, spec.courseSlug) && m5.Intrinsics.areEqual(this.lessonId, spec.lessonId) && m5.Intrinsics.areEqual(this.resourceId, spec.resourceId) && m5.Intrinsics.areEqual(this.label, spec.label) && m5.Intrinsics.areEqual(this.sourceUrl, spec.sourceUrl) && this.contentKind == spec.contentKind;
    }

    public final String getSourceUrl() {
        return this.sourceUrl;
    }

    public int hashCode() {
        // The six string fields are folded in order with multiplier 31, then contentKind's hash (0
        // when null) is added last.
        return (this.contentKind == null ? 0 : this.contentKind.hashCode()) + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.accountId.hashCode() * 31, 31, this.courseSlug), 31, this.lessonId), 31, this.resourceId), 31, this.label), 31, this.sourceUrl);
    }

    public String toString() {
        return "OfflineDownloadSpec(accountId=" + this.accountId + ", courseSlug=" + this.courseSlug + ", lessonId=" + this.lessonId + ", resourceId=" + this.resourceId + ", label=" + this.label + ", sourceUrl=" + this.sourceUrl + ", contentKind=" + this.contentKind + ')';
    }

    /** Replaces the label and the source URL. */
    public final OfflineDownloadSpec copy(String label, String sourceUrl) {
        // Goes through the constructor, so the new label and source URL receive the same not-null
        // checks as a freshly built spec.
        return new OfflineDownloadSpec(this.accountId, this.courseSlug, this.lessonId, this.resourceId, label, sourceUrl, this.contentKind);
    }
}
