/*
 * ReplyMarker value holding the UgcTarget to report; two instances are equal when their targets
 * match under m5.j_2.a, and the hash is the target's own hash.
 */
package app.session;

public final class OpenReport implements ReplyMarker {
    public final UgcTarget target;

    public OpenReport(UgcTarget ugcTarget) {
        this.target = ugcTarget;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenReport)) {
            return false;
        }
        return m5.j_2.a(this.target, ((OpenReport) obj).target);
    }

    public final int hashCode() {
        return this.target.hashCode();
    }

    public final String toString() {
        return "OpenReport(target=" + this.target + ")";
    }
}
