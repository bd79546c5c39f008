/*
 * The Handler runnable and Choreographer frame callback of a single FrameDispatcher, draining its
 * task queue from whichever fires first.
 */
package app.core;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameRunner implements Choreographer.FrameCallback, Runnable {
   public final FrameDispatcher owner;

   public FrameRunner(FrameDispatcher owner) {
      this.owner = owner;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      FrameDispatcher dispatcher = this.owner;
      // This frame callback drains the queue itself, so the matching Handler post is dropped to
      // avoid a second, empty drain.
      dispatcher.handler.removeCallbacks(this);
      FrameDispatcher.drainQueue(this.owner);
      FrameDispatcher current = this.owner;
      int i = 0;
      ArrayList toRun;
      synchronized (current.lock) {
         // If run already cleared frameScheduled, no frame callbacks are owed, so nothing more
         // runs.
         if (!current.frameScheduled) {
            return;
         }

         current.frameScheduled = false;
         // Swapping pending with spare under lock lets callbacks run outside the lock while new
         // ones go into the other list. The run list is cleared afterwards so it can be reused.
         toRun = current.pending;
         current.pending = current.spare;
         current.spare = toRun;
      }

      int size = toRun.size();

      while (i < size) {
         ((Choreographer.FrameCallback)toRun.get(i)).doFrame(frameTimeNanos);
         i++;
      }

      toRun.clear();
   }

   @Override
   public final void run() {
      FrameDispatcher.drainQueue(this.owner);
      FrameDispatcher current = this.owner;
      synchronized (current.lock) {
         // The frame callback is cancelled only when no frame callbacks wait, so queued ones still
         // get the next frame.
         if (current.pending.isEmpty()) {
            current.choreographer.removeFrameCallback(this);
            current.frameScheduled = false;
         }
      }
   }
}
