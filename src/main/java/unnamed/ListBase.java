/*
 * Abstract list whose final size and remove-by-index forward to the subclass's elementCountInt and
 * removeAt, which every concrete subclass must supply.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class ListBase extends AbstractList implements List, Indexed {
    public ListBase() {}

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return elementCountInt();
    }

    public abstract int elementCountInt();

    public abstract Object removeAt(int index);

    public ListBase(int i) {}
}
