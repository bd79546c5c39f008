/*
 * Immutable preview of a course, with every field compared one by one. It holds catalog text,
 * cover, counts, access and call-to-action details, MMK prices, text lists, an intro media item
 * and chapters. equals, hashCode and toString each cover the same 21 fields in declaration order.
 */
package app.session;

import java.util.ArrayList;
import m5.j_2;

public final class NativeCoursePreview {
    /**
     * courseId and slug both take part in equality, so two previews differing only in slug are
     * unequal.
     */
    public final String courseId;
    public final String slug;
    public final String title;
    /**
     * subtitle, academy and instructor are display strings stored as given and included in
     * equality.
     */
    public final String subtitle;
    public final String academy;
    public final String instructor;
    /**
     * coverImageUrl is an opaque string; nothing here checks that it is a URL.
     */
    public final String coverImageUrl;
    /**
     * Stored as given rather than counted from chapters; the constructor does not check it against
     * the chapters list size.
     */
    public final int chapterCount;
    /**
     * Likewise passed in; nothing here sums lessons across chapters to check it.
     */
    public final int lessonCount;
    /**
     * accessReason, ctaLabel and chatbotUrl are plain strings; none is derived from the others or
     * from the prices.
     */
    public final String accessReason;
    public final String ctaLabel;
    public final String chatbotUrl;
    /**
     * A primitive long, so always present, unlike the nullable sale price and discount.
     */
    public final long regularPriceMmk;
    /**
     * Nullable; hashCode maps null to 0, and equals routes this field and discountPercent through
     * j_2.a.
     */
    public final Long salePriceMmk;
    /**
     * Not computed from the two prices here, so a stored discount can disagree with them.
     */
    public final Integer discountPercent;
    public final String description;
    /**
     * audience and description are separate strings compared with String.equals.
     */
    public final String audience;
    /**
     * outcomes, highlights and chapters are untyped ArrayLists compared with ArrayList.equals, so
     * element order affects equality.
     */
    public final ArrayList outcomes;
    public final ArrayList highlights;
    /**
     * Must be non-null, since equals and hashCode call its own methods directly.
     */
    public final CoursePreviewMedia intro;
    public final ArrayList chapters;

