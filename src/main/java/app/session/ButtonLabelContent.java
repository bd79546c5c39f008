/*
 * Supplies a button's label for one of seven button kinds, selected by variant, as a
 * three-argument composable lambda. The lambda receives the button's row scope, the Composer and
 * the changed flags. Each branch checks that the scope is not null and skips when the composer
 * allows it. Otherwise it renders one text through L.D1_2.b, choosing between two labels by
 * useMobileData. Variants 1, 2, 4 and 5 pass ChapterColors.accentColor as the text color, while 0,
 * 3 and every other value keep the default color.
 */
package app.session;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import app.broadcast.ChapterColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonLabelContent extends Lambda implements Function3 {
   /**
    * When true, every variant shows the first of its two labels; for example, variant 3 shows
    * "Saving..." instead of "Save tag".
    */
   public final boolean useMobileData;

   /**
    * Selects the branch in invoke: 0 to 5 have their own labels, and any other value, negative
    * included, falls to the default branch.
    */
   public final int variant;

   public ButtonLabelContent(int variant, boolean useMobileData) {
      super(3);
      this.variant = variant;
      this.useMobileData = useMobileData;
   }

   /**
    * Casts the three Function3 arguments to RowScope, Composer and an int of change flags, and
    * returns Unit on every path.
    */
   public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
      switch(this.variant) {
      case 0: {
         RowScope scope = (RowScope)scopeValue;
         Composer composer = (Composer)composerValue;
         int changed = ((Number)changedValue).intValue();
         Intrinsics.checkNotNullParameter(scope, "$this$Button");
         // The mask 81 keeps the force bit and the change bits of the one tracked argument. Only
         // when these equal 16 and the composer reports skipping is the label left as it was.
         if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnding();
         } else {
            // In the mask 131070 every bit but the text's is set, so only the label and the
            // composer are passed explicitly.
            L.D1_2.b(this.useMobileData ? "Use mobile data" : "Use current connection", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         RowScope scope = (RowScope)scopeValue;
         Composer composer = (Composer)composerValue;
         int changed = ((Number)changedValue).intValue();
         Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
         if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnding();
         } else {
            // The mask 131066 also clears the bit for the third argument, so the accent color is
            // applied, and 384 carries that argument's change bits. The check mark prefix appears
            // only when useMobileData is true.
            L.D1_2.b(this.useMobileData ? "\u2713 With images" : "With images", null, ChapterColors.accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
         }

         return Unit.INSTANCE;
      }
      case 2: {
         RowScope scope = (RowScope)scopeValue;
         Composer composer = (Composer)composerValue;
         int changed = ((Number)changedValue).intValue();
         Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
         if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnding();
         } else {
            // Uses the same color handling as variant 1: true shows the cancel label and false the
            // plain reply label.
            L.D1_2.b(this.useMobileData ? "Cancel reply" : "Reply", null, ChapterColors.accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
         }

         return Unit.INSTANCE;
      }
      case 3: {
         RowScope scope = (RowScope)scopeValue;
         Composer composer = (Composer)composerValue;
         int changed = ((Number)changedValue).intValue();
         Intrinsics.checkNotNullParameter(scope, "$this$Button");
         if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnding();
         } else {
            // True shows a progress label and false the save action, both in the default color.
            L.D1_2.b(this.useMobileData ? "Saving..." : "Save tag", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
         }

         return Unit.INSTANCE;
      }
      case 4: {
         RowScope scope = (RowScope)scopeValue;
         Composer composer = (Composer)composerValue;
         int changed = ((Number)changedValue).intValue();
         Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
         if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnding();
         } else {
            // Variants 4 and 5 share the false label and differ only in the true one.
            L.D1_2.b(this.useMobileData ? "Play offline" : "Recording unavailable", null, ChapterColors.accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
         }

         return Unit.INSTANCE;
      }
      case 5: {
         RowScope scope = (RowScope)scopeValue;
         Composer composer = (Composer)composerValue;
         int changed = ((Number)changedValue).intValue();
         Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
         if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnding();
         } else {
            L.D1_2.b(this.useMobileData ? "Retry on Wi-Fi" : "Recording unavailable", null, ChapterColors.accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
         }

         return Unit.INSTANCE;
      }
      // Reached for every variant outside 0 to 5.
      default: {
         RowScope scope = (RowScope)scopeValue;
         Composer composer = (Composer)composerValue;
         int changed = ((Number)changedValue).intValue();
         Intrinsics.checkNotNullParameter(scope, "$this$Button");
         if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnding();
         } else {
            // True points to the settings screen and false asks to allow notifications.
            L.D1_2.b(this.useMobileData ? "Open Settings" : "Allow notifications", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
