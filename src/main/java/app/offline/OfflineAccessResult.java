/*
 * Pairs an OfflineAccessDecision with an epoch-millisecond time as an immutable value compared by
 * content.
 */
package app.offline;

public final class OfflineAccessResult {

    public final OfflineAccessDecision decision;

    public final long effectiveServerNowEpochMs;

    public OfflineAccessResult(OfflineAccessDecision decision, long effectiveServerNowEpochMs) {
        this.decision = decision;
        this.effectiveServerNowEpochMs = effectiveServerNowEpochMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineAccessResult)) {
            return false;
        }
        OfflineAccessResult offlineAccessResult = (OfflineAccessResult) obj;
        // decision is compared by identity, which for enum constants matches equals.
        if (this.decision != offlineAccessResult.decision) {
            return false;
        }
        if (this.effectiveServerNowEpochMs == offlineAccessResult.effectiveServerNowEpochMs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long nowMs = this.effectiveServerNowEpochMs;
        // The long is folded as in Long.hashCode. For example, with 4294967301 (2^32 + 5), high
        // word 1 XOR low word 5 gives 4, so the hash is decision.hashCode()*31 + 4. A null
        // decision makes this throw.
        return (this.decision.hashCode() * 31) + ((int) (nowMs ^ (nowMs >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OfflineAccessResult(decision=");
        sb.append(this.decision);
        sb.append(", effectiveServerNowEpochMs=");
        sb.append(this.effectiveServerNowEpochMs);
        sb.append(")");
        return sb.toString();
    }
}
