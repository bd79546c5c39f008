/*
 * Recomposes one learning activity section when Compose restarts its scope. The activity and the
 * caller's changed flags are captured when the block is built. Each invoke replays the same call
 * with them.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.channel.bridge.HomeScreens;
import app.session.NativeLearningActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of HomeScreens.learningActivitiesSection (kind 27, the one built): composes the
 * section again for the same activity.
 */
public final class LearningLambda extends Lambda implements Function2 {
    public final int changed;
    public final int kind;
    public final NativeLearningActivity activity;

    public LearningLambda(int changed, int kind, NativeLearningActivity activity) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is ignored in favour of the stored value. Setting bit 1 forces the
        // restarted call to compose its body instead of skipping.
        HomeScreens.learningActivitiesSection(activity, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
