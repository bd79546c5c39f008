/*
 * Pairs an image URL with whether fetching it needs authentication, with equality and hashing over
 * both fields.
 */
package app.session;

public final class NativeImageSource {
    public final boolean requiresAuthentication;
    public final String url;

    public NativeImageSource(String url, boolean requiresAuthentication) {
        m5.j_2.e(url, "url");
        this.url = url;
        this.requiresAuthentication = requiresAuthentication;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeImageSource)) {
            return false;
        }
        NativeImageSource nativeImageSource = (NativeImageSource) obj;
        return m5.j_2.a(this.url, nativeImageSource.url) && this.requiresAuthentication == nativeImageSource.requiresAuthentication;
    }

    public final int hashCode() {
        // Two sources with the same url but opposite flags hash 6 apart (1231 for true, 1237 for
        // false), so they stay distinct keys.
        return (this.url.hashCode() * 31) + (this.requiresAuthentication ? 1231 : 1237);
    }

    public final String toString() {
        return "NativeImageSource(url=" + this.url + ", requiresAuthentication=" + this.requiresAuthentication + ")";
    }
}
