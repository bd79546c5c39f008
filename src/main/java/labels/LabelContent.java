package labels;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Content of a button whose only content is its label (RowScope, Composer, changed). Kind 0 is the
 * player's "Use YouTube" button, 10 and 11 the recording-part buttons; all draw the label.
 */
public final class LabelContent extends Lambda implements Function3 {
    public final String label;
    public final int kind;

    public LabelContent(String label, int kind) {
        super(3);
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            default:
                ButtonLabelKt.ButtonLabel(this.label, (Composer) composer, 0);
                return Unit.INSTANCE;
        }
    }
}
