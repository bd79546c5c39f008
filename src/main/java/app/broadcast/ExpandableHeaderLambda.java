package app.broadcast;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Label of a selector button (kind 1, the one built): the chosen value, or the selector's label
 * while nothing is chosen, with the menu marker.
 */
public final class ExpandableHeaderLambda extends Lambda implements Function3 {
    public final int kind;
    public final String value;
    public final String label;

    public ExpandableHeaderLambda(int kind, String value, String label) {
        super(3);
        this.kind = kind;
        this.value = value;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String shown = value == null || value.trim().isEmpty() ? label : value;
            LambdaTexts.LambdaText(shown + " ▾", 0L, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
