/*
 * Value type for a session joined through a plain meeting URL. Equality and hashing use url alone,
 * and toString prints LegacyMeet(url=...).
 */
package app.session;

public final class LegacyMeetUrl implements SessionFlags {
    public final String url;

    public LegacyMeetUrl(String url) {
        // The url is checked here, and hashCode dereferences it.
        m5.j_2.e(url, "url");
        this.url = url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyMeetUrl)) {
            return false;
        }
        return m5.j_2.a(this.url, ((LegacyMeetUrl) obj).url);
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return P.f0_2.H(new StringBuilder("LegacyMeet(url="), this.url, ")");
    }
}
