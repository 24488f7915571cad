/*
 * Records the resumed result, sets the sign bit of label, then re-enters SuspendFunction0.suspend
 * with this continuation as its argument.
 */
package unnamed;

public final class SuspendResultContinuation extends Continuation {
    public Object result;
    public int label;

    public SuspendResultContinuation(SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunction0.suspend(this);
    }
}
