/*
 * Returns the value held by a future: n calls get on the future's n field with a 30-second limit.
 * i gets a fresh instance from k and runs n on it.
 */
package app.offline;

import java.util.concurrent.TimeUnit;

public final class AwaitFutureWithTimeout extends d5.i_2 implements l5.e_2 {

    public final O2.a_2 future;

    public AwaitFutureWithTimeout(O2.a_2 future, b5.d_2 continuation) {
        super(2, continuation);
        this.future = future;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        v5.u_2 coroutineScope = (v5.u_2) obj;
        return ((AwaitFutureWithTimeout) k((b5.d_2) obj2, coroutineScope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object obj) {
        return new AwaitFutureWithTimeout(this.future, continuation);
    }

    @Override
    public final Object n(Object obj) {
        M5.l_2.L(obj);
        // Nothing is caught here, so a timeout or failure from get leaves n as an exception.
        return ((g3.j_2) this.future.n).get(30L, TimeUnit.SECONDS);
    }
}
