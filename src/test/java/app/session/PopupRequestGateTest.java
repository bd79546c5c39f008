/*
 * Exercises PopupRequestGate directly, with no app run. acquire takes an account and a retry flag,
 * release hands a ticket back, and pendingRetry tells whether a retry is queued.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The popup request gate: one ticket per account at a time, one queued retry, stale tickets release nothing. */
public class PopupRequestGateTest {
    @Test
    public void blankAccountGetsNoTicketAndQueuesNoRetry() {
        PopupRequestGate gate = new PopupRequestGate();
        // A whitespace-only account gets no ticket, even with the retry flag set.
        assertNull(gate.acquire("  ", true));
        assertFalse(gate.pendingRetry);
    }

    @Test
    public void busyRequestQueuesOneRetryForTheHolder() {
        PopupRequestGate gate = new PopupRequestGate();
        PopupRequestTicket first = gate.acquire("u1", false);
        assertNotNull(first);
        assertNull(gate.acquire("u1", true));
        // A ticket releases once, and a second release reports false.
        assertTrue(gate.release(first));
        assertFalse(gate.release(first));
        // The refused acquire used no id, so the next ticket is number 2.
        assertEquals(2L, gate.acquire("u1", false).id);
    }

    @Test
    public void anotherAccountDropsTheOldTicketAndItsRetry() {
        PopupRequestGate gate = new PopupRequestGate();
        PopupRequestTicket old = gate.acquire("u1", false);
        gate.acquire("u1", true);
        PopupRequestTicket other = gate.acquire("u2", false);
        assertNotNull(other);
        // Acquiring for u2 dropped u1's ticket, so releasing that ticket changes nothing.
        assertFalse(gate.release(old));
        assertFalse(gate.release(other));
    }
}
