/*
 * Builds the content blocks for buttons, a card and list items. One class serves all of them, and
 * caseIndex, fixed at construction, picks which body h runs. Each body reads a flag or text from
 * the shared LmsAppState owner when h is called, so the label it passes to L.D1_2.b follows that
 * state on every pass. Case 5 nests case 4 by building a second instance with the same owner.
 */
package app.session;

import app.broadcast.ChapterColors;
import app.broadcast.DiscussionScreens;

/**
 * super(3) matches the three arguments h receives: a receiver scope, the composer and an int of
 * flags.
 */
public final class ButtonContentLambda extends m5.k_2 implements l5.f_2 {
   /**
    * Values 0 to 14 each have their own case. Any other value, negative included, runs the default
    * body.
    */
   public final int caseIndex;
   /**
    * Read on every call of h rather than copied, so changes to its flags or text show up the next
    * time h runs.
    */
   public final LmsAppState owner;

   public ButtonContentLambda(LmsAppState owner, int caseIndex) {
      super(3);
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   @Override
   public final Object h(Object a, Object b, Object c) {
      P.p_2 composer;
      int i;
      u.P_2 scope;
      // Each case casts its arguments to the types it expects, so a caller passing the wrong scope
      // type gets a ClassCastException. Case 4 expects u.v_2, cases 5 and 10 expect v.a_2, and
      // every other case expects u.P_2.
      switch (caseIndex) {
         case 0:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$Button");
            // The mask keeps bits 0x01, 0x10 and 0x40 of the flags, and composer.x() is consulted
            // only when exactly 0x10 remains. For flags 16 the mask yields 16, so the skip through
            // composer.L() is possible. For 17 it yields 17, so the label is passed on.
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               // While owner.isBusy is true, the label switches to its in-progress wording. Cases
               // 0, 1 and 12 also pass N0.k_2.q and use the trailing integers 196608 and 131038,
               // where the other label cases pass null with 0 and 131070. Keep each set intact
               // when copying a case.
               L.D1_2.b(this.owner.isBusy ? "Signing in..." : "Sign in", null, 0L, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
            }
            return X4.o_2.a;
         case 1:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               L.D1_2.b(this.owner.isBusy ? "Saving..." : "Save new password", null, 0L, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
            }
            return X4.o_2.a;
         case 2:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               // Cases 2 and 3 key on owner.isOfflineMode rather than isBusy, so their wording
               // follows the offline flag, not a request in flight.
               L.D1_2.b(this.owner.isOfflineMode ? "Reconnect to mark complete" : "Mark lesson complete", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            return X4.o_2.a;
         case 3:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               L.D1_2.b(this.owner.isOfflineMode ? "Save quiz for sync" : "Submit quiz", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            return X4.o_2.a;
         case 4:
            u.v_2 cardScope = (u.v_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(cardScope, "$this$Card");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               // Passes owner.error as it stands, together with a modifier from a_2.i(d_2.a, 14)
               // and ChapterColors.dividerColor. This case uses the integers 432 and 131064.
               L.D1_2.b(this.owner.error, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.a, 14), ChapterColors.dividerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 432, 0, 131064);
            }
            return X4.o_2.a;
         case 5:
            v.a_2 lazyItemScope = (v.a_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(lazyItemScope, "$this$item");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               // Wraps case 4 as its content: a fresh instance with caseIndex 4 and the same owner
               // is created on each pass and handed to X.b_2.b. As a result, the error text from
               // case 4 renders inside what L.Z0_2.c builds.
               L.Z0_2.c(null, null, L.Z0_2.i(app.lambdas.M_2.d(0xFFFFF1F2L), composer, 6), null, null, X.b_2.b(1346279663, new ButtonContentLambda(this.owner, 4), composer), composer, 196608, 27);
            }
            return X4.o_2.a;
         case 6:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               L.D1_2.b(this.owner.isBusy ? "Preparing and posting..." : "Post question", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            return X4.o_2.a;
         case 7:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               L.D1_2.b(this.owner.isBusy ? "Sending..." : "Send reply", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            return X4.o_2.a;
         case 8:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               L.D1_2.b(this.owner.isBusy ? "Sending..." : "Comment", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            return X4.o_2.a;
         case 9:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               L.D1_2.b(this.owner.showDiscussionComposer ? "Close" : "+ New Post", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            return X4.o_2.a;
         case 10:
            lazyItemScope = (v.a_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(lazyItemScope, "$this$item");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               // When u5.g_2.I0 returns true for owner.discussionSearchQuery, the title says there
               // are no posts yet; otherwise it says nothing matches the search.
               DiscussionScreens.SectionTitle(u5.g_2.I0(this.owner.discussionSearchQuery) ? "No discussion posts yet." : "No posts or comments match your search.", composer, 0);
            }
            return X4.o_2.a;
         case 11:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$OutlinedButton");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               // The only OutlinedButton case; it also passes ChapterColors.accentColor. Like case
               // 12, its busy text ends in a single ellipsis character rather than three dots.
               L.D1_2.b(this.owner.isBusy ? "Loading…" : "Load more", null, ChapterColors.accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
            }
            return X4.o_2.a;
         case 12:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               L.D1_2.b(this.owner.isBusy ? "Saving…" : "Save profile", null, 0L, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
            }
            return X4.o_2.a;
         case 13:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               L.D1_2.b(this.owner.isBusy ? "Blocking..." : "Block member", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            return X4.o_2.a;
         case 14:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               L.D1_2.b(this.owner.isBusy ? "Submitting..." : "Submit report", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            return X4.o_2.a;
         default:
            scope = (u.P_2) a;
            composer = (P.p_2) b;
            i = ((Number) c).intValue();
            m5.j_2.e(scope, "$this$Button");
            if ((i & 0x51) == 16 && composer.x()) {
               composer.L();
            } else {
               // Runs for any caseIndex above 14 or below 0, so an unassigned index shows the
               // consent label instead of failing.
               L.D1_2.b(this.owner.isBusy ? "Saving..." : "I agree and continue", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            return X4.o_2.a;
      }
   }
}
