package L;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click callbacks that forward to a captured callback: the portal's pull-to-refresh action (runs
 * onRefresh only while refreshing is enabled) and kind 2, the discussion filter toggle (calls
 * onToggle with the opposite of the captured value).
 */
public final class G extends Lambda implements Function0 {
    public final int kind;
    public final Object callback;
    public final boolean flag;

    /** Pull to refresh: enabled gates onRefresh. */
    public G(boolean enabled, Object onRefresh) {
        this(onRefresh, enabled, 0);
    }

    public G(Object callback, boolean flag, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                ((Function1) callback).invoke(!flag);
                return Unit.INSTANCE;
            default:
                if (flag) {
                    ((Function0) callback).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
