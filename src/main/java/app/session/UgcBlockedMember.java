/*
 * Immutable record of a blocked member, holding id, display name and block time as strings,
 * compared and hashed by all three.
 */
package app.session;

import app.core.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class UgcBlockedMember {
   public final String id;
   public final String displayName;
   public final String blockedAt;

   /**
    * Nothing here checks for null, yet hashCode calls hashCode on id and blockedAt, so those two
    * must be non-null for hashing.
    */
   public UgcBlockedMember(String id, String displayName, String blockedAt) {
      super();
      this.id = id;
      this.displayName = displayName;
      this.blockedAt = blockedAt;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UgcBlockedMember)) {
         return false;
      } else {
         UgcBlockedMember that = (UgcBlockedMember)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.displayName, that.displayName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.blockedAt, that.blockedAt);
         }
      }
   }

   public final int hashCode() {
      // HashCombiner.addHash receives id's hash times 31, the multiplier 31 and the display name;
      // blockedAt's hash is added last.
      return (HashCombiner.addHash(this.id.hashCode() * 31, 31, this.displayName) + this.blockedAt.hashCode());
   }

   public final String toString() {
      return "UgcBlockedMember(id=" + this.id + ", displayName=" + this.displayName + ", blockedAt=" + this.blockedAt + ")";
   }
}
