/*
 * Supplies the text content of a dialog as a two-argument composable lambda that takes the
 * Composer and the changed flags, with the branch chosen by variant. Variant 0 draws a check mark
 * in the primary color only when useMobileData is true and draws nothing otherwise. Variant 1
 * draws a question in the error color. Any other variant draws a long message in
 * ChapterColors.lockedColor. Variants 0 and 1 also pass N0.k_2.q as a sixth argument.
 */
package app.session;

import androidx.compose.runtime.Composer;
import app.broadcast.ChapterColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PermissionDialogContent extends Lambda implements Function2 {
   /**
    * In variant 0 this decides whether anything is drawn; in the other variants it selects between
    * two strings.
    */
   public final boolean useMobileData;

   public final int variant;

   public PermissionDialogContent(int variant, boolean useMobileData) {
      super(2);
      this.variant = variant;
      this.useMobileData = useMobileData;
   }

   public final Object invoke(Object composerValue, Object changedValue) {
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)composerValue;
         // The mask 11 covers the force bit and the composer argument's change bits. A value of 2
         // with a skipping composer leaves the previous content in place.
         if ((((Number)changedValue).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnding();
         } else if (this.useMobileData) {
            // In the mask 131034 the bits for the text, the color and the sixth argument are
            // clear, so all three are supplied.
            L.D1_2.b("\u2713", null, AppColors.primaryColor, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerValue;
         if ((((Number)changedValue).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnding();
         } else {
            // Uses the same mask as variant 0, so the error color and the sixth argument apply.
            // Its changed flags differ from variant 0 only in the bits for the text argument.
            L.D1_2.b(this.useMobileData ? "Use mobile data?" : "Use current connection?", null, AppColors.errorColor, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
         }

         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerValue;
         if ((((Number)changedValue).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnding();
         } else {
            // The mask 131066 supplies only the text and the color, so unlike variants 0 and 1 the
            // sixth argument keeps its default.
            L.D1_2.b(this.useMobileData
                  ? "Acme LMS \u1021\u1010\u103d\u1000\u103a Notifications \u1000\u102d\u102f Phone Settings \u1011\u1032\u1019\u103e Allow \u101c\u102f\u1015\u103a\u1015\u1031\u1038\u1015\u102b\u104b Lesson update \u1014\u1032\u1037 admin message \u1010\u103d\u1031\u1000\u102d\u102f app \u1015\u102d\u1010\u103a\u1011\u102c\u1038\u1001\u103b\u102d\u1014\u103a\u1019\u103e\u102c\u101c\u100a\u103a\u1038 \u101e\u102d\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u1019\u101a\u103a\u104b"
                  : "Lesson \u1021\u101e\u1005\u103a\u1016\u103d\u1004\u1037\u103a\u1001\u103c\u1004\u103a\u1038\u104a discussion update \u1014\u1032\u1037 admin message \u1010\u103d\u1031\u1000\u102d\u102f app \u1015\u102d\u1010\u103a\u1011\u102c\u1038\u1001\u103b\u102d\u1014\u103a\u1019\u103e\u102c\u1015\u102b \u101e\u102d\u1014\u102d\u102f\u1004\u103a\u1021\u1031\u102c\u1004\u103a Allow \u101c\u102f\u1015\u103a\u1011\u102c\u1038\u1015\u102b\u104b Sound \u1000 Phone volume, Silent mode \u1014\u1032\u1037 DND \u1015\u1031\u102b\u103a\u1019\u1030\u1010\u100a\u103a\u1015\u102b\u1010\u101a\u103a\u104b",
                  null, ChapterColors.lockedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
