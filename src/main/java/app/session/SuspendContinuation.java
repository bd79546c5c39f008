/*
 * Resume hook for LibraryHelpersKt.retryWithBackoff. n saves the result, sets the sign bit of
 * resultFlags, and re-enters that function with this object last and null for the six other
 * arguments. The other public fields are never written in this class.
 */
package app.session;

public final class SuspendContinuation extends d5.c_2 {

   public int attempt;
   public Object result;
   public int resultFlags;
   public long[] longArray;
   public l5.a_2 action;
   public l5.c_2 firstCallback;
   public l5.c_2 secondCallback;
   public l5.c_2 thirdCallback;
   public l5.e_2 block;
   public m5.v_2 firstRef;
   public long[] secondLongArray;
   public m5.v_2 secondRef;
   public int firstIndex;
   public int secondIndex;
   public int thirdIndex;

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return LibraryHelpersKt.retryWithBackoff(null, null, null, null, null, null, this);
   }

   public SuspendContinuation(b5.d_2 completion) {
      super(completion);
   }
}
