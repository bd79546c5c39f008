/*
 * Value key for an inbox of one InboxKind: two keys are equal exactly when their kinds are
 * identical (==), and the hash is the kind's hash.
 */
package app.session;

public final class InboxKey implements IntentAction {
    public final InboxKind kind;

    public InboxKey(InboxKind inboxKind) {
        this.kind = inboxKind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxKey)) {
            return false;
        }
        return this.kind == ((InboxKey) obj).kind;
    }

    @Override
    public final int hashCode() {
        // Requires kind to be non-null.
        return this.kind.hashCode();
    }

    @Override
    public final String toString() {
        return "Inbox(kind=" + this.kind + ")";
    }
}
