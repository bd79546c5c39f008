/*
 * Implements w0 by passing each a(cancelHandler, i) call unchanged to the wrapped v5.g_2.
 */
package app.channel.bridge;

import v5.w0;

public final class ForwardingListener implements w0 {
    public final v5.g_2 delegate;

    public ForwardingListener(v5.g_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(A5.r_2 cancelHandler, int i) {
        delegate.a(cancelHandler, i);
    }
}
