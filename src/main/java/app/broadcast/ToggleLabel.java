/*
 * Supplies the text for three two-state buttons from one lambda class: variant selects the pair of
 * labels, and the Boolean held by isActive picks which of the two is drawn in the accent colour.
 * Variant 0 expects a TextButton row scope, while variant 1 and every other value expect an
 * OutlinedButton row scope.
 */
package app.broadcast;

import L.D1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleLabel extends Lambda implements Function3 {
    public final int variant;
    public final P.Z_2 isActive;

    public ToggleLabel(int variant, P.Z_2 isActive) {
        super(3);
        this.variant = variant;
        this.isActive = isActive;
    }

    @Override
    public final Object invoke(Object scope, Object composer3, Object p) {
        // Any variant other than 0 or 1, for example 2 or -1, falls through to the notification
        // labels in the default branch.
        switch (variant) {
            case 0: {
                u.P_2 rowScope = (u.P_2) scope;
                P.p_2 composer = (P.p_2) composer3;
                int changed = ((Number) p).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Draws unless (changed & 0x51) is exactly 16 and composer.x() is true, in which
                // case composer.L() is called instead; the same test guards every branch.
                if ((changed & 0x51) != 16 || !composer.x()) {
                    // isActive must hold a Boolean or the cast throws; true picks the first string
                    // and false the second.
                    String isVideoVisible = ((Boolean) isActive.getValue()).booleanValue() ? "Use YouTube" : "Alternate";
                    long lightUi = ChapterColors.accent;
                    D1_2.b(isVideoVisible, null, lightUi, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                u.P_2 rowScope = (u.P_2) scope;
                P.p_2 composer = (P.p_2) composer3;
                int changed = ((Number) p).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((changed & 0x51) != 16 || !composer.x()) {
                    // true gives "Hide livestream" and false gives "Watch livestream".
                    String isVideoVisible = ((Boolean) isActive.getValue()).booleanValue() ? "Hide livestream" : "Watch livestream";
                    long lightUi = ChapterColors.accent;
                    D1_2.b(isVideoVisible, null, lightUi, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
            default: {
                u.P_2 rowScope = (u.P_2) scope;
                P.p_2 composer = (P.p_2) composer3;
                int changed = ((Number) p).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                if ((changed & 0x51) != 16 || !composer.x()) {
                    // true gives "Open notification settings" and false gives "Enable
                    // notifications".
                    String settingsTitle = ((Boolean) isActive.getValue()).booleanValue() ? "Open notification settings" : "Enable notifications";
                    long lightUi = ChapterColors.accent;
                    D1_2.b(settingsTitle, null, lightUi, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
