/*
 * Runs as a two-argument function: each call builds a fresh instance bound to the given
 * continuation, then runs its step with Unit, which returns the Choreographer of the thread doing
 * the work.
 */
package app.core;

import android.view.Choreographer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the shared [Choreographer] instance.
 */
public final class ChoreographerSource extends d5.i_2 implements Function2 {
   @Override
   public final Object invoke(Object p1, Object p2) {
      // The scope comes first here but second in k, so the argument order is swapped.
      return ((ChoreographerSource) k((Continuation) p2, (CoroutineScope) p1)).n(Unit.INSTANCE);
   }

   @Override
   public final Continuation k(Continuation completion, Object obj) {
      // The scope argument is ignored.
      return new ChoreographerSource(2, completion);
   }

   @Override
   public final Object n(Object $result) {
      M5.l_2.L($result);
      // getInstance is per thread, so the result depends on which thread resumes this step.
      return Choreographer.getInstance();
   }

   public ChoreographerSource(int p1, Continuation p2) {
      super(p1, p2);
   }
}
