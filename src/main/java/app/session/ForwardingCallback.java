/*
 * Forwards each value passed to d to a target chosen by kind. Kind 0 passes it to a
 * FetchResultHandler's b, and any other kind invokes a LambdaDispatcher with it.
 */
package app.session;

import com.mitarel.lms.nativeapp.MainActivity;

public final class ForwardingCallback implements l4.e_2 {
    public final int kind;
    public final Object target;

    /**
     * target must have the type its kind expects, or d fails with a ClassCastException.
     */
    public ForwardingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void d(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((FetchResultHandler) target).b(obj);
                return;
            default:
                int state = MainActivity.STATE_NONE;
                ((app.lambdas.LambdaDispatcher) target).invoke(obj);
                return;
        }
    }
}
