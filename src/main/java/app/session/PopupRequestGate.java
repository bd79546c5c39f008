/*
 * Allows one popup request at a time. acquire hands out numbered tickets; release frees the active
 * one and reports whether a retry was queued meanwhile. Every method is synchronized on the gate,
 * so the ticket, retry flag and counter change together.
 */
package app.session;

public final class PopupRequestGate {
    public PopupRequestTicket activeTicket;
    public boolean pendingRetry;
    public long ticketCounter;

    // Hands out a ticket unless one is active for the same account; a busy request may queue one retry.
    public final synchronized PopupRequestTicket acquire(String accountId, boolean queueRetryIfBusy) {
        if (u5.g_2.I0(accountId)) {
            return null;
        }
        PopupRequestTicket activeTicket2 = this.activeTicket;
        // An active ticket for another account is dropped along with its queued retry, so a
        // switched account never waits on the old request.
        if (activeTicket2 != null && !activeTicket2.accountId.equals(accountId)) {
            this.activeTicket = null;
            this.pendingRetry = false;
        }
        if (this.activeTicket != null) {
            if (queueRetryIfBusy) {
                this.pendingRetry = true;
            }
            return null;
        }
        // The counter starts at 0, so the first ticket has id 1; reset() does not clear it.
        long j = this.ticketCounter + 1;
        this.ticketCounter = j;
        PopupRequestTicket created = new PopupRequestTicket(j, accountId);
        this.activeTicket = created;
        return created;
    }

    public final synchronized boolean release(PopupRequestTicket ticket) {
        // Only a ticket equal to the active one, by id and account, frees the gate. Any other
        // ticket returns false and changes nothing.
        if (!m5.j_2.a(this.activeTicket, ticket)) {
            return false;
        }
        this.activeTicket = null;
        boolean retry = this.pendingRetry;
        this.pendingRetry = false;
        return retry;
    }

    public final synchronized void clearPending(PopupRequestTicket ticket) {
        if (m5.j_2.a(this.activeTicket, ticket)) {
            this.pendingRetry = false;
        }
    }

    public final synchronized void reset() {
        this.activeTicket = null;
        this.pendingRetry = false;
    }
}
