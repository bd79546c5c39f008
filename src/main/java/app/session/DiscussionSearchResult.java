/*
 * Pairs a discussion post with an optional snippet from a matching reply, as an immutable value
 * compared and hashed by both fields.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class DiscussionSearchResult {
   public final DiscussionPost post;
   /**
    * May be null; equals treats two nulls as equal, and hashCode counts null as 0.
    */
   public final String matchingReplySnippet;

   public DiscussionSearchResult(DiscussionPost post, String matchingReplySnippet) {
      // Rejects a null post at construction, so hashCode can call post.hashCode without a check.
      Intrinsics.checkNotNullParameter(post, "post");
      this.post = post;
      this.matchingReplySnippet = matchingReplySnippet;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DiscussionSearchResult)) {
         return false;
      } else {
         DiscussionSearchResult that = (DiscussionSearchResult)other;
         if (!Intrinsics.areEqual(this.post, that.post)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.matchingReplySnippet, that.matchingReplySnippet);
         }
      }
   }

   public final int hashCode() {
      // Example: a post hash of 10 and a null snippet give 310.
      return this.post.hashCode() * 31 + (this.matchingReplySnippet == null ? 0 : this.matchingReplySnippet.hashCode());
   }

   public final String toString() {
      return "DiscussionSearchResult(post=" + this.post + ", matchingReplySnippet=" + this.matchingReplySnippet + ")";
   }
}
