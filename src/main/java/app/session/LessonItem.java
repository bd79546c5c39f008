/*
 * Immutable record of one lesson in a listing, holding its playback, download, completion, release
 * and quiz data, with field-by-field equality and hashing. LessonAvailability reads title,
 * lockedReason, releaseAt and releaseLabel from it to build locked-lesson copy.
 */
package app.session;

import java.util.ArrayList;
import java.util.List;
import m5.j_2;

public final class LessonItem {
    public final String lessonId;
    /**
     * Stored separately from the title; LessonAvailability takes the displayed number from the
     * title text, not from this field.
     */
    public final int lessonNumber;
    public final String title;
    public final String duration;
    public final String resourceType;
    /**
     * The only argument the constructor passes to j_2.e, and the only field equals compares
     * through j_2.a.
     */
    public final String status;
    public final String videoUrl;
    /**
     * Declared as Object although the constructor accepts a List, so code reading it must cast to
     * use List methods; equals still delegates to the list's own equals.
     */
    public final Object downloadResources;
    public final boolean isComplete;

    /**
     * Not read by LessonAvailability, which uses releaseAt and releaseLabel instead.
     */
    public final String releaseDate;
    /**
     * LessonAvailability parses this with Instant.parse after g_2.a1, and text it cannot parse
     * falls back to releaseLabel.
     */
    public final String releaseAt;
    /**
     * Shown as-is for non-batch locks, and used as the fallback date text for batch locks when
     * releaseAt does not parse.
     */
    public final String releaseLabel;
    /**
     * The value batch makes LessonAvailability build dated copy; any other value shows the release
     * label.
     */
    public final String lockedReason;

    /**
     * Compared with ArrayList.equals, so the same quizzes in a different order make two items
     * unequal.
     */
    public final ArrayList quizzes;

    /**
     * Every field but status is stored without a check, yet equals and hashCode call methods on
     * each one directly, so all arguments are expected non-null.
     */
    public LessonItem(String lessonId, int lessonNumber, String title, String duration, String resourceType, String status, String videoUrl, List downloadResources, boolean isComplete, String releaseDate, String releaseAt, String releaseLabel, String lockedReason, ArrayList quizzes) {
        j_2.e(status, "status");
        this.lessonId = lessonId;
        this.lessonNumber = lessonNumber;
        this.title = title;
        this.duration = duration;
        this.resourceType = resourceType;
        this.status = status;
        this.videoUrl = videoUrl;
        this.downloadResources = downloadResources;
        this.isComplete = isComplete;
        this.releaseDate = releaseDate;
        this.releaseAt = releaseAt;
        this.releaseLabel = releaseLabel;
        this.lockedReason = lockedReason;
        this.quizzes = quizzes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LessonItem)) {
            return false;
        }
        final LessonItem that = (LessonItem) obj;
        if (!this.lessonId.equals(that.lessonId)) {
            return false;
        }
        if (!(this.lessonNumber == that.lessonNumber)) {
            return false;
        }
        if (!this.title.equals(that.title)) {
            return false;
        }
        if (!this.duration.equals(that.duration)) {
            return false;
        }
        if (!this.resourceType.equals(that.resourceType)) {
            return false;
        }
        if (!j_2.a(this.status, that.status)) {
            return false;
        }
        if (!this.videoUrl.equals(that.videoUrl)) {
            return false;
        }
        if (!this.downloadResources.equals(that.downloadResources)) {
            return false;
        }
        if (!(this.isComplete == that.isComplete)) {
            return false;
        }
        if (!this.releaseDate.equals(that.releaseDate)) {
            return false;
        }
        if (!this.releaseAt.equals(that.releaseAt)) {
            return false;
        }
        if (!this.releaseLabel.equals(that.releaseLabel)) {
            return false;
        }
        if (!this.lockedReason.equals(that.lockedReason)) {
            return false;
        }
        if (!this.quizzes.equals(that.quizzes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result1 = 0;
        // Fields are folded from 0 with 31 in declaration order, the same order equals checks
        // them.
        result1 = 31 * result1 + this.lessonId.hashCode();

        result1 = 31 * result1 + this.lessonNumber;

        result1 = 31 * result1 + this.title.hashCode();

        result1 = 31 * result1 + this.duration.hashCode();

        result1 = 31 * result1 + this.resourceType.hashCode();

        result1 = 31 * result1 + this.status.hashCode();

        result1 = 31 * result1 + this.videoUrl.hashCode();

        result1 = 31 * result1 + this.downloadResources.hashCode();

        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does.
        result1 = 31 * result1 + (this.isComplete ? 1231 : 1237);

        result1 = 31 * result1 + this.releaseDate.hashCode();

        result1 = 31 * result1 + this.releaseAt.hashCode();

        result1 = 31 * result1 + this.releaseLabel.hashCode();

        result1 = 31 * result1 + this.lockedReason.hashCode();

        result1 = 31 * result1 + this.quizzes.hashCode();
        return result1;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("LessonItem");
        builder.append("(");
        // The lessonId is printed under the label id, not lessonId.
        builder.append("id=");
        builder.append(this.lessonId);
        builder.append(", ");
        builder.append("lessonNumber=");
        builder.append(this.lessonNumber);
        builder.append(", ");
        builder.append("title=");
        builder.append(this.title);
        builder.append(", ");
        builder.append("duration=");
        builder.append(this.duration);
        builder.append(", ");
        builder.append("resourceType=");
        builder.append(this.resourceType);
        builder.append(", ");
        builder.append("status=");
        builder.append(this.status);
        builder.append(", ");
        builder.append("videoUrl=");
        builder.append(this.videoUrl);
        builder.append(", ");
        builder.append("downloadResources=");
        builder.append(this.downloadResources);
        builder.append(", ");
        builder.append("isComplete=");
        builder.append(this.isComplete);
        builder.append(", ");
        builder.append("releaseDate=");
        builder.append(this.releaseDate);
        builder.append(", ");
        builder.append("releaseAt=");
        builder.append(this.releaseAt);
        builder.append(", ");
        builder.append("releaseLabel=");
        builder.append(this.releaseLabel);
        builder.append(", ");
        builder.append("lockedReason=");
        builder.append(this.lockedReason);
        builder.append(", ");
        builder.append("quizzes=");
        builder.append(this.quizzes);
        builder.append(")");
        return builder.toString();
    }
}
