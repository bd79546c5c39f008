/*
 * Immutable result of AccountSummaryCalculation, compared by content: rowCount as passed in by the
 * caller, fileCount of regular files under the account directory, and storageBytes from the file
 * store.
 */
package app.offline;

public final class OfflineAccountSummary {

    public final int rowCount;

    /**
     * Never negative when built by AccountSummaryCalculation, which throws on int overflow instead
     * of wrapping.
     */
    public final int fileCount;

    public final long storageBytes;

    public OfflineAccountSummary(int rowCount, int fileCount, long storageBytes) {
        this.rowCount = rowCount;
        this.fileCount = fileCount;
        this.storageBytes = storageBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineAccountSummary)) {
            return false;
        }
        OfflineAccountSummary offlineAccountSummary = (OfflineAccountSummary) obj;
        if (this.rowCount != offlineAccountSummary.rowCount) {
            return false;
        }
        if (this.fileCount != offlineAccountSummary.fileCount) {
            return false;
        }
        if (this.storageBytes == offlineAccountSummary.storageBytes) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long bytes = this.storageBytes;
        // Fields are chained with multiplier 31. For example, rowCount 2, fileCount 3 and
        // storageBytes 10 give (2*31 + 3)*31 + 10 = 2025. The long is folded to an int by XOR of
        // its two halves.
        return (((this.rowCount * 31) + this.fileCount) * 31) + ((int) (bytes ^ (bytes >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OfflineAccountSummary(rowCount=");
        sb.append(this.rowCount);
        sb.append(", fileCount=");
        sb.append(this.fileCount);
        sb.append(", storageBytes=");
        return P.f0_2.C(this.storageBytes, ")", sb);
    }
}
