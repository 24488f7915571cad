/*
 * Holds one StateKey, built once when the class loads, and reads the Store bound to that key from
 * a Lookup.
 */
package unnamed;

public abstract class SharedStates {
    public static final StateKey sharedSpec;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(8, Throwables.defaultSettings);
        sharedSpec = new StateKey(factory);
    }

    public static Store sharedState(Lookup lookup) {
        // The consumed value is cast to Store, so anything else bound to this key fails with
        // ClassCastException.
        return (Store) lookup.consume(sharedSpec);
    }
}
