/*
 * Observer that only keeps the StateSource passed to its constructor, in a public final field.
 */
package unnamed;

public final class AdapterHolder implements Observer {
    public final StateSource source;

    public AdapterHolder(StateSource source) {
        this.source = source;
    }
}
