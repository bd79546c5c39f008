/*
 * Holds one account's claim on an inbox item: its token, identity, item type and item, plus three
 * mutable flags for display confirmed, display report in flight and completion in flight.
 * Equality, hashing and the text form cover every field, flags included. As a result, two claims
 * on the same item stop comparing equal as soon as one of their flags differs.
 */
package app.session;

public final class ActiveClaim {
    public final String accountId;
    public final InboxItem item;
    public final String itemType;
    public final PopupClaimIdentity identity;
    /**
     * The three flags start false in the constructor and are the only fields that can change
     * afterwards. Because hashCode reads them, flipping one changes the hash, so a claim stored as
     * a map key or set member should not be changed while it is stored.
     */
    public boolean shownConfirmed;
    public boolean shownReportInFlight;
    public boolean completionInFlight;
    public final String token;

    public ActiveClaim(String accountId, String token, PopupClaimIdentity identity, String itemType, InboxItem item) {
        m5.j_2.e(token, "token");
        m5.j_2.e(itemType, "itemType");
        m5.j_2.e(item, "item");
        this.accountId = accountId;
        this.token = token;
        this.identity = identity;
        this.itemType = itemType;
        this.item = item;
        this.shownConfirmed = false;
        this.shownReportInFlight = false;
        this.completionInFlight = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveClaim)) {
            return false;
        }
        ActiveClaim claim = (ActiveClaim) other;
        // accountId and identity are dereferenced directly here and in hashCode, so both must be
        // non-null for these two methods to work.
        return this.accountId.equals(claim.accountId) && m5.j_2.a(this.token, claim.token) && this.identity.equals(claim.identity) && m5.j_2.a(this.itemType, claim.itemType) && m5.j_2.a(this.item, claim.item) && this.shownConfirmed == claim.shownConfirmed && this.shownReportInFlight == claim.shownReportInFlight && this.completionInFlight == claim.completionInFlight;
    }

    @Override
    public final int hashCode() {
        int result = A0.X_2.c(this.accountId.hashCode() * 31, 31, this.token);
        int result2 = A0.X_2.c((this.identity.hashCode() + result) * 31, 31, this.itemType);
        // Each boolean adds 1231 for true and 1237 for false, the same values that
        // Boolean.hashCode uses.
        return (((this.item.hashCode() + result2) * 31 + (this.shownConfirmed ? 1231 : 1237)) * 31 + (this.shownReportInFlight ? 1231 : 1237)) * 31 + (this.completionInFlight ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ActiveClaim(accountId=" + this.accountId + ", token=" + this.token + ", identity=" + this.identity + ", itemType=" + this.itemType + ", item=" + this.item + ", shownConfirmed=" + this.shownConfirmed + ", shownReportInFlight=" + this.shownReportInFlight + ", completionInFlight=" + this.completionInFlight + ")";
    }
}
