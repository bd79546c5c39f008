/*
 * Holds one member's id, name, role, location and progress value, with field-by-field equality,
 * hashing and toString.
 */
package app.session;

import m5.j_2;

public final class MemberItem {
    public final String memberId;
    public final String name;
    public final String role;
    public final String location;
    /**
     * An int stored as given; nothing here limits it to a range such as 0 to 100.
     */
    public final int progress;

    /**
     * All four strings are stored unchecked, but hashCode calls hashCode on each, so they are
     * expected non-null.
     */
    public MemberItem(String memberId, String name, String role, String location, int progress) {
        this.memberId = memberId;
        this.name = name;
        this.role = role;
        this.location = location;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberItem)) {
            return false;
        }
        final MemberItem that = (MemberItem) obj;
        if (!j_2.a(this.memberId, that.memberId)) {
            return false;
        }
        if (!j_2.a(this.name, that.name)) {
            return false;
        }
        if (!j_2.a(this.role, that.role)) {
            return false;
        }
        if (!j_2.a(this.location, that.location)) {
            return false;
        }
        if (!(this.progress == that.progress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds from 0 with 31 in declaration order; a memberId hashing to 1, the other strings to
        // 0 and progress 2 give 31^4 + 2 = 923523.
        int result1 = 0;
        result1 = 31 * result1 + this.memberId.hashCode();

        result1 = 31 * result1 + this.name.hashCode();

        result1 = 31 * result1 + this.role.hashCode();

        result1 = 31 * result1 + this.location.hashCode();

        result1 = 31 * result1 + this.progress;
        return result1;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("MemberItem");
        builder.append("(");
        // memberId is printed under the label id.
        builder.append("id=");
        builder.append(this.memberId);
        builder.append(", ");
        builder.append("name=");
        builder.append(this.name);
        builder.append(", ");
        builder.append("role=");
        builder.append(this.role);
        builder.append(", ");
        builder.append("location=");
        builder.append(this.location);
        builder.append(", ");
        builder.append("progress=");
        builder.append(this.progress);
        builder.append(")");
        return builder.toString();
    }
}
