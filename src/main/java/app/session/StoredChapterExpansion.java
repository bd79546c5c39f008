/*
 * Immutable pair of a hasValue flag and an optional unitId; equals and hashCode both accept a null
 * unitId.
 */
package app.session;

public final class StoredChapterExpansion {
    public final boolean hasValue;
    public final String unitId;

    public StoredChapterExpansion(boolean hasValue, String unitId) {
        this.hasValue = hasValue;
        this.unitId = unitId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof StoredChapterExpansion)) {
                return false;
            }
            StoredChapterExpansion that = (StoredChapterExpansion) other;
            if (this.hasValue != that.hasValue || !m5.j_2.a(this.unitId, that.unitId)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int z = this.hasValue ? 1231 : 1237;
        String str = this.unitId;
        // A null unitId adds 0, so (false, null) hashes to 1237*31 = 38347.
        return (z * 31) + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "StoredChapterExpansion(hasValue=" + this.hasValue + ", unitId=" + this.unitId + ")";
    }
}
