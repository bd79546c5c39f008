/*
 * Immutable page of pending popup items for one account, with an optional cursor for the next page
 * and an optional quota, compared by value.
 */
package app.session;

import java.util.ArrayList;

public final class PendingPopupPayload {
    public final String accountId;
    public final ArrayList items;
    public final String nextCursor;
    public final CampaignPopupQuota quota;

    public PendingPopupPayload(String accountId, ArrayList items, String nextCursor, CampaignPopupQuota quota) {
        this.accountId = accountId;
        this.items = items;
        this.nextCursor = nextCursor;
        this.quota = quota;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingPopupPayload)) {
            return false;
        }
        PendingPopupPayload pendingPopupPayload = (PendingPopupPayload) obj;
        // items is compared with ArrayList.equals, element by element in order. accountId and
        // items are dereferenced directly, so both must be non-null, while nextCursor and quota
        // may be null.
        return this.accountId.equals(pendingPopupPayload.accountId) && this.items.equals(pendingPopupPayload.items) && m5.j_2.a(this.nextCursor, pendingPopupPayload.nextCursor) && m5.j_2.a(this.quota, pendingPopupPayload.quota);
    }

    public final int hashCode() {
        int hashCode = (this.items.hashCode() + (this.accountId.hashCode() * 31)) * 31;
        String cursor = this.nextCursor;
        // A null cursor or quota contributes 0 to the hash.
        int hashCode2 = (hashCode + (cursor == null ? 0 : cursor.hashCode())) * 31;
        CampaignPopupQuota campaignPopupQuota = this.quota;
        return hashCode2 + (campaignPopupQuota != null ? campaignPopupQuota.hashCode() : 0);
    }

    public final String toString() {
        // The printed prefix is NativePendingPopupPayload.
        return "NativePendingPopupPayload(accountId=" + this.accountId + ", items=" + this.items + ", nextCursor=" + this.nextCursor + ", quota=" + this.quota + ")";
    }
}
