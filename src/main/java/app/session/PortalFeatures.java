package app.session;

/**
 * Immutable set of four portal feature switches; equals, hashCode and toString cover all four in
 * constructor order.
 */
public final class PortalFeatures {
    public final boolean assignments;
    public final boolean discussion;
    public final boolean liveSessions;
    public final boolean members;

    /**
     * Parameters come in the order assignments, discussion, members, liveSessions, unlike the
     * field listing, so calls must follow this order.
     */
    public PortalFeatures(boolean assignments, boolean discussion, boolean members, boolean liveSessions) {
        this.assignments = assignments;
        this.discussion = discussion;
        this.members = members;
        this.liveSessions = liveSessions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PortalFeatures)) {
                return false;
            }
            PortalFeatures that = (PortalFeatures) other;
            if (this.assignments != that.assignments || this.discussion != that.discussion || this.members != that.members || this.liveSessions != that.liveSessions) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int z = this.assignments ? 1231 : 1237;
        int z2 = this.discussion ? 1231 : 1237;
        int z3 = this.members ? 1231 : 1237;
        // With every feature off, each flag is 1237, giving ((1237*31+1237)*31+1237)*31+1237 =
        // 38079808.
        return ((((z * 31) + z2) * 31 + z3) * 31) + (this.liveSessions ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PortalFeatures(assignments=" + this.assignments + ", discussion=" + this.discussion + ", members=" + this.members + ", liveSessions=" + this.liveSessions + ")";
    }
}
