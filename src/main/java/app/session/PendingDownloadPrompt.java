/*
 * Immutable pair of an offline download spec and a connection policy, compared by value. The spec
 * is compared with null-safe areEqual and the policy by identity (==).
 */
package app.session;

import app.offline.ConnectionPolicy;
import app.offline.OfflineDownloadSpec;

public final class PendingDownloadPrompt {
    public final OfflineDownloadSpec spec;
    public final ConnectionPolicy kind;

    public PendingDownloadPrompt(OfflineDownloadSpec offlineDownloadSpec, ConnectionPolicy connectionPolicy) {
        this.spec = offlineDownloadSpec;
        this.kind = connectionPolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingDownloadPrompt)) {
            return false;
        }
        PendingDownloadPrompt pendingDownloadPrompt = (PendingDownloadPrompt) obj;
        return jvm.Intrinsics.areEqual(this.spec, pendingDownloadPrompt.spec) && this.kind == pendingDownloadPrompt.kind;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the spec's hash plus the policy's hash. Both fields must be
        // non-null when it is called.
        return this.kind.hashCode() + (this.spec.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PendingDownloadPrompt(spec=" + this.spec + ", kind=" + this.kind + ")";
    }
}
