/*
 * Continuation state for LmsCourseRepository.refreshInbox. It records the resumed result and marks
 * its label, then calls refreshInbox again with a null first argument and itself, so the suspended
 * call resumes from its saved point.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {
   public Object result;

   public int label;

   /**
    * Kept across suspension for refreshInbox; nothing here writes it.
    */
   public LearningViewModel viewModel;

   public final LmsCourseRepository host;

   public SuspendCallState(LmsCourseRepository host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks this continuation as resumed before re-entering the suspend call.
      this.label |= Integer.MIN_VALUE;
      return this.host.refreshInbox(null, this);
   }
}
