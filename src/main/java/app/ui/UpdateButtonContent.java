package app.ui;

import androidx.compose.runtime.Composer;

import app.broadcast.LambdaTexts;
import app.session.NativeUpdateUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Button bodies over the update state. Kind 20 (the update dialog's confirm button, PreviewBarLambda
 * kind 0): "Update now", or "Downloading…" while the update file is being downloaded (the button is
 * disabled then).
 */
public final class UpdateButtonContent extends Lambda implements Function3 {
    public final int kind;
    public final Object state;

    public UpdateButtonContent(int kind, Object state) {
        super(3);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        LambdaTexts.LambdaText(((NativeUpdateUiState) state).isDownloading ? "Downloading…" : "Update now", 0L, composer, 0);
        return Unit.INSTANCE;
    }
}
