/*
 * Holds a pair of encoded images, a display version and a thumbnail, which a discussion post
 * uploads together as two parts.
 */
package app.session;

import java.util.Arrays;

public final class PreparedDiscussionImage {
    public final byte[] display;
    public final byte[] thumbnail;

    public PreparedDiscussionImage(byte[] display, byte[] thumbnail) {
        this.display = display;
        this.thumbnail = thumbnail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedDiscussionImage)) {
            return false;
        }
        PreparedDiscussionImage preparedDiscussionImage = (PreparedDiscussionImage) obj;
        return m5.j_2.a(this.display, preparedDiscussionImage.display)
                && m5.j_2.a(this.thumbnail, preparedDiscussionImage.thumbnail);
    }

    @Override
    public final int hashCode() {
        // Hashing uses the contents of both arrays, so instances with equal bytes hash alike.
        return Arrays.hashCode(this.thumbnail) + (Arrays.hashCode(this.display) * 31);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints every byte, so this string grows with the size of both images.
        return "PreparedDiscussionImage(display=" + Arrays.toString(this.display) + ", thumbnail=" + Arrays.toString(this.thumbnail) + ")";
    }
}
