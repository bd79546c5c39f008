/*
 * Immutable value holding a rollout's enabled and paused switches, its percentage and its salt,
 * with equals, hashCode and toString over those four fields.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAndroidRollout {
    public final boolean enabled;
    public final boolean paused;
    public final int percentage;
    public final String salt;

    /**
     * Parameter order differs from field order: percentage and salt come before the two booleans.
     */
    public NativeAndroidRollout(int percentage, String salt, boolean enabled, boolean paused) {
        this.enabled = enabled;
        this.paused = paused;
        this.percentage = percentage;
        this.salt = salt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeAndroidRollout)) {
            return false;
        }
        NativeAndroidRollout that = (NativeAndroidRollout)other;
        if (this.enabled != that.enabled) {
            return false;
        }
        if (this.paused != that.paused) {
            return false;
        }
        if (this.percentage != that.percentage) {
            return false;
        }
        return Intrinsics.areEqual(this.salt, that.salt);
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the hashes Boolean.hashCode gives for true and false. With enabled
        // true and paused false, the chain reaches (1231 * 31 + 1237) * 31 = 1221338 before
        // percentage is added.
        return (((enabled ? 1231 : 1237) * 31 + (paused ? 1231 : 1237)) * 31 + this.percentage) * 31 + this.salt.hashCode();
    }

    @Override
    public String toString() {
        return "NativeAndroidRollout(enabled=" + this.enabled + ", paused=" + this.paused + ", percentage=" + this.percentage + ", salt=" + this.salt + ')';
    }
}
