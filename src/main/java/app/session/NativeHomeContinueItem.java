/*
 * Value pair of an item kind and an item id, equal when both match null-safely.
 */
package app.session;

import intrinsics.ContentStatus;

public final class NativeHomeContinueItem {
    public final String itemId;
    public final String kind;

    public NativeHomeContinueItem(String kind, String itemId) {
        this.kind = kind;
        this.itemId = itemId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeHomeContinueItem)) {
            return false;
        }
        NativeHomeContinueItem nativeHomeContinueItem = (NativeHomeContinueItem) other;
        return ContentStatus.equalsNullable(this.kind, nativeHomeContinueItem.kind) && ContentStatus.equalsNullable(this.itemId, nativeHomeContinueItem.itemId);
    }

    public final int hashCode() {
        // kind is weighted by 31, and both fields are dereferenced, so hashing needs them
        // non-null; for kind "a" and itemId "b" the hash is 98 + 97 × 31 = 3105.
        return this.itemId.hashCode() + (this.kind.hashCode() * 31);
    }

    public final String toString() {
        return "NativeHomeContinueItem(kind=" + this.kind + ", id=" + this.itemId + ")";
    }
}
