/*
 * Queues Runnables handed to Z and runs them on the thread that owns the Handler and
 * Choreographer. The queue is drained by whichever fires first: the posted Handler message or the
 * next frame callback. One FrameRunner serves as both, so the queue, both flags and the
 * pending/spare lists are all read and written under lock.
 */
package app.core;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameDispatcher extends v5.q_2 {
    public static final X4.l_2 mainContext = M5.d_2.M(MainContextFactory.INSTANCE);
    /**
     * Thread-local of kind 0: the first get on a Looper thread builds that thread's dispatcher.
     */
    public static final SharedThreadLocal sharedLocal = new SharedThreadLocal(0);

    public final Choreographer choreographer;

    public final Handler handler;

    public final Object lock;

    public final Y4.k_2 queue;

    /**
     * True from the first enqueue until drainQueue finds the queue empty under lock; while it is
     * true, Z adds tasks without posting again.
     */
    public boolean scheduled;

    /**
     * Frame callbacks for the next frame; FrameRunner.doFrame swaps this list with spare so they
     * run outside the lock.
     */
    public ArrayList pending;

    public ArrayList spare;

    public boolean frameScheduled;

    public final FrameRunner frameCallback;

    public final FrameClock dispatchRunner;

    public FrameDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.queue = new Y4.k_2();
        this.pending = new ArrayList();
        this.spare = new ArrayList();
        this.frameCallback = new FrameRunner(this);
        this.dispatchRunner = new FrameClock(choreographer, this);
    }

    // Runs queued tasks until the queue stays empty, then clears the scheduled flag.
    public static final void drainQueue(FrameDispatcher dispatcher) {
        boolean more = false;

        do {
            for (Runnable task = dispatcher.nextTask(); task != null; task = dispatcher.nextTask()) {
                task.run();
            }

            // The empty check and the flag reset share the lock with Z. A task added after the
            // inner loop is either found here, which causes another pass, or arrives after
            // scheduled is false and posts a new drain.
            Object lock = dispatcher.lock;
            synchronized (lock) {
                if (dispatcher.queue.isEmpty()) {
                    more = false;
                    dispatcher.scheduled = false;
                } else {
                    more = true;
                }
            }
        } while (more);
    }

    @Override
    public final void Z(b5.i_2 context, Runnable block) {
        Object lock = this.lock;
        synchronized (lock) {
            this.queue.addLast(block);
            if (!this.scheduled) {
                this.scheduled = true;
                // Posting to both the Handler and the Choreographer runs tasks at the earlier of
                // the two; FrameRunner.run withdraws the frame callback when no frame work is
                // pending.
                this.handler.post(this.frameCallback);
                if (!this.frameScheduled) {
                    this.frameScheduled = true;
                    this.choreographer.postFrameCallback(this.frameCallback);
                }
            }
        }
    }

    public final Runnable nextTask() {
        Object lock = this.lock;
        synchronized (lock) {
            Runnable task;
            if (this.queue.isEmpty()) {
                task = null;
            } else {
                task = (Runnable) this.queue.removeFirst();
            }

            return task;
        }
    }
}
