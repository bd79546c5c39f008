/*
 * Immutable record of a signed-in user: id, email, display name and two account flags.
 * copyWithDisplayName gives a new user that differs only in displayName. equals, hashCode and
 * toString cover all five fields.
 */
package app.session;

public final class NativeUser {
    public final String displayName;
    public final String email;
    public final String id;
    public final boolean isAdmin;
    public final boolean mustChangePassword;

    public NativeUser(String id, String email, String displayName, boolean isAdmin, boolean mustChangePassword) {
        m5.j_2.e(id, "id");
        m5.j_2.e(email, "email");
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.isAdmin = isAdmin;
        this.mustChangePassword = mustChangePassword;
    }

    /**
     * Copies id, email, isAdmin and mustChangePassword from user and takes the new displayName.
     * The passed user is left unchanged, so callers must keep the returned object.
     */
    public static NativeUser copyWithDisplayName(NativeUser user, String displayName) {
        String id = user.id;
        String email = user.email;
        boolean isAdmin = user.isAdmin;
        boolean mustChangePassword = user.mustChangePassword;
        m5.j_2.e(id, "id");
        m5.j_2.e(email, "email");
        m5.j_2.e(displayName, "displayName");
        return new NativeUser(id, email, displayName, isAdmin, mustChangePassword);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NativeUser)) {
                return false;
            }
            NativeUser that = (NativeUser) other;
            // Strings are compared through m5.j_2.a and flags with !=; a difference in any of the
            // five fields makes the users unequal.
            if (!m5.j_2.a(this.id, that.id) || !m5.j_2.a(this.email, that.email) || !m5.j_2.a(this.displayName, that.displayName) || this.isAdmin != that.isAdmin || this.mustChangePassword != that.mustChangePassword) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int c = A0.X_2.c(A0.X_2.c(this.id.hashCode() * 31, 31, this.email), 31, this.displayName);
        int z = this.isAdmin ? 1231 : 1237;
        // After the three strings are folded in, isAdmin and mustChangePassword are added as 1231
        // or 1237 with multiplier 31.
        return ((c + z) * 31) + (this.mustChangePassword ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The text includes the email address, so logging a user writes that address out.
        return "NativeUser(id=" + this.id + ", email=" + this.email + ", displayName=" + this.displayName + ", isAdmin=" + this.isAdmin + ", mustChangePassword=" + this.mustChangePassword + ")";
    }
}
