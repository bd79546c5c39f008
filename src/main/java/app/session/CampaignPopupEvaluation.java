/*
 * Immutable result of a campaign popup evaluation with value equality; a bitmask in the
 * constructor substitutes defaults for chosen arguments.
 */
package app.session;

import java.util.List;
import Y4.v_2;
import m5.j_2;

public final class CampaignPopupEvaluation {
    public final List queue;
    /**
     * eligibleCount and retryAfterSeconds are plain ints, and nothing here checks them for
     * negative values.
     */
    public final int eligibleCount;
    public final DiagnosticReason reason;
    public final int retryAfterSeconds;

    /**
     * Bit 1 replaces queue with v_2.l, bit 2 sets eligibleCount to 0, bit 4 sets reason to NONE
     * and bit 8 sets retryAfterSeconds to 0. Example: defaults 5 swaps queue and reason but keeps
     * the passed count and retry time, while 0 keeps every argument.
     */
    public CampaignPopupEvaluation(List queue, int eligibleCount, DiagnosticReason reason, int retryAfterSeconds, int defaults) {
        if ((defaults & 1) != 0) queue  = v_2.l;
        if ((defaults & 4) != 0) reason = DiagnosticReason.NONE;
        if ((defaults & 2) != 0) eligibleCount = 0;
        if ((defaults & 8) != 0) retryAfterSeconds = 0;
        this.queue = queue;
        this.eligibleCount = eligibleCount;
        this.reason = reason;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CampaignPopupEvaluation)) {
            return false;
        }
        final CampaignPopupEvaluation that = (CampaignPopupEvaluation) other;
        if (!j_2.a(this.queue, that.queue)) {
            return false;
        }
        if (this.eligibleCount != that.eligibleCount) {
            return false;
        }
        if (!(this.reason == that.reason)) {
            return false;
        }
        if (this.retryAfterSeconds != that.retryAfterSeconds) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result1 = 0;
        // Folds from 0 with multiplier 31 over the same four fields equals compares, in the same
        // order.
        result1 = 31 * result1 + this.queue.hashCode();

        result1 = 31 * result1 + this.eligibleCount;

        result1 = 31 * result1 + this.reason.hashCode();

        result1 = 31 * result1 + this.retryAfterSeconds;
        return result1;
    }

    @Override
    public final String toString() {
        // Output has the form CampaignPopupEvaluation(queue=..., eligibleCount=..., reason=...,
        // retryAfterSeconds=...).
        final StringBuilder builder = new StringBuilder();
        builder.append("CampaignPopupEvaluation");
        builder.append("(");
        builder.append("queue=");
        builder.append(this.queue);
        builder.append(", ");
        builder.append("eligibleCount=");
        builder.append(this.eligibleCount);
        builder.append(", ");
        builder.append("reason=");
        builder.append(this.reason);
        builder.append(", ");
        builder.append("retryAfterSeconds=");
        builder.append(this.retryAfterSeconds);
        builder.append(")");
        return builder.toString();
    }
}
