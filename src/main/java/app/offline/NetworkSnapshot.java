/*
 * Immutable snapshot of six network capability flags: internet, validated, Wi-Fi, Ethernet,
 * cellular and unmetered. It stores what it is given and derives nothing. equals compares all six
 * flags, and hashCode folds them in the same order, so equal snapshots always hash alike.
 */
package app.offline;

public final class NetworkSnapshot {
    public final boolean hasCellular;
    public final boolean hasEthernet;
    public final boolean hasInternet;
    public final boolean hasWifi;
    public final boolean isNotMetered;
    public final boolean isValidated;

    /**
     * The parameter order differs from the field declaration order. All six are booleans, so a
     * swapped argument still compiles. Callers must pass internet, validated, Wi-Fi, Ethernet,
     * cellular, then unmetered.
     */
    public NetworkSnapshot(boolean hasInternet, boolean isValidated, boolean hasWifi, boolean hasEthernet, boolean hasCellular, boolean isNotMetered) {
        this.hasInternet = hasInternet;
        this.isValidated = isValidated;
        this.hasWifi = hasWifi;
        this.hasEthernet = hasEthernet;
        this.hasCellular = hasCellular;
        this.isNotMetered = isNotMetered;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkSnapshot)) {
            return false;
        }
        NetworkSnapshot networkSnapshot = (NetworkSnapshot) other;
        if (this.hasInternet != networkSnapshot.hasInternet) {
            return false;
        }
        if (this.isValidated != networkSnapshot.isValidated) {
            return false;
        }
        if (this.hasWifi != networkSnapshot.hasWifi) {
            return false;
        }
        if (this.hasEthernet != networkSnapshot.hasEthernet) {
            return false;
        }
        if (this.hasCellular != networkSnapshot.hasCellular) {
            return false;
        }
        return this.isNotMetered == networkSnapshot.isNotMetered;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, chained with
        // the usual multiply-by-31 step.
        return (((((this.hasInternet ? 1231 : 1237) * 31 + (this.isValidated ? 1231 : 1237)) * 31 + (this.hasWifi ? 1231 : 1237)) * 31
                + (this.hasEthernet ? 1231 : 1237)) * 31 + (this.hasCellular ? 1231 : 1237)) * 31 + (this.isNotMetered ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "DownloadNetworkSnapshot(hasInternet=" + this.hasInternet + ", isValidated=" + this.isValidated + ", hasWifi=" + this.hasWifi + ", hasEthernet=" + this.hasEthernet + ", hasCellular=" + this.hasCellular + ", isNotMetered=" + this.isNotMetered + ")";
    }
}
