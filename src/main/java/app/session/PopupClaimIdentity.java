/*
 * Immutable pair of a surface instance id and a foreground session id, compared and hashed by
 * value.
 */
package app.session;

public final class PopupClaimIdentity {
    public final String foregroundSessionId;
    public final String surfaceInstanceId;

    /**
     * Both arguments are strings, so swapping them compiles silently. Note that the first argument
     * is the surface id, while the fields are declared in the opposite order.
     */
    public PopupClaimIdentity(String surfaceInstanceId, String foregroundSessionId) {
        this.surfaceInstanceId = surfaceInstanceId;
        this.foregroundSessionId = foregroundSessionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupClaimIdentity)) {
            return false;
        }
        PopupClaimIdentity popupClaimIdentity = (PopupClaimIdentity) obj;
        return m5.j_2.a(this.surfaceInstanceId, popupClaimIdentity.surfaceInstanceId) && m5.j_2.a(this.foregroundSessionId, popupClaimIdentity.foregroundSessionId);
    }

    public final int hashCode() {
        // Both ids are dereferenced directly and must be non-null. The hash is surfaceInstanceId *
        // 31 + foregroundSessionId.
        return this.foregroundSessionId.hashCode() + (this.surfaceInstanceId.hashCode() * 31);
    }

    public final String toString() {
        return "PopupClaimIdentity(surfaceInstanceId=" + this.surfaceInstanceId + ", foregroundSessionId=" + this.foregroundSessionId + ")";
    }
}
