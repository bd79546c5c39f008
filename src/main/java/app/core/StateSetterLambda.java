package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the chosen value in its state (kind 13, the one built: the lesson picked for a post's
 * scope).
 */
public final class StateSetterLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object state;

    public StateSetterLambda(int kind, Object state) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
    }
}
