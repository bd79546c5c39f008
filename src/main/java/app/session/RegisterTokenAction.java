/*
 * Flow collector that passes each emitted string to LearningViewModel.registerNotificationToken.
 * As a FunctionAdapter it exposes that method reference as its delegate. Equality and hashing go
 * through this delegate, so two adapters over the same view model compare equal.
 */
package app.session;

import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionAdapter;
import kotlinx.coroutines.flow.FlowCollector;

public final class RegisterTokenAction implements FlowCollector, FunctionAdapter {
   public final LearningViewModel service;

   public RegisterTokenAction(LearningViewModel service) {
      this.service = service;
   }

   public final Function getFunctionDelegate() {
      return new m5.a_2(2, 4, LearningViewModel.class, this.service, "registerNotificationToken", "registerNotificationToken(Ljava/lang/String;)V");
   }

   /**
    * The cast throws ClassCastException if the flow emits something other than a String. The
    * method returns Unit directly without suspending.
    */
   public final Object emit(Object value, Continuation continuation) {
      String token = (String)value;
      this.service.registerNotificationToken(token);
      return Unit.INSTANCE;
   }

   public final boolean equals(Object other) {
      if (other instanceof FlowCollector && other instanceof FunctionAdapter) {
         // Any collector that is also a FunctionAdapter is compared by its delegate, not only
         // instances of this class.
         return this.getFunctionDelegate().equals(((FunctionAdapter)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
