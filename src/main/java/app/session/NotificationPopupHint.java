/*
 * Carries the identity of one notification popup as a value: the account, the message, the event
 * type, a generation number and the creation time in milliseconds. equals requires all five to
 * match. hashCode folds the three strings through HashCombiner.combine before mixing in both
 * longs.
 */
package app.session;

import A0.HashCombiner;
import m5.Intrinsics;

public final class NotificationPopupHint {
    public final String accountId;
    public final long createdAtMillis;
    public final long generation;
    public final String messageId;
    public final String eventType;

    public NotificationPopupHint(String accountId, String messageId, String eventType, long generation, long createdAtMillis) {
        this.accountId = accountId;
        this.messageId = messageId;
        this.eventType = eventType;
        this.generation = generation;
        this.createdAtMillis = createdAtMillis;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationPopupHint)) {
            return false;
        }
        NotificationPopupHint notificationPopupHint = (NotificationPopupHint) obj;
        // The two longs compare with ==, so hints that differ only in generation or creation time
        // are distinct.
        return Intrinsics.a(this.accountId, notificationPopupHint.accountId) && Intrinsics.a(this.messageId, notificationPopupHint.messageId) && Intrinsics.a(this.eventType, notificationPopupHint.eventType) && this.generation == notificationPopupHint.generation && this.createdAtMillis == notificationPopupHint.createdAtMillis;
    }

    public final int hashCode() {
        int combined = HashCombiner.combine(HashCombiner.combine(this.accountId.hashCode() * 31, 31, this.messageId), 31, this.eventType);
        long generation = this.generation;
        // Each long is reduced to an int by XOR of its high and low halves, as Long.hashCode does.
        // For a generation of 0x100000005, the halves are 1 and 5, so the result is 5 XOR 1 = 4.
        int partial = (combined + ((int) (generation ^ (generation >>> 32)))) * 31;
        long createdAt = this.createdAtMillis;
        return ((int) (createdAt ^ (createdAt >>> 32))) + partial;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationPopupHint(accountId=");
        sb.append(this.accountId);
        sb.append(", messageId=");
        sb.append(this.messageId);
        sb.append(", eventType=");
        sb.append(this.eventType);
        sb.append(", generation=");
        sb.append(this.generation);
        sb.append(", createdAtMillis=");
        return P.f0_2.C(this.createdAtMillis, ")", sb);
    }
}
