package app.session;

/**
 * Immutable result of a popup claim: protocol version, an active flag, and optional claim token,
 * lease expiry, item type and item. It has value equality over all six fields.
 */
public final class PopupClaimPayload {
    public final boolean active;
    public final String claimToken;
    public final InboxItem item;
    public final String itemType;
    public final String leaseExpiresAt;
    public final int protocolVersion;

    /**
     * Argument order is version, flag, token, lease, type, item; the three strings share a type,
     * so a misordered call still compiles.
     */
    public PopupClaimPayload(int protocolVersion, boolean active, String claimToken, String leaseExpiresAt, String itemType, InboxItem item) {
        this.protocolVersion = protocolVersion;
        this.active = active;
        this.claimToken = claimToken;
        this.leaseExpiresAt = leaseExpiresAt;
        this.itemType = itemType;
        this.item = item;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupClaimPayload)) {
            return false;
        }
        PopupClaimPayload popupClaimPayload = (PopupClaimPayload) obj;
        // All six fields must match, including the whole item.
        return this.protocolVersion == popupClaimPayload.protocolVersion && this.active == popupClaimPayload.active && m5.j_2.a(this.claimToken, popupClaimPayload.claimToken) && m5.j_2.a(this.leaseExpiresAt, popupClaimPayload.leaseExpiresAt) && m5.j_2.a(this.itemType, popupClaimPayload.itemType) && m5.j_2.a(this.item, popupClaimPayload.item);
    }

    public final int hashCode() {
        // Example: version 1 and active true give (31 + 1231) * 31 = 39122 before the optional
        // fields are added.
        int hash = ((this.protocolVersion * 31) + (this.active ? 1231 : 1237)) * 31;
        String token = this.claimToken;
        // Each of the four optional fields adds 0 when null, so payloads without a claim still
        // hash.
        int hashCode = (hash + (token == null ? 0 : token.hashCode())) * 31;
        String lease = this.leaseExpiresAt;
        int hashCode2 = (hashCode + (lease == null ? 0 : lease.hashCode())) * 31;
        String type = this.itemType;
        int hashCode3 = (hashCode2 + (type == null ? 0 : type.hashCode())) * 31;
        InboxItem inboxItem = this.item;
        return hashCode3 + (inboxItem != null ? inboxItem.hashCode() : 0);
    }

    public final String toString() {
        // The printed prefix is NativePopupClaimPayload.
        return "NativePopupClaimPayload(protocolVersion=" + this.protocolVersion + ", active=" + this.active + ", claimToken=" + this.claimToken + ", leaseExpiresAt=" + this.leaseExpiresAt + ", itemType=" + this.itemType + ", item=" + this.item + ")";
    }
}
