/*
 * Value type for a session identified by id and meeting provider. toString prints
 * Protected(sessionId=..., provider=...).
 */
package app.session;

public final class ProtectedSession implements SessionFlags {
    public final MeetingProvider provider;
    public final String sessionId;

    public ProtectedSession(String sessionId, MeetingProvider provider) {
        // Only sessionId is checked here; provider is stored as given.
        m5.j_2.e(sessionId, "sessionId");
        this.sessionId = sessionId;
        this.provider = provider;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtectedSession)) {
            return false;
        }
        ProtectedSession protectedSession = (ProtectedSession) obj;
        // provider is compared by reference, not with equals.
        return m5.j_2.a(this.sessionId, protectedSession.sessionId) && this.provider == protectedSession.provider;
    }

    public final int hashCode() {
        // provider is dereferenced here, so hashing with a null provider throws
        // NullPointerException.
        return this.provider.hashCode() + (this.sessionId.hashCode() * 31);
    }

    public final String toString() {
        return "Protected(sessionId=" + this.sessionId + ", provider=" + this.provider + ")";
    }
}
