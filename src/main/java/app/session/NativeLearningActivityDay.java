/*
 * Holds one day of learning activity: its date, its label, the number of completed lessons and
 * whether it is today.
 */
package app.session;

import java.util.Objects;

public final class NativeLearningActivityDay {
  public final String date;
  public final String label;
  public final int completedLessonCount;
  public final boolean isToday;

  /**
   * The count comes first here, before date and label, unlike the field and toString order.
   * Swapping date and label still compiles, so callers must keep that order.
   */
  public NativeLearningActivityDay(int completedLessonCount, String date, String label, boolean isToday) {
    this.date = date;
    this.label = label;
    this.completedLessonCount = completedLessonCount;
    this.isToday = isToday;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("NativeLearningActivityDay(date=");
    stringBuilder.append(this.date);
    stringBuilder.append(", label=");
    stringBuilder.append(this.label);
    stringBuilder.append(", completedLessonCount=");
    stringBuilder.append(this.completedLessonCount);
    stringBuilder.append(", isToday=");
    stringBuilder.append(this.isToday);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

  @Override
  public final int hashCode() {
    // The result is ((dateHash * 31 + labelHash) * 31 + count) * 31 + 1231 or 1237 for isToday.
    // Two days that differ only in count, 2 against 3, therefore differ by 31.
    int i = this.date.hashCode();
    i *= 31;
    String str = this.label;
    int j = str.hashCode();
    j = (i + j) * 31;
    int k = this.completedLessonCount;
    j = (j + k) * 31;
    k = this.isToday ? 1231 : 1237;
    return j + k;
  }

  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof NativeLearningActivityDay))
      return false; 
    NativeLearningActivityDay nativeLearningActivityDay = (NativeLearningActivityDay)paramObject;
    String str = this.date;
    String str1 = nativeLearningActivityDay.date;
    boolean bool1 = Objects.equals(str, str1);
    if (!bool1)
      return false; 
    str = this.label;
    str1 = nativeLearningActivityDay.label;
    bool1 = Objects.equals(str, str1);
    if (!bool1)
      return false; 
    int i = this.completedLessonCount;
    int j = nativeLearningActivityDay.completedLessonCount;
    if (i != j)
      return false; 
    boolean bool2 = this.isToday;
    boolean bool3 = nativeLearningActivityDay.isToday;
    return (bool2 != bool3) ? false : true;
  }
}
