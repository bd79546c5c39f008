/*
 * Common surface of a channel: cancel, collect, iterate, receive one value and select.
 */
package app.channel.bridge;

import java.util.concurrent.CancellationException;

public interface ChannelLike {
    void cancel(CancellationException cancelCause);

    Object collect(z5.s collector);

    AccessRecord iterator();

    Object receiveValue();

    Object select(d5.i_2 selectBuilder);
}
