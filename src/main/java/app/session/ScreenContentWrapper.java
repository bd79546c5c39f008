/*
 * Composable lambda that calls one of two screen functions again with captured arguments, chosen
 * by kind. Kind 0 calls PopupUiKt.StatusMessages with an LmsAppState and a Modifier. Any other
 * value calls PlaybackScreens.PlayerMessageBox with two strings. Both calls receive the captured
 * changed flags with bit 0 set, and the captured default flags.
 */
package app.session;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.broadcast.PlaybackScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenContentWrapper extends Lambda implements Function2 {
   /**
    * Cast according to kind: LmsAppState for 0 and a String otherwise. A mismatch throws
    * ClassCastException at invoke.
    */
   public final Object firstArg;

   /**
    * A Modifier for kind 0, a String otherwise.
    */
   public final Object secondArg;

   public final int kind;

   public final int changed;

   public final int flags;

   public ScreenContentWrapper(Object firstArg, Object secondArg, int changed, int flags, int kind) {
      super(2);
      this.kind = kind;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.changed = changed;
      this.flags = flags;
   }

   public final Object invoke(Object composerValue, Object changedValue) {
      int currentKind = this.kind;
      Composer composer = (Composer)composerValue;
      ((Number)changedValue).intValue();
      int changedFlags;
      int defaultFlags;
      Object outcome;
      switch(currentKind) {
      case 0:
         // Bit 0 is set on the captured flags before they pass through P.d_2.U.
         changedFlags = P.d_2.U(this.changed | 1);
         Modifier modifier = (Modifier)this.secondArg;
         defaultFlags = this.flags;
         PopupUiKt.StatusMessages((LmsAppState)this.firstArg, modifier, composer, changedFlags, defaultFlags);
         outcome = Unit.INSTANCE;
         break;
      default:
         changedFlags = P.d_2.U(this.changed | 1);
         // Here the composer is cast to P.p_2, whereas kind 0 passes it as a Composer.
         PlaybackScreens.PlayerMessageBox((String)this.firstArg, (String)this.secondArg, (P.p_2) (Object) composer, changedFlags, this.flags);
         outcome = Unit.INSTANCE;
      }

      return outcome;
   }
}
