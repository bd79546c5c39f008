/*
 * Immutable pairing of a native Android release with its rollout; two payloads are equal when both
 * fields match under m5.j_2.a.
 */
package app.session;

public final class NativeAppReleasePayload {
    public final NativeAndroidRelease release;
    public final NativeAndroidRollout rollout;

    public NativeAppReleasePayload(NativeAndroidRelease nativeAndroidRelease, NativeAndroidRollout nativeAndroidRollout) {
        this.release = nativeAndroidRelease;
        this.rollout = nativeAndroidRollout;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAppReleasePayload)) {
            return false;
        }
        NativeAppReleasePayload nativeAppReleasePayload = (NativeAppReleasePayload) obj;
        if (!m5.j_2.a(this.release, nativeAppReleasePayload.release)) {
            return false;
        }
        return m5.j_2.a(this.rollout, nativeAppReleasePayload.rollout);
    }

    public final int hashCode() {
        // Calls hashCode on both fields directly. Example: a release hash of 2 and a rollout hash
        // of 7 give 2 * 31 + 7 = 69.
        return this.rollout.hashCode() + (this.release.hashCode() * 31);
    }

    public final String toString() {
        return "NativeAppReleasePayload(release=" + this.release + ", rollout=" + this.rollout + ")";
    }
}
