/*
 * Button label lambda that picks its text from the captured recording download's state; kind is
 * stored but not read when drawing.
 */
package app.widgets;

import androidx.compose.runtime.Composer;

import app.broadcast.LambdaTexts;
import app.offline.OfflineLiveRecordingEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Label of the cancel button shown while a recording is queued or downloading (kind 19, the one
 * built).
 */
public final class ProgressButtonContent extends Lambda implements Function3 {
    public final int kind;
    public final OfflineLiveRecordingEntity download;

    public ProgressButtonContent(int kind, OfflineLiveRecordingEntity download) {
        super(3);
        this.kind = kind;
        this.download = download;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        // Flags 16 with a skipping composer keep the last label; flags 17 give 17 & 81 = 17 and
        // the label is drawn again.
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the exact state "queued" gives "Cancel queued download"; any other state, null
            // included, gives "Cancel download", since equals is called on the literal.
            LambdaTexts.LambdaText("queued".equals(download.state) ? "Cancel queued download" : "Cancel download", 0L, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
