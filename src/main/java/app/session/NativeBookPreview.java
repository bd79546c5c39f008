/*
 * Immutable preview of a book, with value equality and hashing. It carries catalog text, cover,
 * formats, access and call-to-action details, prices in MMK and sample pages.
 */
package app.session;

import java.util.ArrayList;
import m5.j_2;

public final class NativeBookPreview {
    public final String bookId;
    /**
     * slug and bookId are stored separately and both take part in equality, so two previews
     * differing only in slug are unequal.
     */
    public final String slug;
    public final String title;
    public final String author;
    public final String summary;
    /**
     * summary and description are independent strings; neither is derived from the other.
     */
    public final String description;
    public final String coverImageUrl;
    /**
     * An untyped ArrayList that equals compares with ArrayList.equals, so element order matters.
     */
    public final ArrayList availableFormats;
    /**
     * accessReason, ctaLabel and chatbotUrl are plain strings stored as given; nothing here
     * derives one from another.
     */
    public final String accessReason;
    public final String ctaLabel;
    public final String chatbotUrl;
    /**
     * Always present, unlike the sale price, because a primitive long can never be null.
     */
    public final long regularPriceMmk;
    /**
     * Nullable: hashCode maps null to 0, and equals goes through j_2.a for this field and
     * discountPercent.
     */
    public final Long salePriceMmk;
    /**
     * Stored independently of the two prices; the constructor does not compute it or check it
     * against them.
     */
    public final Integer discountPercent;

    /**
     * Compared with ArrayList.equals, so two previews with the same pages in another order are
     * unequal.
     */
    public final ArrayList samplePages;

    /**
     * Only the sale price and discount may be null here; hashCode and equals call methods directly
     * on every other reference field.
     */
    public NativeBookPreview(String bookId, String slug, String title, String author, String summary, String description, String coverImageUrl, ArrayList availableFormats, String accessReason, String ctaLabel, String chatbotUrl, long regularPriceMmk, Long salePriceMmk, Integer discountPercent, ArrayList samplePages) {
        this.bookId = bookId;
        this.slug = slug;
        this.title = title;
        this.author = author;
        this.summary = summary;
        this.description = description;
        this.coverImageUrl = coverImageUrl;
        this.availableFormats = availableFormats;
        this.accessReason = accessReason;
        this.ctaLabel = ctaLabel;
        this.chatbotUrl = chatbotUrl;
        this.regularPriceMmk = regularPriceMmk;
        this.salePriceMmk = salePriceMmk;
        this.discountPercent = discountPercent;
        this.samplePages = samplePages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeBookPreview)) {
            return false;
        }
        final NativeBookPreview that = (NativeBookPreview) obj;
        if (!this.bookId.equals(that.bookId)) {
            return false;
        }
        if (!this.slug.equals(that.slug)) {
            return false;
        }
        if (!this.title.equals(that.title)) {
            return false;
        }
        if (!this.author.equals(that.author)) {
            return false;
        }
        if (!this.summary.equals(that.summary)) {
            return false;
        }
        if (!this.description.equals(that.description)) {
            return false;
        }
        if (!this.coverImageUrl.equals(that.coverImageUrl)) {
            return false;
        }
        if (!this.availableFormats.equals(that.availableFormats)) {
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
        // Prices compare exactly as whole numbers, with no tolerance or conversion.
        if (!(this.regularPriceMmk == that.regularPriceMmk)) {
            return false;
        }
        if (!j_2.a(this.salePriceMmk, that.salePriceMmk)) {
            return false;
        }
        if (!j_2.a(this.discountPercent, that.discountPercent)) {
            return false;
        }
        if (!this.samplePages.equals(that.samplePages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result1 = 0;
        // Folds all 15 fields from 0 with 31 in declaration order, matching the fields equals
        // compares.
        result1 = 31 * result1 + this.bookId.hashCode();

        result1 = 31 * result1 + this.slug.hashCode();

        result1 = 31 * result1 + this.title.hashCode();

        result1 = 31 * result1 + this.author.hashCode();

        result1 = 31 * result1 + this.summary.hashCode();

        result1 = 31 * result1 + this.description.hashCode();

        result1 = 31 * result1 + this.coverImageUrl.hashCode();

        result1 = 31 * result1 + this.availableFormats.hashCode();

        result1 = 31 * result1 + this.accessReason.hashCode();

        result1 = 31 * result1 + this.ctaLabel.hashCode();

        result1 = 31 * result1 + this.chatbotUrl.hashCode();

        // Same formula as Long.hashCode, v ^ (v >>> 32), since >>> binds tighter than ^. A price
        // of 15000 contributes 15000, while 4294967301 (2^32 + 5) contributes 4294967300 cast to
        // int, which is 4.
        result1 = 31 * result1 + ((int) (this.regularPriceMmk ^ this.regularPriceMmk >>> 32));

        // Null and a sale price of 0 both contribute 0 here, so hash equality alone cannot tell
        // them apart.
        result1 = 31 * result1 + (this.salePriceMmk == null ? 0 : this.salePriceMmk.hashCode());

        result1 = 31 * result1 + (this.discountPercent == null ? 0 : this.discountPercent.hashCode());

        result1 = 31 * result1 + this.samplePages.hashCode();
        return result1;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("NativeBookPreview");
        builder.append("(");
        // bookId is printed under the label id.
        builder.append("id=");
        builder.append(this.bookId);
        builder.append(", ");
        builder.append("slug=");
        builder.append(this.slug);
        builder.append(", ");
        builder.append("title=");
        builder.append(this.title);
        builder.append(", ");
        builder.append("author=");
        builder.append(this.author);
        builder.append(", ");
        builder.append("summary=");
        builder.append(this.summary);
        builder.append(", ");
        builder.append("description=");
        builder.append(this.description);
        builder.append(", ");
        builder.append("coverImageUrl=");
        builder.append(this.coverImageUrl);
        builder.append(", ");
        builder.append("availableFormats=");
        builder.append(this.availableFormats);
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
        builder.append("samplePages=");
        builder.append(this.samplePages);
        builder.append(")");
        return builder.toString();
    }
}
