package A0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.session.LiveSessionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callbacks over a state holder. Kind 2 is a scrollable state's delta consumer: it
 * hands the delta to the current onDelta callback and returns what that consumed. Kind 16 (a
 * replay card of the live panel was opened) stores the session's id, the value the panel looks its
 * dialog up by; kind 15 (the live panel's tab) stores the tab's name, the form its saveable state
 * keeps. Every other kind stores its argument in the state: the selected sample page (8), the
 * account editor's name (17) and short bio (18).
 */
public final class f0_2 extends Lambda implements Function1 {
    public final int kind;
    public final Object state;

    public f0_2(int kind, Object state) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 2:
                return ((Function1) ((State) state).getValue()).invoke(value);
            case 15:
                ((MutableState) state).setValue(((Enum) value).name());
                return Unit.INSTANCE;
            case 16:
                ((MutableState) state).setValue(((LiveSessionItem) value).id);
                return Unit.INSTANCE;
            default:
                ((MutableState) state).setValue(value);
                return Unit.INSTANCE;
        }
    }
}
