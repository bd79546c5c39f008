package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of CoursePreviewComposables.showTextIfPresent (kinds 0 and 1, its two exits).
 */
public final class RouteId extends Lambda implements Function2 {
    public final int kind;
    public final String key;
    public final String value;
    public final int changed;

    public RouteId(int changed, int kind, String key, String value) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            default:
                CoursePreviewComposables.showTextIfPresent(key, value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