    /**
     * Apart from salePriceMmk and discountPercent, equals and hashCode later dereference every
     * reference argument, so each must be non-null.
     */
    public NativeCoursePreview(String courseId, String slug, String title, String subtitle, String academy, String instructor, String coverImageUrl, int chapterCount, int lessonCount, String accessReason, String ctaLabel, String chatbotUrl, long regularPriceMmk, Long salePriceMmk, Integer discountPercent, String description, String audience, ArrayList outcomes, ArrayList highlights, CoursePreviewMedia intro, ArrayList chapters) {
        this.courseId = courseId;
        this.slug = slug;
        this.title = title;
        this.subtitle = subtitle;
        this.academy = academy;
        this.instructor = instructor;
        this.coverImageUrl = coverImageUrl;
        this.chapterCount = chapterCount;
        this.lessonCount = lessonCount;
        this.accessReason = accessReason;
        this.ctaLabel = ctaLabel;
        this.chatbotUrl = chatbotUrl;
        this.regularPriceMmk = regularPriceMmk;
        this.salePriceMmk = salePriceMmk;
        this.discountPercent = discountPercent;
        this.description = description;
        this.audience = audience;
        this.outcomes = outcomes;
        this.highlights = highlights;
        this.intro = intro;
        this.chapters = chapters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeCoursePreview)) {
            return false;
        }
        final NativeCoursePreview that = (NativeCoursePreview) obj;
        if (!this.courseId.equals(that.courseId)) {
            return false;
        }
        if (!this.slug.equals(that.slug)) {
            return false;
        }
        if (!this.title.equals(that.title)) {
            return false;
        }
        if (!this.subtitle.equals(that.subtitle)) {
            return false;
        }
        if (!this.academy.equals(that.academy)) {
            return false;
        }
        if (!this.instructor.equals(that.instructor)) {
            return false;
        }
        if (!this.coverImageUrl.equals(that.coverImageUrl)) {
            return false;
        }
        if (!(this.chapterCount == that.chapterCount)) {
            return false;
        }
        if (!(this.lessonCount == that.lessonCount)) {
            return false;
        }
        if (!this.accessReason.equals(that.accessReason)) {
            return false;
        }
        if (!this.ctaLabel.equals(that.ctaLabel)) {
            return false;
        }
        if (!this.chatbotUrl.equals(that.chatbotUrl)) {
            return false;
        }
        // Prices compare as exact whole numbers.
        if (!(this.regularPriceMmk == that.regularPriceMmk)) {
            return false;
        }
        if (!j_2.a(this.salePriceMmk, that.salePriceMmk)) {
            return false;
        }
        if (!j_2.a(this.discountPercent, that.discountPercent)) {
            return false;
        }
        if (!this.description.equals(that.description)) {
            return false;
        }
        if (!this.audience.equals(that.audience)) {
            return false;
        }
        if (!this.outcomes.equals(that.outcomes)) {
            return false;
        }
        if (!this.highlights.equals(that.highlights)) {
            return false;
        }
        if (!this.intro.equals(that.intro)) {
            return false;
        }
        if (!this.chapters.equals(that.chapters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result1 = 0;
        // Starts at 0 and multiplies by 31 before adding each field, so reordering these lines
        // changes the resulting hash values.
        result1 = 31 * result1 + this.courseId.hashCode();

        result1 = 31 * result1 + this.slug.hashCode();

        result1 = 31 * result1 + this.title.hashCode();

        result1 = 31 * result1 + this.subtitle.hashCode();

        result1 = 31 * result1 + this.academy.hashCode();

        result1 = 31 * result1 + this.instructor.hashCode();

        result1 = 31 * result1 + this.coverImageUrl.hashCode();

        // The counts enter the hash as their raw int values.
        result1 = 31 * result1 + this.chapterCount;

        result1 = 31 * result1 + this.lessonCount;

        result1 = 31 * result1 + this.accessReason.hashCode();

        result1 = 31 * result1 + this.ctaLabel.hashCode();

        result1 = 31 * result1 + this.chatbotUrl.hashCode();

        // Same as Long.hashCode, v ^ (v >>> 32). A price of 250000 fits in 32 bits and contributes
        // 250000 unchanged, while 2^32 + 7 contributes 6.
        result1 = 31 * result1 + ((int) (this.regularPriceMmk ^ this.regularPriceMmk >>> 32));

        // A null sale price and a sale price of 0 both contribute 0 here, so hash equality alone
        // cannot tell them apart.
        result1 = 31 * result1 + (this.salePriceMmk == null ? 0 : this.salePriceMmk.hashCode());

        result1 = 31 * result1 + (this.discountPercent == null ? 0 : this.discountPercent.hashCode());

        result1 = 31 * result1 + this.description.hashCode();

        result1 = 31 * result1 + this.audience.hashCode();

        result1 = 31 * result1 + this.outcomes.hashCode();

        result1 = 31 * result1 + this.highlights.hashCode();

        result1 = 31 * result1 + this.intro.hashCode();

        result1 = 31 * result1 + this.chapters.hashCode();
        return result1;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("NativeCoursePreview");
        builder.append("(");
        // courseId prints under the label id.
        builder.append("id=");
        builder.append(this.courseId);
        builder.append(", ");
        builder.append("slug=");
        builder.append(this.slug);
        builder.append(", ");
        builder.append("title=");
        builder.append(this.title);
        builder.append(", ");
        builder.append("subtitle=");
        builder.append(this.subtitle);
        builder.append(", ");
        builder.append("academy=");
        builder.append(this.academy);
        builder.append(", ");
        builder.append("instructor=");
        builder.append(this.instructor);
        builder.append(", ");
        builder.append("coverImageUrl=");
        builder.append(this.coverImageUrl);
        builder.append(", ");
        builder.append("chapterCount=");
        builder.append(this.chapterCount);
        builder.append(", ");
        builder.append("lessonCount=");
        builder.append(this.lessonCount);
        builder.append(", ");
        builder.append("accessReason=");
        builder.append(this.accessReason);
        builder.append(", ");
        builder.append("ctaLabel=");
        builder.append(this.ctaLabel);
        builder.append(", ");
        builder.append("chatbotUrl=");
        builder.append(this.chatbotUrl);
        builder.append(", ");
        builder.append("regularPriceMmk=");
        builder.append(this.regularPriceMmk);
        builder.append(", ");
        builder.append("salePriceMmk=");
        builder.append(this.salePriceMmk);
        builder.append(", ");
        builder.append("discountPercent=");
        builder.append(this.discountPercent);
        builder.append(", ");
        builder.append("description=");
        builder.append(this.description);
        builder.append(", ");
        builder.append("audience=");
        builder.append(this.audience);
        builder.append(", ");
        builder.append("outcomes=");
        builder.append(this.outcomes);
        builder.append(", ");
        builder.append("highlights=");
        builder.append(this.highlights);
        builder.append(", ");
        builder.append("intro=");
        // intro prints through its own toString.
        builder.append(this.intro);
        builder.append(", ");
        builder.append("chapters=");
        builder.append(this.chapters);
        builder.append(")");
        return builder.toString();
    }
}
