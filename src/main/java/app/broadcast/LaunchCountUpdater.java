/*
 * Body run through i with a continuation, working on shared snapshot states and preferences. When
 * notifications are enabled but canRequest is false, it counts one eligible launch the first time
 * only: it marks requested, increments notification_eligible_launches in SharedPreferences up to
 * 1000, and bumps the in-memory launch count. When notifications are enabled and canRequest is
 * true, it asks the view model to refresh its FCM token instead. Each run through i builds a fresh
 * copy through k and runs n on it.
 */
package app.broadcast;

import android.content.SharedPreferences;

import app.session.LearningViewModel;
import app.session.NativeUiPrefs;
import app.session.NotificationReminder;

public final class LaunchCountUpdater extends d5.i_2 implements l5.e_2 {
    public final P.d0_2 $launchCount;
    public final boolean $notificationEnabled;
    public final NativeUiPrefs $prefs;
    public final LearningViewModel $viewModel;
    public final P.Z_2 $canRequest$delegate;
    public final P.Z_2 $requested$delegate;

    public LaunchCountUpdater(boolean notificationEnabled, NativeUiPrefs nativeUiPrefs, LearningViewModel learningViewModel, P.Z_2 canRequest, P.Z_2 requested, P.d0_2 launchCount, b5.d_2 continuation) {
        super(2, continuation);
        this.$notificationEnabled = notificationEnabled;
        this.$prefs = nativeUiPrefs;
        this.$viewModel = learningViewModel;
        this.$canRequest$delegate = canRequest;
        this.$requested$delegate = requested;
        this.$launchCount = launchCount;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // A new instance is made by k with the given continuation before n runs, so repeated
        // invocations do not reuse this object.
        return ((LaunchCountUpdater) k((b5.d_2) obj2, (v5.u_2) obj)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object obj) {
        // Copies every captured value, so all copies share the same state objects and prefs.
        return new LaunchCountUpdater(this.$notificationEnabled, this.$prefs, this.$viewModel, this.$canRequest$delegate, this.$requested$delegate, this.$launchCount, continuation);
    }

    @Override
    public final Object n(Object obj) {
        NotificationReminder notificationReminder;
        int i;
        // M5.l_2.L receives the incoming value before any work is done. n does not use that value
        // otherwise.
        M5.l_2.L(obj);
        P.R0_2 state = this.$canRequest$delegate;
        if (this.$notificationEnabled && !((Boolean) state.getValue()).booleanValue()) {
            P.Z_2 requested = this.$requested$delegate;
            // The requested flag makes the counting happen once: after it is set true, later runs
            // skip this whole block.
            if (!((Boolean) requested.getValue()).booleanValue()) {
                requested.setValue(Boolean.TRUE);
                NativeUiPrefs nativeUiPrefs = this.$prefs;
                notificationReminder = nativeUiPrefs.getNotificationState();
                // With no stored NotificationReminder, nothing is written to preferences, but the
                // in-memory launch count below is still incremented.
                if (notificationReminder != null) {
                    SharedPreferences.Editor editorEdit = nativeUiPrefs.prefs.edit();
                    // For example, eligibleLaunches 999 stores 1000, and 1000 also stores 1000
                    // because 1001 is over the cap.
                    int i2 = notificationReminder.eligibleLaunches + 1;
                    // The stored launch count is capped at 1000
                    if (i2 > 1000) {
                        i = 1000;
                    } else {
                        i = i2;
                    }
                    // apply() queues the write asynchronously instead of committing it on this
                    // thread.
                    editorEdit.putInt("notification_eligible_launches", i).apply();
                }
                InboxComposables.setSnapshotInt(this.$launchCount, this.$launchCount.g() + 1);
            }
        }
        // canRequest is read again here. The first block needs it false and this one needs it
        // true, so a run with an unchanged value does at most one of the two.
        if (this.$notificationEnabled && ((Boolean) state.getValue()).booleanValue()) {
            this.$viewModel.refreshFcmToken();
        }
        return X4.o_2.a;
    }
}
