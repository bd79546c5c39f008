/*
 * One three-argument function class whose variant field picks which button content to emit, so
 * that eight shared static instances serve as eight content lambdas. h casts its arguments to a
 * scope, a composer and an int change mask. It then either skips or emits a text label through
 * D1_2.b, and variant 0 also emits c0_2.a before its label. PlayerButtonLambdas and
 * PlayerMenuLambdas wrap these instances in X.a_2 objects.
 */
package app.player.compose;

import L.D1_2;
import L.c0_2;

public final class PlayerButtonContent extends m5.k_2 implements l5.f_2 {
   /**
    * The instances differ only in variant, 0 to 7. All have arity 3, matching h's three
    * parameters.
    */
   public static final PlayerButtonContent playButtonContent = new PlayerButtonContent(3, 0);
   public static final PlayerButtonContent fullscreenTextButtonContent = new PlayerButtonContent(3, 1);
   public static final PlayerButtonContent fullscreenButtonContent = new PlayerButtonContent(3, 2);
   public static final PlayerButtonContent directStreamButtonContent = new PlayerButtonContent(3, 3);
   public static final PlayerButtonContent fullscreenButtonAltContent = new PlayerButtonContent(3, 4);
   public static final PlayerButtonContent useYoutubeButtonContent = new PlayerButtonContent(3, 5);
   public static final PlayerButtonContent retryButtonContent = new PlayerButtonContent(3, 6);
   public static final PlayerButtonContent playDirectStreamButtonContent = new PlayerButtonContent(3, 7);
   /**
    * Read only by the switch in h. Any value outside 0 to 6 falls to the default branch, which
    * shows the label for variant 7.
    */
   public final int variant;

   public PlayerButtonContent(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   // Each variant skips its content when nothing changed and the composer can skip.
   @Override
   public final Object h(Object p1, Object p2, Object p3) {
      switch(this.variant) {
         case 0: {
            u.P_2 scope = (u.P_2)p1;
            P.p_2 composer = (P.p_2)p2;
            int changed = ((Number)p3).intValue();
            // Variants 0, 6 and 7 pass the name $this$Button with the scope and the others pass
            // $this$TextButton. The scope is not used otherwise.
            m5.j_2.e(scope, "$this$Button");
            // 81 keeps bits 0, 4 and 6 of changed (1 + 16 + 64), and skipping needs exactly bit 4.
            // For example, changed 16 gives 16 and may skip, while 17 gives 17 and emits again.
            if ((changed & 81) == 16 && composer.x()) {
               composer.L();
            } else {
               // Only the Play variant draws c0_2.a, from W2.s.C(), before its text.
               c0_2.a(W2.s.C(), null, null, 0L, composer, 48, 12);
               // All eight label calls differ only in their text. Every other argument, including
               // 6, 0 and 131070, is the same.
               D1_2.b("Play", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            // Each branch returns X4.o_2.a, whether it skipped or emitted.
            return X4.o_2.a;
         }
         case 1: {
            u.P_2 scope = (u.P_2)p1;
            P.p_2 composer = (P.p_2)p2;
            int changed = ((Number)p3).intValue();
            m5.j_2.e(scope, "$this$TextButton");
            if ((changed & 81) == 16 && composer.x()) {
               composer.L();
            } else {
               // Variants 1, 2 and 4 emit the same full screen label but stay separate instances,
               // each with its own wrapper key.
               D1_2.b("⛶ Full screen", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return X4.o_2.a;
         }
         case 2: {
            u.P_2 scope = (u.P_2)p1;
            P.p_2 composer = (P.p_2)p2;
            int changed = ((Number)p3).intValue();
            m5.j_2.e(scope, "$this$TextButton");
            if ((changed & 81) == 16 && composer.x()) {
               composer.L();
            } else {
               D1_2.b("⛶ Full screen", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return X4.o_2.a;
         }
         case 3: {
            u.P_2 scope = (u.P_2)p1;
            P.p_2 composer = (P.p_2)p2;
            int changed = ((Number)p3).intValue();
            m5.j_2.e(scope, "$this$TextButton");
            if ((changed & 81) == 16 && composer.x()) {
               composer.L();
            } else {
               D1_2.b("Direct stream", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return X4.o_2.a;
         }
         case 4: {
            u.P_2 scope = (u.P_2)p1;
            P.p_2 composer = (P.p_2)p2;
            int changed = ((Number)p3).intValue();
            m5.j_2.e(scope, "$this$TextButton");
            if ((changed & 81) == 16 && composer.x()) {
               composer.L();
            } else {
               D1_2.b("⛶ Full screen", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return X4.o_2.a;
         }
         case 5: {
            u.P_2 scope = (u.P_2)p1;
            P.p_2 composer = (P.p_2)p2;
            int changed = ((Number)p3).intValue();
            m5.j_2.e(scope, "$this$TextButton");
            if ((changed & 81) == 16 && composer.x()) {
               composer.L();
            } else {
               D1_2.b("Use YouTube", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return X4.o_2.a;
         }
         case 6: {
            u.P_2 scope = (u.P_2)p1;
            P.p_2 composer = (P.p_2)p2;
            int changed = ((Number)p3).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((changed & 81) == 16 && composer.x()) {
               composer.L();
            } else {
               D1_2.b("Retry", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return X4.o_2.a;
         }
         // Covers variant 7 and any unlisted value.
         default: {
            u.P_2 scope = (u.P_2)p1;
            P.p_2 composer = (P.p_2)p2;
            int changed = ((Number)p3).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((changed & 81) == 16 && composer.x()) {
               composer.L();
            } else {
               D1_2.b("Play direct stream", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            }

            return X4.o_2.a;
         }
      }
   }
}
