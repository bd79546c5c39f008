/*
 * Immutable pair of unread counts for messages and notifications, equal and hashed by both values.
 */
package app.session;

public final class InboxUnreadCounts {
    public final int messages;
    public final int notifications;

    public InboxUnreadCounts(int messages, int notifications) {
        this.messages = messages;
        this.notifications = notifications;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxUnreadCounts)) {
            return false;
        }
        InboxUnreadCounts inboxUnreadCounts = (InboxUnreadCounts) obj;
        if (this.messages != inboxUnreadCounts.messages) {
            return false;
        }
        return this.notifications == inboxUnreadCounts.notifications;
    }

    public final int hashCode() {
        // Example: messages 2 and notifications 5 hash to 2 * 31 + 5 = 67; very large counts
        // simply wrap in int arithmetic.
        return (this.messages * 31) + this.notifications;
    }

    public final String toString() {
        return "InboxUnreadCounts(messages=" + this.messages + ", notifications=" + this.notifications + ")";
    }
}
