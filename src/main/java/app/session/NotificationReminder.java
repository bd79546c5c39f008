/*
 * Immutable record of notification reminder state: a dismissal time, a launch count and whether
 * permission was asked, compared field by field.
 */
package app.session;

public final class NotificationReminder {
   public final long dismissedAt;
   public final int eligibleLaunches;
   public final boolean permissionRequested;

   /**
    * The constructor takes its arguments in a different order from the fields: launches first,
    * then the time, then the flag.
    */
   public NotificationReminder(int eligibleLaunches, long dismissedAt, boolean permissionRequested) {
      super();
      this.dismissedAt = dismissedAt;
      this.eligibleLaunches = eligibleLaunches;
      this.permissionRequested = permissionRequested;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationReminder)) {
         return false;
      } else {
         NotificationReminder that = (NotificationReminder)other;
         if (this.dismissedAt != that.dismissedAt) {
            return false;
         } else if (this.eligibleLaunches != that.eligibleLaunches) {
            return false;
         } else {
            return this.permissionRequested == that.permissionRequested;
         }
      }
   }

   public final int hashCode() {
      long dismissed = this.dismissedAt;
      // Folds the long into an int by XOR of its two halves, then combines the fields with 31,
      // using 1231 for true and 1237 for false as Boolean.hashCode does. Example: dismissedAt 0, 2
      // launches and false give (0*31+2)*31+1237 = 1299.
      return (((int)(dismissed ^ dismissed >>> 32) * 31 + this.eligibleLaunches) * 31 + (this.permissionRequested ? 1231 : 1237));
   }

   public final String toString() {
      return "NotificationReminder(dismissedAt=" + this.dismissedAt + ", eligibleLaunches=" + this.eligibleLaunches + ", permissionRequested=" + this.permissionRequested + ")";
   }
}
