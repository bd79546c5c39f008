package A3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click actions of the sample page viewer: kind 11 goes back to the preview list (clears the
 * selected page); kinds 12 and 13 zoom out and in by 0.25 between 0.75 and 2.5, the range the
 * viewer enables its zoom buttons for.
 */
public final class H extends Lambda implements Function0 {
    public final int kind;
    public final Object state;

    public H(int kind, Object state) {
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState holder = (MutableState) state;
        switch (kind) {
            case 11:
                holder.setValue(null);
                return Unit.INSTANCE;
            case 12:
                holder.setValue(Math.max(0.75F, ((Number) holder.getValue()).floatValue() - 0.25F));
                return Unit.INSTANCE;
            default:
                holder.setValue(Math.min(2.5F, ((Number) holder.getValue()).floatValue() + 0.25F));
                return Unit.INSTANCE;
        }
    }
}
