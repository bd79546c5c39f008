/*
 * Composable content for the notification prompt's confirm slot. Unless Compose skips it, each
 * call builds a NotificationPermissionAction from the captured flag, prefs, context, launcher and
 * two states, and shows a TextButton that runs that action. The button's label comes from a
 * remembered ButtonLabelContent that is chosen by showSettingsOption.
 */
package model;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.broadcast.NotificationPermissionAction;
import app.session.ButtonLabelContent;
import app.session.NativeUiPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm button of the notification permission prompt: asks for the permission, or opens the
 * notification settings when that option is shown (NotificationPermissionAction); labelled "Allow
 * notifications" / "Open Settings".
 */
public final class ConfirmButtonContent extends Lambda implements Function2 {
    public final boolean showSettingsOption;
    public final NativeUiPrefs prefs;
    public final Context context;
    /**
     * Stored untyped and cast in invoke to ActivityResultLauncher, MutableIntState and
     * MutableState; a value of another type fails only at that cast.
     */
    public final Object launcher;
    public final Object launchAttempts;
    public final Object forcePrompt;

    public ConfirmButtonContent(boolean showSettingsOption, NativeUiPrefs prefs, Context context, Object launcher, Object launchAttempts,
                                Object forcePrompt) {
        super(2);
        this.showSettingsOption = showSettingsOption;
        this.prefs = prefs;
        this.context = context;
        this.launcher = launcher;
        this.launchAttempts = launchAttempts;
        this.forcePrompt = forcePrompt;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // As in other content lambdas, 2 after masking with 11 means no input changed, so a
        // skipping composer reuses the previous button.
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Function0 onConfirm = (Function0) (Object) new NotificationPermissionAction(showSettingsOption, prefs, context,
                (ActivityResultLauncher) launcher, (MutableIntState) launchAttempts, (MutableState) forcePrompt);
        // Only onClick and content are given; 510 sets default bits 1 to 8, covering the eight
        // arguments passed between them, and the label lambda is remembered under a fixed key so
        // it is reused across recompositions.
        ButtonKt.TextButton(onConfirm, null, false, null, null, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(-1107406577, true, new ButtonLabelContent(6, showSettingsOption), composer, 0),
                composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
