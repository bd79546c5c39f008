/*
 * Immutable value object holding four discussion permissions; equality, hashing and text form each
 * cover all four fields.
 */
package app.session;

public final class DiscussionKnowledgeCapabilities {
    public final boolean enabled;
    public final boolean imagesEnabled;
    public final String viewerRole;
    public final boolean canOfficialAnswer;

    public DiscussionKnowledgeCapabilities(boolean enabled, boolean imagesEnabled, String viewerRole, boolean canOfficialAnswer) {
        this.enabled = enabled;
        this.imagesEnabled = imagesEnabled;
        this.viewerRole = viewerRole;
        this.canOfficialAnswer = canOfficialAnswer;
    }

    /**
     * Default set: all three flags false and viewerRole "Student".
     */
    public DiscussionKnowledgeCapabilities() {
        this(false, false, "Student", false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DiscussionKnowledgeCapabilities)) {
                return false;
            }
            DiscussionKnowledgeCapabilities that = (DiscussionKnowledgeCapabilities) other;
            // Booleans are compared with != and viewerRole through m5.j_2.a; a difference in any
            // one field makes the objects unequal.
            if (this.enabled != that.enabled || this.imagesEnabled != that.imagesEnabled || !m5.j_2.a(this.viewerRole, that.viewerRole) || this.canOfficialAnswer != that.canOfficialAnswer) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each boolean becomes 1231 or 1237, the values Boolean.hashCode uses. Fields are folded
        // in with multiplier 31 in the same order equals checks them, so equal objects hash alike.
        int z = this.enabled ? 1231 : 1237;
        int z2 = this.imagesEnabled ? 1231 : 1237;
        return A0.X_2.c(((z * 31) + z2) * 31, 31, this.viewerRole) + (this.canOfficialAnswer ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "DiscussionKnowledgeCapabilities(enabled=" + this.enabled + ", imagesEnabled=" + this.imagesEnabled + ", viewerRole=" + this.viewerRole + ", canOfficialAnswer=" + this.canOfficialAnswer + ")";
    }
}
