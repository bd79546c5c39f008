/*
 * Handles dismissal of the notification prompt in three steps. It sets the prompt-shown flag to
 * false, stores the current time in NativeUiPrefs as the dismissal time, and adds one to the
 * shared launch counter. Both kind branches do the same three steps.
 */
package app.broadcast;

import app.session.NativeUiPrefs;

public final class DismissPromptAction extends m5.k_2 implements l5.a_2 {
    public final int kind;
    public final P.d0_2 $launchCount;
    public final NativeUiPrefs $prefs;
    public final P.Z_2 $promptShown$delegate;

    public DismissPromptAction(NativeUiPrefs nativeUiPrefs, P.Z_2 promptShown, P.d0_2 launchCount, int kind) {
        super(0);
        this.kind = kind;
        this.$prefs = nativeUiPrefs;
        this.$promptShown$delegate = promptShown;
        this.$launchCount = launchCount;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                InboxComposables.setSnapshotBoolean(this.$promptShown$delegate, false);
                this.$prefs.setNotificationDismissedAt(System.currentTimeMillis());
                // The counter is read with g() and written back plus one, so a count of 3 becomes
                // 4. The read and the write are separate calls.
                InboxComposables.setSnapshotInt(this.$launchCount, this.$launchCount.g() + 1);
                return X4.o_2.a;
            default:
                InboxComposables.setSnapshotBoolean(this.$promptShown$delegate, false);
                this.$prefs.setNotificationDismissedAt(System.currentTimeMillis());
                InboxComposables.setSnapshotInt(this.$launchCount, this.$launchCount.g() + 1);
                return X4.o_2.a;
        }
    }
}
