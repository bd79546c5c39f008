/*
 * Immutable Ugc policy status made of three flags plus the policy URL and version; equality
 * compares all five fields.
 */
package app.session;

public final class UgcStatus {
    public final boolean available;
    public final boolean accepted;
    public final boolean required;
    public final String policyUrl;
    public final String policyVersion;

    /**
     * The arguments come in the order available, policyVersion, policyUrl, accepted, required,
     * which differs from the field order, so callers must pass the version string before the URL.
     */
    public UgcStatus(boolean available, String policyVersion, String policyUrl, boolean accepted, boolean required) {
        this.available = available;
        this.policyVersion = policyVersion;
        this.policyUrl = policyUrl;
        this.accepted = accepted;
        this.required = required;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UgcStatus)) {
            return false;
        }
        UgcStatus ugcStatus = (UgcStatus) obj;
        if (this.available != ugcStatus.available) {
            return false;
        }
        if (!m5.j_2.a(this.policyVersion, ugcStatus.policyVersion)) {
            return false;
        }
        if (m5.j_2.a(this.policyUrl, ugcStatus.policyUrl) && this.accepted == ugcStatus.accepted) {
            return this.required == ugcStatus.required;
        }
        return false;
    }

    public final int hashCode() {
        // Each boolean contributes 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses; the two strings are folded in through A0.X_2.c between the
        // multiplications by 31.
        return ((A0.X_2.c(A0.X_2.c((this.available ? 1231 : 1237) * 31, 31, this.policyVersion), 31, this.policyUrl) + (this.accepted ? 1231 : 1237)) * 31) + (this.required ? 1231 : 1237);
    }

    public final String toString() {
        return "UgcStatus(available=" + this.available + ", policyVersion=" + this.policyVersion + ", policyUrl=" + this.policyUrl + ", accepted=" + this.accepted + ", required=" + this.required + ")";
    }
}
