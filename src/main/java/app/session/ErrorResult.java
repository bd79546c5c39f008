/*
 * Error variant of LiveReplayPlayback that pairs the originating request with a message that may
 * be null. Equality and hashing cover both fields.
 */
package app.session;

public final class ErrorResult implements LiveReplayPlayback {
   public final LiveReplayPlaybackRequest request;
   public final String message;

   public ErrorResult(LiveReplayPlaybackRequest request, String message) {
      m5.j_2.e(request, "request");
      this.request = request;
      this.message = message;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ErrorResult)) {
         return false;
      }
      ErrorResult other = (ErrorResult) o;
      // Both fields go through m5.j_2.a, and a false result for either one makes the objects
      // unequal.
      if (!m5.j_2.a(request, other.request)) {
         return false;
      }
      return m5.j_2.a(message, other.message);
   }

   @Override
   public final int hashCode() {
      int result = request.hashCode() * 31;
      // A null message hashes as zero, so hashing accepts a null message.
      return (message == null ? 0 : message.hashCode()) + result;
   }

   @Override
   public final String toString() {
      // Prints with the prefix Error rather than the class name.
      return "Error(request=" + request + ", message=" + message + ")";
   }
}
