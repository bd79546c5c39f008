package app.session;

import androidx.compose.runtime.MutableState;
import app.core.DispatchFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissReminderAction extends Lambda implements Function0 {
   public final MutableState dismissedState;

   public final boolean persist;

   public final CourseSummary reminder;

   public final DispatchFunction prefs;

   public DismissReminderAction(boolean persist, DispatchFunction prefs, CourseSummary reminder, MutableState dismissedState) {
      super(0);
      this.persist = persist;
      this.prefs = prefs;
      this.reminder = reminder;
      this.dismissedState = dismissedState;
   }

   public final Object invoke() {
      // The reminder is hidden first, whatever the value of persist.
      this.dismissedState.setValue(false);
      // The course id goes to the dispatch function (the course selection) only when the option
      // is not the selected one already. The menu closes in both cases.
      if (!this.persist) {
         CourseSummary summary = this.reminder;
         this.prefs.invoke(summary.id);
      }

      return Unit.INSTANCE;
   }
}
