/*
 * Holds the state of a suspended emit call: invokeSuspend stores the result, sets the sign bit of
 * label, and calls emit again with itself.
 */
package unnamed;

public final class ResumableState extends Continuation {
   public StateHolder holder;
   public Callback callback;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return RectKt.access$emit(null, this);
   }

   public ResumableState(SuspendContinuation continuation) {
      super(continuation);
   }
}
