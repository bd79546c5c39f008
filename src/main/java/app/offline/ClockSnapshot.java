/*
 * Holds one reading of three clocks as an immutable value: the device wall clock in epoch
 * milliseconds, the elapsed-realtime counter and the boot count. equals, hashCode and toString
 * each compare or print all three fields.
 */
package app.offline;

public final class ClockSnapshot {

    public final long deviceEpochMs;

    public final long elapsedRealtimeMs;

    public final int bootCount;

    /**
     * The argument order differs from the field order: the boot count comes first and the two
     * longs follow, so callers that pass values by position must keep that order.
     */
    public ClockSnapshot(int bootCount, long deviceEpochMs, long elapsedRealtimeMs) {
        this.deviceEpochMs = deviceEpochMs;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.bootCount = bootCount;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClockSnapshot)) {
            return false;
        }
        ClockSnapshot clockSnapshot = (ClockSnapshot) other;
        return this.deviceEpochMs == clockSnapshot.deviceEpochMs && this.elapsedRealtimeMs == clockSnapshot.elapsedRealtimeMs && this.bootCount == clockSnapshot.bootCount;
    }

    public int hashCode() {
        long deviceMs = this.deviceEpochMs;
        long elapsedMs = this.elapsedRealtimeMs;
        // Each long is folded to an int by XOR of its halves, and the three parts are combined
        // with multiplier 31 in field order.
        return ((((int) (deviceMs ^ (deviceMs >>> 32))) * 31) + ((int) (elapsedMs ^ (elapsedMs >>> 32)))) * 31 + this.bootCount;
    }

    public String toString() {
        return "ClockSnapshot(deviceEpochMs=" + this.deviceEpochMs + ", elapsedRealtimeMs=" + this.elapsedRealtimeMs + ", bootCount=" + this.bootCount + ')';
    }
}
