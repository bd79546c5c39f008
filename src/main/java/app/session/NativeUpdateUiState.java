/*
 * Immutable snapshot of the app-update UI: the release found, whether a check or download is
 * running, download progress and an error text. copy and the three-argument constructor use bit
 * masks to choose, for each value, between an argument and either the existing state or a default.
 */
package app.session;

public final class NativeUpdateUiState {
    public final String error;
    public final boolean isChecking;
    public final boolean isDownloading;
    public final NativeAndroidRelease release;
    public final int progress;

    public NativeUpdateUiState(NativeAndroidRelease release, boolean isChecking, boolean isDownloading, int progress, String error) {
        m5.j_2.e(error, "error");
        this.release = release;
        this.isChecking = isChecking;
        this.isDownloading = isDownloading;
        this.progress = progress;
        this.error = error;
    }

    // A set bit in mask keeps the state's current value; otherwise the argument is used
    // (isChecking then becomes true). The release is always kept.
    public static NativeUpdateUiState copy(NativeUpdateUiState state, boolean isDownloading, int progress, String error, int mask) {
        // Example: copy(s, true, 40, "", 2) keeps s.release and s.isChecking and gives downloading
        // true, progress 40 and error "". Bit 1 is never read here.
        NativeAndroidRelease release = state.release;
        boolean checking = (mask & 2) != 0 ? state.isChecking : true;
        boolean downloading = (mask & 4) != 0 ? state.isDownloading : isDownloading;
        int newProgress = (mask & 8) != 0 ? state.progress : progress;
        String newError = (mask & 16) != 0 ? state.error : error;
        m5.j_2.e(newError, "error");
        return new NativeUpdateUiState(release, checking, downloading, newProgress, newError);
    }

    /**
     * Bit 1 replaces the release with null and bit 16 replaces the error with ""; both flags start
     * false and progress starts at 0. With mask 31, as UpdateCoordinator passes, the result has no
     * release and an empty error whatever the arguments.
     */
    public NativeUpdateUiState(NativeAndroidRelease nativeAndroidRelease, String str, int i) {
        this((i & 1) != 0 ? (NativeAndroidRelease) null : nativeAndroidRelease, false, false, 0, (i & 16) != 0 ? "" : str);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NativeUpdateUiState)) {
                return false;
            }
            NativeUpdateUiState that = (NativeUpdateUiState) other;
            if (!m5.j_2.a(this.release, that.release) || this.isChecking != that.isChecking || this.isDownloading != that.isDownloading || this.progress != that.progress || !m5.j_2.a(this.error, that.error)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        NativeAndroidRelease nativeAndroidRelease = this.release;
        // A null release adds 0; error is hashed directly, so it must be non-null.
        int hashCode = nativeAndroidRelease == null ? 0 : nativeAndroidRelease.hashCode();
        int hashCode2 = hashCode * 31;
        int hashCode3 = this.isChecking ? 1231 : 1237;
        int hashCode4 = this.isDownloading ? 1231 : 1237;
        return ((((((hashCode2 + hashCode3) * 31) + hashCode4) * 31) + this.progress) * 31) + this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "NativeUpdateUiState(release=" + this.release + ", isChecking=" + this.isChecking + ", isDownloading=" + this.isDownloading + ", progress=" + this.progress + ", error=" + this.error + ")";
    }
}
