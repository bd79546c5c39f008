/*
 * Handles app updates for the main activity. It holds the update UI state and a downloading flag
 * in holders made by P.d_2.J, and reads the installed version code. It starts UpdateCheckCoroutine
 * no more than once per day unless forced. getState and setState read and replace the UI state
 * holder's value.
 */
package app.session;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.mitarel.lms.nativeapp.MainActivity;

import java.util.Set;

public final class UpdateCoordinator {
    public v5.m0_2 checkJob;
    public final MainActivity activity;
    public final ApiClient api;
    public final P.h0_2 downloading;
    public final NativeUiPrefs store;
    public final P.h0_2 uiState;

    public UpdateCoordinator(MainActivity activity2) {
        this.activity = activity2;
        this.api = new ApiClient();
        this.store = new NativeUiPrefs(activity2);
        // Mask 31 yields an empty state: no release, neither checking nor downloading, progress 0
        // and error "".
        NativeUpdateUiState initialState = new NativeUpdateUiState(null, null, 31);
        P.T_2 policy = (P.T_2) P.T_2.q;
        this.uiState = P.d_2.J(initialState, policy);
        this.downloading = P.d_2.J(Boolean.FALSE, policy);
    }

    public final NativeUpdateUiState getState() {
        return (NativeUpdateUiState) this.uiState.getValue();
    }

    public final void setState(NativeUpdateUiState state) {
        this.uiState.setValue(state);
    }

    public final int currentVersionCode() {
        try {
            Context context = this.activity;
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long versionCode;
            // From API 28 the version code comes from b1.k_2.c; older versions read the int
            // versionCode field.
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = b1.k_2.c(pInfo);
            } else {
                versionCode = pInfo.versionCode;
            }
            // Values above Integer.MAX_VALUE are capped instead of wrapping on the int cast; for
            // example, 3000000000 becomes 2147483647.
            return (int) (versionCode > 2147483647L ? 2147483647L : versionCode);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void checkForUpdates(boolean force) {
        long now = System.currentTimeMillis();
        Set rolloutBuckets = AppUpdateEligibility.ROLLOUT_BUCKETS;
        // A missing key reads as 0, which counts as never checked. This method only reads the time
        // and never writes it.
        long lastCheckMs = this.store.prefs.getLong("update_last_check_at", 0L);
        // Checks at most once a day unless forced.
        if (force || lastCheckMs <= 0 || now - lastCheckMs >= 86400000L) {
            // 86400000 ms is 24 hours, and a stored time later than now gives a negative gap, so
            // the check is skipped. A new job is launched only when checkJob is null or its b()
            // returns false; otherwise the existing job is kept.
            v5.f0_2 job = (v5.f0_2) this.checkJob;
            if (job == null || !job.b()) {
                this.checkJob = v5.w_2.s(androidx.lifecycle.T_2.f(this.activity), null, new UpdateCheckCoroutine(this, force), 3);
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
