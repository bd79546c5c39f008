/*
 * Immutable bundle of a user, a course, a list of course options and a server time string, with
 * equality and hashing over all four fields.
 */
package app.session;

import java.util.ArrayList;

public final class CoursePayload {
   public final NativeUser user;
   public final CourseDetail course;
   public final ArrayList courseOptions;
   public final String serverTime;

   public CoursePayload(NativeUser user, CourseDetail course, ArrayList courseOptions, String serverTime) {
      this.user = user;
      this.course = course;
      this.courseOptions = courseOptions;
      this.serverTime = serverTime;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof CoursePayload) {
            CoursePayload other = (CoursePayload) o;
            // All four fields are dereferenced here and in hashCode, so each must be non-null or
            // these methods throw NullPointerException.
            if (user.equals(other.user) && course.equals(other.course) && courseOptions.equals(other.courseOptions) && serverTime.equals(other.serverTime)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Combines the four hashes in declaration order with multiplier 31. With hashes 1, 2, 3 and
      // 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
      int result = user.hashCode() * 31;
      result = (course.hashCode() + result) * 31;
      result = (courseOptions.hashCode() + result) * 31;
      return serverTime.hashCode() + result;
   }

   @Override
   public final String toString() {
      return P.f0_2.H(new StringBuilder("CoursePayload(user=").append(user).append(", course=").append(course)
            .append(", courseOptions=").append(courseOptions).append(", serverTime="), serverTime, ")");
   }
}
