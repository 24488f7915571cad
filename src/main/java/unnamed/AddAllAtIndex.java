/*
 * Continuation factory whose apply inserts the stored elements into the List it receives, at the
 * stored index, and returns the boolean from addAll.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class AddAllAtIndex implements ContinuationFactory {
    public final int index;
    public final Collection elements;

    public AddAllAtIndex(int index, Collection elements) {
        this.index = index;
        this.elements = elements;
    }

    @Override
    public final Object apply(Object o) {
        Collection collection = this.elements;
        // A non-List argument throws ClassCastException, and an index outside the list's bounds
        // makes addAll throw.
        return ((List) o).addAll(this.index, collection);
    }
}
