/*
 * Immutable value record for one course card on the home screen, carrying catalogue details,
 * access and preview state, and optional progress. equals compares all eighteen fields, and
 * hashCode folds the same fields in the same order with the multiplier 31, so equal courses always
 * share a hash. toString builds its text with a StringBuilder and finishes through
 * StringUtils.appendClosing.
 */
package app.session;

import util.StringUtils;
import app.core.HashCombiner;
import intrinsics.ContentStatus;

public final class NativeHomeCourse {
    public final String academy;
    public final String accessReason;
    /**
     * Chapter and lesson counts are primitives and always present, unlike the completion fields
     * below, which are boxed and may be null.
     */
    public final int chapterCount;
    /**
     * Null and 0 differ in equals but add the same 0 to the hash, since Integer.hashCode returns
     * the value itself.
     */
    public final Integer completedLessonCount;
    public final String courseId;
    public final String coverImageUrl;
    public final String href;
    public final boolean isEnrolled;
    public final String lastCompletedAt;
    public final int lessonCount;
    public final String slug;
    public final String instructor;
    public final Integer progressPercent;
    public final boolean previewEnabled;
    public final String previewCtaLabel;
    public final String previewSummary;
    public final String title;
    public final String subtitle;

    /**
     * All arguments are positional and most are Strings, so swapping two string arguments still
     * compiles; the body stores each one under the field of the same name.
     */
    public NativeHomeCourse(String courseId, String slug, String title, String subtitle, String academy, String instructor, String coverImageUrl, int chapterCount, int lessonCount, boolean isEnrolled, String accessReason, String href, boolean previewEnabled, String previewSummary, String previewCtaLabel, Integer completedLessonCount, Integer progressPercent, String lastCompletedAt) {
        this.courseId = courseId;
        this.slug = slug;
        this.title = title;
        this.subtitle = subtitle;
        this.academy = academy;
        this.instructor = instructor;
        this.coverImageUrl = coverImageUrl;
        this.chapterCount = chapterCount;
        this.lessonCount = lessonCount;
        this.isEnrolled = isEnrolled;
        this.accessReason = accessReason;
        this.href = href;
        this.previewEnabled = previewEnabled;
        this.previewSummary = previewSummary;
        this.previewCtaLabel = previewCtaLabel;
        this.completedLessonCount = completedLessonCount;
        this.progressPercent = progressPercent;
        this.lastCompletedAt = lastCompletedAt;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeHomeCourse)) {
            return false;
        }
        NativeHomeCourse nativeHomeCourse = (NativeHomeCourse) other;
        // Every reference field goes through ContentStatus.equalsNullable, so this method never
        // dereferences them; hashCode still calls courseId.hashCode directly.
        return ContentStatus.equalsNullable(this.courseId, nativeHomeCourse.courseId) && ContentStatus.equalsNullable(this.slug, nativeHomeCourse.slug) && ContentStatus.equalsNullable(this.title, nativeHomeCourse.title) && ContentStatus.equalsNullable(this.subtitle, nativeHomeCourse.subtitle) && ContentStatus.equalsNullable(this.academy, nativeHomeCourse.academy) && ContentStatus.equalsNullable(this.instructor, nativeHomeCourse.instructor) && ContentStatus.equalsNullable(this.coverImageUrl, nativeHomeCourse.coverImageUrl) && this.chapterCount == nativeHomeCourse.chapterCount && this.lessonCount == nativeHomeCourse.lessonCount && this.isEnrolled == nativeHomeCourse.isEnrolled && ContentStatus.equalsNullable(this.accessReason, nativeHomeCourse.accessReason) && ContentStatus.equalsNullable(this.href, nativeHomeCourse.href) && this.previewEnabled == nativeHomeCourse.previewEnabled && ContentStatus.equalsNullable(this.previewSummary, nativeHomeCourse.previewSummary) && ContentStatus.equalsNullable(this.previewCtaLabel, nativeHomeCourse.previewCtaLabel) && ContentStatus.equalsNullable(this.completedLessonCount, nativeHomeCourse.completedLessonCount) && ContentStatus.equalsNullable(this.progressPercent, nativeHomeCourse.progressPercent) && ContentStatus.equalsNullable(this.lastCompletedAt, nativeHomeCourse.lastCompletedAt);
    }

    public final int hashCode() {
        // The ints are added as they are. After coverImageUrl, the running value gains
        // chapterCount, is multiplied by 31 and gains lessonCount. It is then multiplied again and
        // gains 1231 for an enrolled course or 1237 otherwise. previewEnabled enters the same way
        // further on.
        int combine = HashCombiner.combine(HashCombiner.combine((HashCombiner.combine(HashCombiner.combine((((HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.courseId.hashCode() * 31, 31, this.slug), 31, this.title), 31, this.subtitle), 31, this.academy), 31, this.instructor), 31, this.coverImageUrl) + this.chapterCount) * 31 + this.lessonCount) * 31 + (this.isEnrolled ? 1231 : 1237)) * 31, 31, this.accessReason), 31, this.href) + (this.previewEnabled ? 1231 : 1237)) * 31, 31, this.previewSummary), 31, this.previewCtaLabel);
        Integer completed = this.completedLessonCount;
        // The three trailing optional fields each add 0 when null, and the last one is added
        // without a further multiply.
        int withCompleted = (combine + (completed == null ? 0 : completed.hashCode())) * 31;
        Integer progress = this.progressPercent;
        int withProgress = (withCompleted + (progress == null ? 0 : progress.hashCode())) * 31;
        String lastCompleted = this.lastCompletedAt;
        return withProgress + (lastCompleted != null ? lastCompleted.hashCode() : 0);
    }

    public final String toString() {
        // courseId prints under the label id.
        StringBuilder sb = new StringBuilder("NativeHomeCourse(id=");
        sb.append(this.courseId);
        sb.append(", slug=");
        sb.append(this.slug);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", academy=");
        sb.append(this.academy);
        sb.append(", instructor=");
        sb.append(this.instructor);
        sb.append(", coverImageUrl=");
        sb.append(this.coverImageUrl);
        sb.append(", chapterCount=");
        sb.append(this.chapterCount);
        sb.append(", lessonCount=");
        sb.append(this.lessonCount);
        sb.append(", isEnrolled=");
        sb.append(this.isEnrolled);
        sb.append(", accessReason=");
        sb.append(this.accessReason);
        sb.append(", href=");
        sb.append(this.href);
        sb.append(", previewEnabled=");
        sb.append(this.previewEnabled);
        sb.append(", previewSummary=");
        sb.append(this.previewSummary);
        sb.append(", previewCtaLabel=");
        sb.append(this.previewCtaLabel);
        sb.append(", completedLessonCount=");
        sb.append(this.completedLessonCount);
        sb.append(", progressPercent=");
        sb.append(this.progressPercent);
        sb.append(", lastCompletedAt=");
        // lastCompletedAt and the closing parenthesis go through StringUtils.appendClosing, whose
        // return value is the method's result.
        return StringUtils.appendClosing(sb, this.lastCompletedAt, ")");
    }
}
