/*
 * Runs one of two render calls with a lookup and an Integer argument, choosing Presenter or
 * Dispatcher by `kind`.
 */
package unnamed;

public final class PresenterAction implements SuspendFunction1 {
    public final ScopeOwner2 owner;
    public final int kind;

    /**
     * Only the last int becomes `kind`.
     */
    public PresenterAction(ScopeOwner2 scopeOwner2, int i, int i2) {
        this.kind = i2;
        this.owner = scopeOwner2;
    }

    @Override // unnamed.SuspendFunction1
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ScopeOwner2 owner = this.owner;
        Lookup lookup = (Lookup) p1;
        ((Integer) p2).getClass();
        switch (i) {
            case 0:
                // The argument to updateChangedFlags differs by branch: 439 for Presenter and 7
                // for Dispatcher.
                Presenter.render(owner, lookup, Traversal.updateChangedFlags(439));
                break;
            default:
                Dispatcher.render(owner, lookup, Traversal.updateChangedFlags(7));
                break;
        }
        return unit;
    }
}
