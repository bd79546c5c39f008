/*
 * Button action for the notification prompt that branches on $notificationEnabled. When it is set,
 * the action records a dismissal time, bumps the launch count, hides the prompt and opens the
 * system notification settings for this app. Otherwise, it records in prefs that permission was
 * requested, then launches the POST_NOTIFICATIONS permission request.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;

import app.session.NativeUiPrefs;

public final class NotificationPermissionAction extends m5.k_2 implements l5.a_2 {
    public final P.d0_2 $launchCount;
    public final boolean $notificationEnabled;
    public final c.i_2 $permissionLauncher;
    public final NativeUiPrefs $prefs;
    public final P.Z_2 $promptShown$delegate;
    public final Context $context;

    public NotificationPermissionAction(boolean notificationEnabled, NativeUiPrefs nativeUiPrefs, Context context, c.i_2 permissionLauncher, P.d0_2 launchCount, P.Z_2 promptShown) {
        super(0);
        this.$notificationEnabled = notificationEnabled;
        this.$prefs = nativeUiPrefs;
        this.$context = context;
        this.$permissionLauncher = permissionLauncher;
        this.$launchCount = launchCount;
        this.$promptShown$delegate = promptShown;
    }

    @Override
    public final Object a() {
        NativeUiPrefs nativeUiPrefs = this.$prefs;
        if (this.$notificationEnabled) {
            nativeUiPrefs.setNotificationDismissedAt(System.currentTimeMillis());
            // The launch count is read and written back plus one, as in the dismiss action.
            InboxComposables.setSnapshotInt(this.$launchCount, this.$launchCount.g() + 1);
            this.$promptShown$delegate.setValue(Boolean.FALSE);
            Context context = this.$context;
            // The intent names this app through android.provider.extra.APP_PACKAGE. Flag 268435456
            // is Intent.FLAG_ACTIVITY_NEW_TASK, which starting an activity needs when context is
            // not an Activity.
            context.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()).addFlags(268435456));
        } else {
            // The request is marked in prefs before the launcher is called, so it is recorded
            // whatever the user answers.
            nativeUiPrefs.markNotificationPermissionRequested();
            this.$permissionLauncher.Q("android.permission.POST_NOTIFICATIONS");
        }
        return X4.o_2.a;
    }
}
