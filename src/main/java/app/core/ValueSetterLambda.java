package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * onValueChange of a text field backed by a state: kinds 3 and 4 are the sign-in email and password
 * fields (ComposableBranch), 5, 6 and 7 the temporary, new and confirmation password fields of
 * VideoAndPasswordContent; each stores the new text in its state.
 */
public final class ValueSetterLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object state;

    public ValueSetterLambda(int kind, Object state) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default:
                ((MutableState) this.state).setValue((String) value);
                return Unit.INSTANCE;
        }
    }
}
