/*
 * Immutable record of an authenticated session: user id and email, access and refresh tokens, an
 * expiry value and a must-change-password flag. It has value equality over all six fields.
 */
package app.session;

public final class NativeSession {
    public final String accessToken;
    public final long expiresAt;
    public final boolean mustChangePassword;
    public final String refreshToken;
    public final String userEmail;
    public final String userId;

    public NativeSession(String userId, String accessToken, String refreshToken, long expiresAt, String userEmail, boolean mustChangePassword) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
        this.userEmail = userEmail;
        this.mustChangePassword = mustChangePassword;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeSession)) {
            return false;
        }
        NativeSession nativeSession = (NativeSession) obj;
        // The tokens take part in equality, so a refreshed session with new tokens is not equal to
        // the old one.
        return m5.j_2.a(this.userId, nativeSession.userId) && m5.j_2.a(this.accessToken, nativeSession.accessToken) && m5.j_2.a(this.refreshToken, nativeSession.refreshToken) && this.expiresAt == nativeSession.expiresAt && m5.j_2.a(this.userEmail, nativeSession.userEmail) && this.mustChangePassword == nativeSession.mustChangePassword;
    }

    public final int hashCode() {
        // userId is dereferenced directly and must be non-null for hashing.
        int hash = A0.X_2.c(A0.X_2.c(this.userId.hashCode() * 31, 31, this.accessToken), 31, this.refreshToken);
        long expires = this.expiresAt;
        // expiresAt is folded as Long.hashCode does: for 4294967301, v>>>32 is 1, the xor is
        // 4294967300, and the int cast keeps 4. The flag adds 1231 or 1237.
        return A0.X_2.c((hash + ((int) (expires ^ (expires >>> 32)))) * 31, 31, this.userEmail) + (this.mustChangePassword ? 1231 : 1237);
    }

    /**
     * The output includes both tokens in full.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeSession(userId=");
        sb.append(this.userId);
        sb.append(", accessToken=");
        sb.append(this.accessToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", userEmail=");
        sb.append(this.userEmail);
        sb.append(", mustChangePassword=");
        sb.append(this.mustChangePassword);
        sb.append(")");
        return sb.toString();
    }
}
