/*
 * Re-runs one of two composables with the arguments of its first call, chosen by kind: 3 re-runs
 * the live overview panel, and any other value re-runs the home content. Both branches pass the
 * saved changed bits through updateChangedFlags with bit 0 set. The composer comes from invoke,
 * and invoke's flags argument is not read.
 */
package w;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.LearnerLiveSections;
import app.broadcast.LiveScreenKt;
import app.broadcast.SectionMode;
import app.core.DispatchFunction;
import app.screen.HomeScreenKt;
import app.session.NativeHomePayload;
import app.ui.MultiLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of LiveScreenKt.LiveOverviewPanel (3) and HomeScreenKt.homeContent (2).
 */
public final class k_2 extends Lambda implements Function2 {
    public final int kind;
    /**
     * The field names fit the live panel. For the home content, the same five slots carry its
     * payload, a string and three dispatch functions in that order, so each branch casts them to
     * its own types.
     */
    public final Object sections;
    public final Object selectedTab;
    public final Object onTabSelected;
    public final Object lifecycleOwner;
    public final Object openRecording;
    public final int changed;

    public k_2(Object sections, Object selectedTab, Object onTabSelected, Object lifecycleOwner, Object openRecording, int changed, int kind) {
        super(2);
        this.sections = sections;
        this.selectedTab = selectedTab;
        this.onTabSelected = onTabSelected;
        this.lifecycleOwner = lifecycleOwner;
        this.openRecording = openRecording;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 3:
                LiveScreenKt.LiveOverviewPanel((LearnerLiveSections) sections, (SectionMode) selectedTab, (Function1) onTabSelected, (MultiLambda) lifecycleOwner, (Function1) openRecording, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                HomeScreenKt.homeContent((NativeHomePayload) sections, (String) selectedTab, (DispatchFunction) onTabSelected, (DispatchFunction) lifecycleOwner, (DispatchFunction) openRecording, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
