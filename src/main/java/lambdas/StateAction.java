package lambdas;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument actions on a state. Kind 2 (the YouTube message's retry) counts the state up by one:
 * every per-link state of the player is keyed on that counter, so they all start over.
 */
public final class StateAction extends Lambda implements Function0 {
    public final int kind;
    public final Object state;

    public StateAction(int kind, Object state) {
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                MutableIntState counter = (MutableIntState) this.state;
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            }
        }
    }
}
