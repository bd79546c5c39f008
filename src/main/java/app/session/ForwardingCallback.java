package app.session;

import com.mitarel.lms.nativeapp.MainActivity;
import m5.Lambda;

/**
 * Forwards each value to target. kind fixes which type target is cast to, so constructing with a
 * mismatched pair fails with ClassCastException on the first call.
 */
public final class ForwardingCallback implements l4.e_2 {
    public final int kind;
    public final Lambda target;

    public ForwardingCallback(Lambda target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void d(Object obj) {
        Lambda target = this.target;
        switch (this.kind) {
            case 0:
                ((FetchResultHandler) target).onResult(obj);
                return;
            default:
                int state = MainActivity.STATE_NONE;
                ((app.lambdas.T_2) target).b(obj);
                return;
        }
    }
}
