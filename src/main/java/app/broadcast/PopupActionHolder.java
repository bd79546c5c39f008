package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of CoursePreviewComposables.showTitledPage (with its defaults mask).
 */
public final class PopupActionHolder extends Lambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String backLabel;
    public final Object onBack;
    public final Object actions;
    public final int changed;
    public final int defaults;

    public PopupActionHolder(String title, String subtitle, String backLabel, Object onBack, Object actions, int changed, int defaults) {
        super(2);
        this.title = title;
        this.subtitle = subtitle;
        this.backLabel = backLabel;
        this.onBack = onBack;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        CoursePreviewComposables.showTitledPage(title, subtitle, backLabel, (Function0) onBack, (ComposableLambdaImpl) actions, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
