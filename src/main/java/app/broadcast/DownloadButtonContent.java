package app.broadcast;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Label of the button that saves a recording part for offline playback: busy while the request is
 * being prepared, and says why when saving is not possible.
 */
public final class DownloadButtonContent extends Lambda implements Function3 {
    public final boolean enabled;
    public final boolean busy;

    public DownloadButtonContent(boolean enabled, boolean busy) {
        super(3);
        this.enabled = enabled;
        this.busy = busy;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = busy ? "Preparing download…" : enabled ? "Save for offline" : "Offline saving unavailable";
            LambdaTexts.LambdaText(label, 0L, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
