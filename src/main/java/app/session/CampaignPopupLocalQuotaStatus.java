/*
 * Holds whether the local popup quota allows a request, together with a retry delay in seconds,
 * with value equality.
 */
package app.session;

public final class CampaignPopupLocalQuotaStatus {

    public final boolean allowed;
    /**
     * Stored as given with no range check, so negative values pass through.
     */
    public final int retryAfterSeconds;

    /**
     * Takes retryAfterSeconds first and allowed second, the reverse of the field order, so
     * positional callers must match this signature.
     */
    public CampaignPopupLocalQuotaStatus(int retryAfterSeconds, boolean allowed) {
        this.allowed = allowed;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CampaignPopupLocalQuotaStatus)) {
            return false;
        }
        final CampaignPopupLocalQuotaStatus that = (CampaignPopupLocalQuotaStatus) other;
        if (!(this.allowed == that.allowed)) {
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
        // 1231 and 1237 are the constants Boolean.hashCode uses; e.g. allowed true with retry 30
        // gives 31*1231+30 = 38191.
        result1 = 31 * result1 + (this.allowed ? 1231 : 1237);

        result1 = 31 * result1 + this.retryAfterSeconds;
        return result1;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CampaignPopupLocalQuotaStatus");
        builder.append("(");
        builder.append("allowed=");
        builder.append(this.allowed);
        builder.append(", ");
        builder.append("retryAfterSeconds=");
        builder.append(this.retryAfterSeconds);
        builder.append(")");
        return builder.toString();
    }
}
