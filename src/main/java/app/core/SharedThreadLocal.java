/*
 * A ThreadLocal whose kind picks each thread's initial value. Kind 0 gives a FrameDispatcher for
 * the thread's Looper, combined with its FrameClock through a.a_2.E. Kind 1 gives a strict
 * HTTP-style date format. Any other kind gives a new Random.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class SharedThreadLocal extends ThreadLocal {
   public final int kind;

   public SharedThreadLocal(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object initialValue() {
      switch (this.kind) {
         case 0:
            Object mainContext = FrameDispatcher.mainContext;
            Choreographer choreographer = Choreographer.getInstance();
            Looper looper = Looper.myLooper();
            // Kind 0 needs a Looper on the calling thread; a first get on a thread without one
            // throws IllegalStateException.
            if (looper != null) {
               Handler handler = o5.a_2.m(looper);
               FrameDispatcher dispatcher = new FrameDispatcher(choreographer, handler);
               return a.a_2.E(dispatcher, dispatcher.dispatchRunner);
            }

            throw new IllegalStateException("no Looper on this thread");
         case 1:
            // Locale.US keeps day and month names in English whatever the device locale is.
            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            // Non-lenient parsing rejects out-of-range fields such as day 32 instead of rolling
            // them into the next month.
            format.setLenient(false);
            format.setTimeZone(F5.b_2.e);
            return format;
         default:
            return new Random();
      }
   }
}
