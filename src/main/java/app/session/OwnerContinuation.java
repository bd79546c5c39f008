/*
 * Resume hook for OfflineSyncManager.attemptSync. n stores the result, sets the sign bit of label,
 * and re-enters attemptSync with this object last and null for the other three arguments.
 */
package app.session;

public final class OwnerContinuation extends d5.c_2 {
   public OfflineSyncManager ownerState;
   public NativeSession client;
   public l5.c_2 callback;
   public LearningViewModel request;
   public Object result;
   public int label;
   public final OfflineSyncManager owner;

   public OwnerContinuation(OfflineSyncManager owner, b5.d_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.attemptSync(null, null, null, this);
   }
}
