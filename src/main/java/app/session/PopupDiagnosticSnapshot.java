/*
 * Value snapshot of one popup diagnostic: surface, stage and reason, plus HTTP status, parsed,
 * eligible and queued counts, a retry delay and an update time in milliseconds. Equality, hashing
 * and text form all cover every field.
 */
package app.session;

public final class PopupDiagnosticSnapshot {
   public final CampaignKind surface;
   public final CheckState stage;
   public final DiagnosticReason reason;
   public final int httpStatus;
   public final int parsedCount;
   public final int eligibleCount;
   public final int queueCount;
   public final int retryAfterSeconds;
   public final long updatedAtMillis;

   public PopupDiagnosticSnapshot(CampaignKind surface, CheckState stage, DiagnosticReason reason, int httpStatus,
         int parsedCount, int eligibleCount, int queueCount, int retryAfterSeconds, long updatedAtMillis) {
      m5.j_2.e(surface, "surface");
      m5.j_2.e(stage, "stage");
      m5.j_2.e(reason, "reason");
      this.surface = surface;
      this.stage = stage;
      this.reason = reason;
      this.httpStatus = httpStatus;
      this.parsedCount = parsedCount;
      this.eligibleCount = eligibleCount;
      this.queueCount = queueCount;
      this.retryAfterSeconds = retryAfterSeconds;
      this.updatedAtMillis = updatedAtMillis;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof PopupDiagnosticSnapshot)) {
         return false;
      }
      PopupDiagnosticSnapshot other = (PopupDiagnosticSnapshot) o;
      // surface, stage and reason are compared with !=, that is by reference, so two distinct but
      // equal objects of those types count as different.
      if (surface != other.surface) {
         return false;
      }
      if (stage != other.stage) {
         return false;
      }
      if (reason != other.reason) {
         return false;
      }
      if (httpStatus != other.httpStatus) {
         return false;
      }
      if (parsedCount != other.parsedCount) {
         return false;
      }
      if (eligibleCount != other.eligibleCount) {
         return false;
      }
      if (queueCount != other.queueCount) {
         return false;
      }
      if (retryAfterSeconds != other.retryAfterSeconds) {
         return false;
      }
      // Fields are checked in declaration order, and the first mismatch returns false;
      // updatedAtMillis is the last test.
      return updatedAtMillis == other.updatedAtMillis;
   }

   @Override
   public final int hashCode() {
      int result = surface.hashCode() * 31;
      result = (stage.hashCode() + result) * 31;
      // Each int field is added after the running value is multiplied by 31, in declaration order,
      // so reordering the fields changes the hash.
      result = ((((((reason.hashCode() + result) * 31 + httpStatus) * 31 + parsedCount) * 31 + eligibleCount) * 31 + queueCount) * 31 + retryAfterSeconds) * 31;
      // Folds the 64-bit time into an int by XORing its high and low halves. For 0x100000001 both
      // halves are 1, so this term adds 0.
      return result + (int) (updatedAtMillis ^ updatedAtMillis >>> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PopupDiagnosticSnapshot(surface=").append(surface).append(", stage=")
            .append(stage).append(", reason=").append(reason).append(", httpStatus=").append(httpStatus).append(", parsedCount=")
            .append(parsedCount).append(", eligibleCount=").append(eligibleCount).append(", queueCount=").append(queueCount)
            .append(", retryAfterSeconds=").append(retryAfterSeconds).append(", updatedAtMillis=");
      return P.f0_2.C(updatedAtMillis, ")", builder);
   }
}
