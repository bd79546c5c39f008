/*
 * Groups four lists kept for offline use, access, lessons, resources and pending, into one value
 * compared and hashed by their contents.
 */
package app.session;

import java.util.List;
import util.StringUtils;
import intrinsics.ContentStatus;

public final class OfflineSnapshot {
    public final List access;
    public final List lessons;
    public final List pending;
    public final List resources;

    public OfflineSnapshot(List access, List lessons, List resources, List pending) {
        // Each list goes through ContentStatus.requireNotNullParam with its parameter name before
        // any field is set.
        ContentStatus.requireNotNullParam(access, "access");
        ContentStatus.requireNotNullParam(lessons, "lessons");
        ContentStatus.requireNotNullParam(resources, "resources");
        ContentStatus.requireNotNullParam(pending, "pending");
        // The lists are stored as given, so later changes made through the caller's references
        // alter this snapshot's equality and hash.
        this.access = access;
        this.lessons = lessons;
        this.resources = resources;
        this.pending = pending;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfflineSnapshot)) {
            return false;
        }
        OfflineSnapshot offlineSnapshot = (OfflineSnapshot) other;
        return ContentStatus.equalsNullable(this.access, offlineSnapshot.access) && ContentStatus.equalsNullable(this.lessons, offlineSnapshot.lessons) && ContentStatus.equalsNullable(this.resources, offlineSnapshot.resources) && ContentStatus.equalsNullable(this.pending, offlineSnapshot.pending);
    }

    public final int hashCode() {
        // pending is added last and is not multiplied by 31; access and pending are dereferenced
        // directly.
        return this.pending.hashCode() + StringUtils.combineHash(StringUtils.combineHash(this.access.hashCode() * 31, 31, this.lessons), 31, this.resources);
    }

    public final String toString() {
        return "OfflineSnapshot(access=" + this.access + ", lessons=" + this.lessons + ", resources=" + this.resources + ", pending=" + this.pending + ")";
    }
}
