package app.broadcast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Progress of a recording download (0 to 1) as the indicator reads it.
 */
public final class ProgressProvider extends Lambda implements Function0 {
    public final float progress;

    public ProgressProvider(float progress) {
        super(0);
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        return progress;
    }
}
