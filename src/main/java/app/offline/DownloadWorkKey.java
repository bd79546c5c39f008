/*
 * Immutable value key naming one download by account, course slug, lesson, resource and network
 * mode, for use in hashed collections. equals and hashCode both read all five fields, so two keys
 * that differ only in network mode are distinct.
 */
package app.offline;

import app.core.HashCombiner;
import runtime.ContentStatus;

public final class DownloadWorkKey {
   public final String accountId;
   public final String courseSlug;
   public final String lessonId;
   public final String resourceId;
   public final NetworkMode networkMode;

   public DownloadWorkKey(String accountId, String courseSlug, String lessonId, String resourceId, NetworkMode networkMode) {
      this.accountId   = accountId;
      this.courseSlug  = courseSlug;
      this.lessonId    = lessonId;
      this.resourceId  = resourceId;
      this.networkMode = networkMode;
   }

   public final NetworkMode getNetworkMode() {
      return this.networkMode;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DownloadWorkKey)) {
         return false;
      } else {
         DownloadWorkKey key = (DownloadWorkKey)other;
         // The four strings go through ContentStatus.areEqual, while networkMode is compared with
         // ==, so two keys match only when they hold the very same NetworkMode instance.
         return ContentStatus.areEqual(this.accountId,  key.accountId)  && ContentStatus.areEqual(this.courseSlug,  key.courseSlug)  && ContentStatus.areEqual(this.lessonId,    key.lessonId)
             && ContentStatus.areEqual(this.resourceId, key.resourceId) && this.networkMode == key.networkMode;
      }
   }

   @Override
   public int hashCode() {
      // accountId and networkMode are dereferenced directly, so hashing a key where either is null
      // throws NullPointerException. The other strings are folded in innermost first, courseSlug
      // before lessonId before resourceId, each via HashCombiner.combine with the running value
      // and 31. networkMode's hash is added at the end.
      return
         HashCombiner.combine(
            HashCombiner.combine(
               HashCombiner.combine(
                  this.accountId.hashCode() * 31, 31, this.courseSlug
               ), 31, this.lessonId
            ), 31, this.resourceId
         )
         + this.networkMode.hashCode();
   }

   @Override
   public String toString() {
      return "DownloadWorkKey(accountId="
         + this.accountId
         + ", courseSlug="
         + this.courseSlug
         + ", lessonId="
         + this.lessonId
         + ", resourceId="
         + this.resourceId
         + ", networkMode="
         + this.networkMode
         + ")";
   }
}
