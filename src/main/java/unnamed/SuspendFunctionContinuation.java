/*
 * Continuation for SuspendFunctions.call that stores its label, last result and saved locals.
 * Resuming records the result, sets the label's top bit, and re-enters call with this object.
 */
package unnamed;

public final class SuspendFunctionContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public SuspendFunction1 flow;
    public ScopeHolder scope;
    public StateDelegate delegate;
    public ValueCollector collector;
    public SuspendState state;
    public float offset;

    public SuspendFunctionContinuation(SuspendContinuation completion) {
        super(completion);
    }

    @Override
	public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.call(null, 0L, null, this);
	}
}
