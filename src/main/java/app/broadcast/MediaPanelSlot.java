/*
 * Redraws the continue-learning section by calling HomeScreens.continueLearningSection with the
 * payload, title and two dispatch functions captured at construction. invoke receives a Composer
 * and an int; the int is read and discarded, and the flags passed down are recomputed each time
 * from the constant 9. Both switch branches make the same call, so the slot value does not change
 * what is drawn.
 */
package app.broadcast;

import app.channel.bridge.HomeScreens;
import app.core.DispatchFunction;
import app.session.NativeHomePayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.Composer;
import runtime.ComposerHelpers;

// Recomposition entry that redraws the continue-learning panel with its captured arguments.
public final class MediaPanelSlot extends Lambda implements Function2 {
    /**
     * All fields are final and set once, so every redraw passes the same arguments.
     */
    public final int slot;
    public final NativeHomePayload payload;
    public final String title;
    public final DispatchFunction playSomali;
    public final DispatchFunction nativeCommand;

    public MediaPanelSlot(NativeHomePayload payload, String title, DispatchFunction playSomali,
            DispatchFunction nativeCommand, int changed, int slot) {
        super(2);
        this.slot = slot;
        this.payload = payload;
        this.title = title;
        this.playSomali = playSomali;
        this.nativeCommand = nativeCommand;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.slot) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Derived from the constant 9 alone, so the flags passed down never depend on the
                // caller's int.
                int changed = ComposerHelpers.updateChangedFlags(9);
                DispatchFunction playSomali = this.playSomali;
                DispatchFunction nativeCommand = this.nativeCommand;
                String title = this.title;
                // The composer is cast to the androidx Composer type that continueLearningSection
                // takes.
                HomeScreens.continueLearningSection(this.payload, title, playSomali, nativeCommand, (androidx.compose.runtime.Composer) composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = ComposerHelpers.updateChangedFlags(9);
                DispatchFunction playSomali2 = this.playSomali;
                DispatchFunction nativeCommand2 = this.nativeCommand;
                String title2 = this.title;
                HomeScreens.continueLearningSection(this.payload, title2, playSomali2, nativeCommand2, (androidx.compose.runtime.Composer) composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
