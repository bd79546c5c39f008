package callbacks;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import app.session.LearningViewModel;
import app.session.NativeUiPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * On resume of the screen holding the notification prompt (kind 1, the one built): the
 * POST_NOTIFICATIONS permission is read again (granted below API 33). Once granted, the stored
 * prompt state is cleared, the push token is refreshed and a forced prompt is withdrawn.
 */
public final class ResumeRefresh extends Lambda implements Function0 {
    public final Context context;
    public final NativeUiPrefs prefs;
    public final LearningViewModel viewModel;
    public final Object granted;
    public final Object forcePrompt;
    public final Object launchAttempts;
    public final int kind;

    public ResumeRefresh(Context context, NativeUiPrefs prefs, LearningViewModel viewModel, Object granted, Object forcePrompt,
                         Object launchAttempts, int kind) {
        super(0);
        this.context = context;
        this.prefs = prefs;
        this.viewModel = viewModel;
        this.granted = granted;
        this.forcePrompt = forcePrompt;
        this.launchAttempts = launchAttempts;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        boolean nowGranted = Build.VERSION.SDK_INT < 33
                || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
        MutableState grantedState = (MutableState) granted;
        boolean wasGranted = (Boolean) grantedState.getValue();
        grantedState.setValue(nowGranted);
        if (nowGranted && !wasGranted) {
            prefs.clearNotificationState();
            viewModel.refreshFcmToken();
            ((MutableState) forcePrompt).setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
