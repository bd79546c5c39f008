/*
 * Wraps a CourseAccessDao as a v5.a_2 subclass and forwards collect, send, select, iteration,
 * transform and receive straight to that channel. The wrapper's own lifecycle drives the channel:
 * k0 closes it with no cause, z cancels it with the given cause, and j0 closes it with a failure
 * cause. registerHandler shares the channel's close-handler slot with CourseAccessDao through the
 * updater that class exposes. If the channel was already closed, the handler is run at once with
 * the close cause.
 */
package app.channel.bridge;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import v5.Z_2;
import v5.e0_2;
import v5.f0_2;

public final class ChannelSubscription extends v5.a_2 implements ChannelView, SelectableChannel {

    /**
     * The target of every delegating method below; it is also the channel that completion and
     * cancellation close.
     */
    public final CourseAccessDao channel;

    public ChannelSubscription(
            b5.i_2 channelConfig,
            CourseAccessDao channel) {
        super(channelConfig, true);
        this.channel = channel;
    }

    // Installs the close handler, or runs it at once if the channel closed before any handler was set.
    public final void registerHandler(t0.w_2 handler) {
        AtomicReferenceFieldUpdater updater;
        // The first loop tries to claim an empty slot and retries only while the slot still reads
        // null. If another writer stored something first, control falls through to inspect that
        // value.
        do {
            updater = CourseAccessDao.closeHandlerUpdater;
            if (updater.compareAndSet(channel, null, handler)) {
                return;
            }
        } while (updater.get(channel) == null);
        Object current;
        // CLOSE_PENDING means the channel closed before any handler was set. Swapping it for
        // CLOSE_INVOKED before calling the handler lets only one caller deliver the cause.
        // Example: the slot holds CLOSE_PENDING, the CAS succeeds, handler.b(closeCause()) runs
        // and the method returns.
        while (true) {
            current = updater.get(channel);
            A5.t_2 pending = ChannelMarkers.CLOSE_PENDING;
            if (current != pending) {
                break;
            }
            A5.t_2 invoked = ChannelMarkers.CLOSE_INVOKED;
            do {
                if (updater.compareAndSet(channel, pending, invoked)) {
                    handler.b(channel.closeCause());
                    return;
                }
            } while (updater.get(channel) == pending);
        }
        // Any other non-null value means a handler was stored or already run, so a second
        // registration is refused.
        if (current == ChannelMarkers.CLOSE_INVOKED) {
            throw new IllegalStateException("Another handler was already registered and successfully invoked");
        }
        throw new IllegalStateException("Another handler is already registered: " + current);
    }

    @Override
    public final void k0(Object result) {
        HomeScreens.closeChannel(channel);
    }

    @Override
    public final void z(CancellationException parentCause) {
        // The channel is cancelled with the parent's cause before w runs with that same cause.
        channel.closeOrCancel(parentCause, true);
        w(parentCause);
    }

    @Override
    public final void cancel(CancellationException cancelCause) {
        // Returns without doing anything when the state is a v5.o_2, or an e0_2 whose e() returns
        // true.
        Object state = f0_2.l.get(this);
        if (state instanceof v5.o_2) return;
        if (state instanceof e0_2 cS) {
            if (cS.e()) return;
        }
        // A null cause is replaced with a new Z_2 built from C() and this object, so z always
        // receives a non-null cause.
        if (cancelCause == null) {
            cancelCause = new Z_2(C(), null, this);
        }
        z(cancelCause);
    }

    @Override
    public final void j0(Throwable cause, boolean handled) {
        // The cause goes to v5.w_2.o only when closeOrCancel returns false and the caller has not
        // marked it handled.
        if (!channel.closeOrCancel(cause, false) && !handled) {
            v5.w_2.o(n, cause);
        }
    }

    @Override
    public final Object collect(z5.s collector) {
        return CourseAccessDao.collectFrom(channel, collector);
    }

    @Override
    public final Object sendValue(b5.d_2 clause, Object element) {
        return channel.sendValue(clause, element);
    }

    @Override
    public final Object select(d5.i_2 selectBuilder) {
        return channel.select(selectBuilder);
    }

    @Override
    public final AccessRecord iterator() {
        return new AccessRecord(channel);
    }

    @Override
    public final Object transform(Object element) {
        return channel.transform(element);
    }

    @Override
    public final Object receiveValue() {
        return channel.receiveValue();
    }

}
