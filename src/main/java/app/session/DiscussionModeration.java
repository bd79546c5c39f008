/*
 * Immutable set of three moderation permission flags for a discussion post; equals, hashCode and
 * toString all use every flag.
 */
package app.session;

public final class DiscussionModeration {
    public final boolean canBlockMember;
    public final boolean canReportContent;
    public final boolean canReportMember;

    /**
     * Arguments come in the order content, member, block, which differs from the field listing, so
     * callers must follow this order.
     */
    public DiscussionModeration(boolean canReportContent, boolean canReportMember, boolean canBlockMember) {
        this.canReportContent = canReportContent;
        this.canReportMember = canReportMember;
        this.canBlockMember = canBlockMember;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this != other) {
            if (!(other instanceof DiscussionModeration)) {
                return false;
            }
            DiscussionModeration that = (DiscussionModeration) other;
            if (this.canReportContent != that.canReportContent || this.canReportMember != that.canReportMember || this.canBlockMember != that.canBlockMember) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int z = this.canReportContent ? 1231 : 1237;
        // Folds the flags in the order content, member, block, with 1231 for true and 1237 for
        // false; all true gives ((1231*31+1231)*31)+1231 = 1222383.
        return ((((z * 31) + (this.canReportMember ? 1231 : 1237)) * 31) + (this.canBlockMember ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        return "DiscussionModeration(canReportContent=" + this.canReportContent + ", canReportMember=" + this.canReportMember + ", canBlockMember=" + this.canBlockMember + ")";
    }
}
