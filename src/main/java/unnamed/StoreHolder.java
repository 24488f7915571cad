/*
 * Pairs a state owner with a fresh ValueStore created with argument 0.
 */
package unnamed;

public final class StoreHolder {
    public final ValueStore cache;
    public final StateOwner source;

    public StoreHolder(StateOwner stateOwner) {
        this.source = stateOwner;
        this.cache = new ValueStore(0);
    }
}
