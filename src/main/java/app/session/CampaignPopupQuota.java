/*
 * An immutable quota snapshot for campaign popups: a window length, whether a regular campaign may
 * be shown now, and how long to wait before retrying. Equality and hashing use all three fields,
 * so snapshots with the same values are interchangeable.
 */
package app.session;

import app.core.HashCombiner;

public final class CampaignPopupQuota {
    public final int retryAfterSeconds;
    public final boolean regularCampaignAllowed;
    public final int windowSeconds;

    public CampaignPopupQuota(int windowSeconds, int retryAfterSeconds, boolean regularCampaignAllowed) {
        this.windowSeconds = windowSeconds;
        this.regularCampaignAllowed = regularCampaignAllowed;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CampaignPopupQuota)) {
            return false;
        }
        CampaignPopupQuota that = (CampaignPopupQuota) obj;
        return this.windowSeconds == that.windowSeconds
                && this.regularCampaignAllowed == that.regularCampaignAllowed
                && this.retryAfterSeconds == that.retryAfterSeconds;
    }

    @Override
    public final int hashCode() {
        int result = this.windowSeconds;
        // 1231 and 1237 are the values Boolean.hashCode uses. Example: window 60, allowed, retry 0
        // gives (60*31 + 1231)*31 + 0 = 95821.
        result = result * 31 + (this.regularCampaignAllowed ? 1231 : 1237);
        return result * 31 + this.retryAfterSeconds;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CampaignPopupQuota(windowSeconds=");
        builder.append(this.windowSeconds);
        builder.append(", regularCampaignAllowed=");
        builder.append(this.regularCampaignAllowed);
        builder.append(", retryAfterSeconds=");
        return HashCombiner.finish(builder, this.retryAfterSeconds, ")");
    }
}
