/*
 * Immutable value record for one book card on the home screen, compared and hashed across all
 * fifteen fields. equals and hashCode take the fields in the same order, so two equal books always
 * hash alike. toString prints them in that order as well, with bookId under the label id.
 */
package app.session;

import java.util.ArrayList;
import app.core.HashCombiner;
import intrinsics.ContentStatus;

public final class NativeHomeBook {
    public final String author;
    /**
     * Compared with ArrayList equals, so the same formats in a different order make two books
     * unequal.
     */
    public final ArrayList availableFormats;
    public final String bookId;
    public final String coverImageUrl;
    public final boolean hasAccess;
    public final String href;
    public final String lastOpenedAt;
    public final String primaryFormat;
    /**
     * May be null; null and an Integer of 0 add the same value to the hash but are not equal.
     */
    public final Integer progressPercent;
    public final boolean previewEnabled;
    public final String previewCtaLabel;
    public final String slug;
    public final String summary;
    public final String title;
    public final String accessReason;

    public NativeHomeBook(String bookId, String slug, String title, String author, String summary, String coverImageUrl, boolean hasAccess, String href, String accessReason, boolean previewEnabled, String previewCtaLabel, ArrayList availableFormats, String primaryFormat, String lastOpenedAt, Integer progressPercent) {
        this.bookId = bookId;
        this.slug = slug;
        this.title = title;
        this.author = author;
        this.summary = summary;
        this.coverImageUrl = coverImageUrl;
        this.hasAccess = hasAccess;
        this.href = href;
        this.accessReason = accessReason;
        this.previewEnabled = previewEnabled;
        this.previewCtaLabel = previewCtaLabel;
        this.availableFormats = availableFormats;
        this.primaryFormat = primaryFormat;
        this.lastOpenedAt = lastOpenedAt;
        this.progressPercent = progressPercent;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeHomeBook)) {
            return false;
        }
        NativeHomeBook nativeHomeBook = (NativeHomeBook) other;
        // The ten string and list fields from bookId through availableFormats are compared by
        // calling equals on this object's field, so they must be non-null here. Only
        // primaryFormat, lastOpenedAt and progressPercent are compared null-safely.
        return this.bookId.equals(nativeHomeBook.bookId) && this.slug.equals(nativeHomeBook.slug) && this.title.equals(nativeHomeBook.title) && this.author.equals(nativeHomeBook.author) && this.summary.equals(nativeHomeBook.summary) && this.coverImageUrl.equals(nativeHomeBook.coverImageUrl) && this.hasAccess == nativeHomeBook.hasAccess && this.href.equals(nativeHomeBook.href) && this.accessReason.equals(nativeHomeBook.accessReason) && this.previewEnabled == nativeHomeBook.previewEnabled && this.previewCtaLabel.equals(nativeHomeBook.previewCtaLabel) && this.availableFormats.equals(nativeHomeBook.availableFormats) && ContentStatus.equalsNullable(this.primaryFormat, nativeHomeBook.primaryFormat) && ContentStatus.equalsNullable(this.lastOpenedAt, nativeHomeBook.lastOpenedAt) && ContentStatus.equalsNullable(this.progressPercent, nativeHomeBook.progressPercent);
    }

    public final int hashCode() {
        int formatsHash = this.availableFormats.hashCode();
        // Booleans add 1231 for true and 1237 for false, the values Boolean.hashCode uses; the
        // hash of availableFormats is added just before the last multiply by 31.
        int combine = (HashCombiner.combine((HashCombiner.combine(HashCombiner.combine((HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.bookId.hashCode() * 31, 31, this.slug), 31, this.title), 31, this.author), 31, this.summary), 31, this.coverImageUrl) + (this.hasAccess ? 1231 : 1237)) * 31, 31, this.href), 31, this.accessReason) + (this.previewEnabled ? 1231 : 1237)) * 31, 31, this.previewCtaLabel) + formatsHash) * 31;
        String primaryFormat = this.primaryFormat;
        // A null primaryFormat adds 0 before the next multiply by 31, in line with the null-safe
        // check in equals.
        int withPrimary = (combine + (primaryFormat == null ? 0 : primaryFormat.hashCode())) * 31;
        String lastOpenedAt = this.lastOpenedAt;
        int withLastOpened = (withPrimary + (lastOpenedAt == null ? 0 : lastOpenedAt.hashCode())) * 31;
        Integer progressPercent = this.progressPercent;
        return withLastOpened + (progressPercent != null ? progressPercent.hashCode() : 0);
    }

    public final String toString() {
        // bookId prints under the label id, not under its field name.
        return "NativeHomeBook(id=" + this.bookId + ", slug=" + this.slug + ", title=" + this.title + ", author=" + this.author + ", summary=" + this.summary + ", coverImageUrl=" + this.coverImageUrl + ", hasAccess=" + this.hasAccess + ", href=" + this.href + ", accessReason=" + this.accessReason + ", previewEnabled=" + this.previewEnabled + ", previewCtaLabel=" + this.previewCtaLabel + ", availableFormats=" + this.availableFormats + ", primaryFormat=" + this.primaryFormat + ", lastOpenedAt=" + this.lastOpenedAt + ", progressPercent=" + this.progressPercent + ")";
    }
}
