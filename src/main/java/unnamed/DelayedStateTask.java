/*
 * Runs one of four actions chosen by kind. Each action first sets the shared state cell to null,
 * then launches a coroutine in the owner's scope with the timestamp's time, read when call runs
 * rather than at construction. Kinds 0 and 1 launch a ReloadTask with that same kind, kind 2
 * launches a ShiftTask with -1, and any other kind launches a ShiftTask with +1. Every call
 * returns Unit.
 */
package unnamed;

public final class DelayedStateTask implements Scope {
    public final int kind;
    public final ScopeOwner owner;
    public final TimestampBox timestamp;
    public final StateCell state;

    public DelayedStateTask(ScopeOwner scopeOwner, TimestampBox timestampBox, StateCell stateCell, int kind) {
        this.kind = kind;
        this.owner = scopeOwner;
        this.timestamp = timestampBox;
        this.state = stateCell;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                StateCell stateCell = this.state;
                // The cell is cleared before the launch, so it already holds null when the new
                // task starts.
                stateCell.setValue(null);
                CoroutineLauncherKt.launch(Flows.scopeOf(this.owner), null, new ReloadTask(0, this.timestamp.time, null, this.owner), 3);
                return Unit.INSTANCE;
            case 1:
                StateCell reloadState = this.state;
                reloadState.setValue(null);
                CoroutineLauncherKt.launch(Flows.scopeOf(this.owner), null, new ReloadTask(1, this.timestamp.time, null, this.owner), 3);
                return Unit.INSTANCE;
            case 2:
                StateCell backState = this.state;
                backState.setValue(null);
                CoroutineLauncherKt.launch(Flows.scopeOf(this.owner), null, new ShiftTask(-1, this.timestamp.time, null, this.owner), 3);
                return Unit.INSTANCE;
            default:
                StateCell forwardState = this.state;
                forwardState.setValue(null);
                CoroutineLauncherKt.launch(Flows.scopeOf(this.owner), null, new ShiftTask(1, this.timestamp.time, null, this.owner), 3);
                return Unit.INSTANCE;
        }
    }
}
