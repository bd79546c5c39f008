/*
 * Immutable pair of a sequence number and an account id marking one popup request; equality needs
 * both to match.
 */
package app.session;

public final class PopupRequestTicket {
    public final long id;
    public final String accountId;

    public PopupRequestTicket(long id, String accountId) {
        this.id = id;
        this.accountId = accountId;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this != other) {
            if (!(other instanceof PopupRequestTicket)) {
                return false;
            }
            PopupRequestTicket that = (PopupRequestTicket) other;
            if (this.id != that.id || !m5.j_2.a(this.accountId, that.accountId)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the long id as Long.hashCode does. For id 1 and account "a", the result is 1*31 +
        // 97 = 128.
        return (((int) (this.id ^ (this.id >>> 32))) * 31) + this.accountId.hashCode();
    }

    @Override
    public final String toString() {
        return "PopupRequestTicket(id=" + this.id + ", accountId=" + this.accountId + ")";
    }
}
