/*
 * Pairs a discussion search result with a priority and an index, with value equality over all
 * three.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class RankedDiscussionResult {
   public final DiscussionSearchResult result;
   public final int priority;
   public final int index;

   public RankedDiscussionResult(DiscussionSearchResult result, int priority, int index) {
      this.result = result;
      this.priority = priority;
      this.index = index;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RankedDiscussionResult)) {
         return false;
      } else {
         RankedDiscussionResult that = (RankedDiscussionResult)other;
         // Intrinsics.areEqual compares the results null-safely; the two ints are compared only
         // after the results match.
         if (!Intrinsics.areEqual(this.result, that.result)) {
            return false;
         } else if (this.priority != that.priority) {
            return false;
         } else {
            return this.index == that.index;
         }
      }
   }

   public final int hashCode() {
      // Folds the fields with 31, e.g. result hash 1, priority 2, index 3 gives (1*31+2)*31+3 =
      // 1026; a null result throws here.
      return ((this.result.hashCode() * 31 + this.priority) * 31 + this.index);
   }

   public final String toString() {
      return "RankedDiscussionResult(result=" + this.result + ", priority=" + this.priority + ", index=" + this.index + ")";
   }
}
