/*
 * Holds one downloadable attachment as kind, label and url strings, with field-by-field equality,
 * hashing and a readable toString.
 */
package app.session;

import m5.j_2;

public final class LessonDownloadResource {
    public final String kind;
    public final String label;
    public final String url;

    /**
     * Stores the arguments as given; hashCode calls hashCode on each field, so all three are
     * expected non-null.
     */
    public LessonDownloadResource(String kind, String label, String url) {
        this.kind = kind;
        this.label = label;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LessonDownloadResource)) {
            return false;
        }
        final LessonDownloadResource that = (LessonDownloadResource) obj;
        if (!j_2.a(this.kind, that.kind)) {
            return false;
        }
        if (!j_2.a(this.label, that.label)) {
            return false;
        }
        if (!j_2.a(this.url, that.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result1 = 0;
        // Folds from 0 with 31 in field order; kind a, label b and url c give ((97*31+98)*31)+99 =
        // 96354.
        result1 = 31 * result1 + this.kind.hashCode();

        result1 = 31 * result1 + this.label.hashCode();

        result1 = 31 * result1 + this.url.hashCode();
        return result1;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        // Output reads LessonDownloadResource(kind=..., label=..., url=...).
        builder.append("LessonDownloadResource");
        builder.append("(");
        builder.append("kind=");
        builder.append(this.kind);
        builder.append(", ");
        builder.append("label=");
        builder.append(this.label);
        builder.append(", ");
        builder.append("url=");
        builder.append(this.url);
        builder.append(")");
        return builder.toString();
    }
}
