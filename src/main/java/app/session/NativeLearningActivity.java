/*
 * Holds the activity part of the home learning section, a status, a time zone, start and end dates
 * and a list of days, with equality and hashing over all five.
 */
package app.session;

import java.util.ArrayList;

public final class NativeLearningActivity {
  public final String status;
  public final String timeZone;
  public final String startDate;
  public final String endDate;
  public final ArrayList days;

  public NativeLearningActivity(String status, String timeZone, String startDate, String endDate, ArrayList days) {
    this.status = status;
    this.timeZone = timeZone;
    this.startDate = startDate;
    this.endDate = endDate;
    this.days = days;
  }

  @Override
  public final String toString() {
    return "NativeLearningActivity(status=" + this.status + ", timeZone=" + this.timeZone + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", days=" + this.days + ")";
  }

  @Override
  public final int hashCode() {
    // Every field is dereferenced, so each must be non-null; the optString defaults in
    // HomeFetchCoroutine give non-null strings.
    return (((this.status.hashCode() * 31 + this.timeZone.hashCode()) * 31 + this.startDate.hashCode()) * 31 + this.endDate.hashCode()) * 31 + this.days.hashCode();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof NativeLearningActivity))
      return false; 
    NativeLearningActivity activity = (NativeLearningActivity)other;
    // days uses list equality, so the same days in another order are unequal.
    return (this.status.equals(activity.status) && this.timeZone.equals(activity.timeZone) && this.startDate.equals(activity.startDate) && this.endDate.equals(activity.endDate) && this.days.equals(activity.days));
  }
}
