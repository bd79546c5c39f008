/*
 * Coroutine body that runs a callback and refreshes the view model's in-app messages, but only
 * once the app state has finished booting and holds a session that is not required to change its
 * password. The state is read from stateHolder at run time, so the outcome depends on the value
 * present when the coroutine runs, not when it was created. invoke builds a fresh copy through k
 * and runs it with Unit.
 */
package app.session;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadWhenEmpty extends SuspendLambda implements Function2 {
   public final b.l_2 callback;

   public final LearningViewModel repo;

   public final MutableState stateHolder;

   public ReloadWhenEmpty(b.l_2 callback, LearningViewModel repo, MutableState stateHolder, Continuation completion) {
      super(2, completion);
      this.callback = callback;
      this.repo = repo;
      this.stateHolder = stateHolder;
   }

   public final Object invoke(Object scope, Object completion) {
      ReloadWhenEmpty job = (ReloadWhenEmpty)this.k((Continuation)completion, (CoroutineScope)scope);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   public final Continuation k(Continuation completion, Object value) {
      return (Continuation)(new ReloadWhenEmpty(this.callback, this.repo, this.stateHolder, completion));
   }

   public final Object invokeSuspend(Object result) {
      M5.l_2.L(result);
      State state = this.stateHolder;
      // Each condition reads the state again; a booting state or a null session ends the job with
      // no effect.
      if (!((LmsAppState)state.getValue()).isBooting && ((LmsAppState)state.getValue()).session != null) {
         NativeSession session = ((LmsAppState)state.getValue()).session;
         // The session is read once more and checked for null before use. A session that must
         // change its password gets neither the callback nor the refresh.
         if (session != null && !session.mustChangePassword) {
            // The callback runs before the message refreshes.
            this.callback.a();
            LearningViewModel viewModel = this.repo;
            viewModel.inAppMessages.refresh(false);
            viewModel.inAppMessages.refresh(false);
         }
      }

      return Unit.INSTANCE;
   }
}
