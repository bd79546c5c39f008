/*
 * Describes one sample page of a book preview by id, page number, image url, width and height,
 * with value equality.
 */
package app.session;

import m5.j_2;

public final class NativeBookPreviewSamplePage {

    public final String pageId;
    /**
     * A page number as given; nothing here requires it to start at 1 or to be unique.
     */
    public final int number;
    public final String imageUrl;

    /**
     * Plain ints stored as given; neither is checked for zero or negative values.
     */
    public final int width;
    public final int height;

    /**
     * Parameters run number, width, height, pageId, imageUrl, unlike the field order, so
     * positional calls must follow this signature. The body assigns them in yet another order,
     * which changes nothing.
     */
    public NativeBookPreviewSamplePage(int number, int width, int height, String pageId, String imageUrl) {
        this.pageId = pageId;
        this.height = height;
        this.number = number;
        this.imageUrl = imageUrl;
        this.width = width;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeBookPreviewSamplePage)) {
            return false;
        }
        final NativeBookPreviewSamplePage that = (NativeBookPreviewSamplePage) other;
        if (!j_2.a(this.pageId, that.pageId)) {
            return false;
        }
        if (this.number != that.number) {
            return false;
        }
        if (!j_2.a(this.imageUrl, that.imageUrl)) {
            return false;
        }
        if (this.width != that.width) {
            return false;
        }
        if (this.height != that.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result1 = 0;
        // Folds from 0 with 31 over pageId, number, imageUrl, width and height, the order equals
        // checks; pageId and imageUrl must be non-null here.
        result1 = 31 * result1 + this.pageId.hashCode();

        result1 = 31 * result1 + this.number;

        result1 = 31 * result1 + this.imageUrl.hashCode();

        result1 = 31 * result1 + this.width;

        result1 = 31 * result1 + this.height;
        return result1;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("NativeBookPreviewSamplePage");
        builder.append("(");
        // pageId prints under the label id.
        builder.append("id=");
        builder.append(this.pageId);
        builder.append(", ");
        builder.append("number=");
        builder.append(this.number);
        builder.append(", ");
        builder.append("imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", ");
        builder.append("width=");
        builder.append(this.width);
        builder.append(", ");
        builder.append("height=");
        builder.append(this.height);
        builder.append(")");
        return builder.toString();
    }
}
