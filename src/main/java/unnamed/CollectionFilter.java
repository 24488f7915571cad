/*
 * Returns a Boolean chosen by kind. Kinds 0 and 1 test whether the held collection contains the
 * element. Any other kind casts the element to a List, removes entries absent from the collection,
 * and reports whether the list changed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionFilter implements ContinuationFactory {
    public final int kind;
    public final Collection collection;

    public CollectionFilter(int kind, Collection collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object element) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.collection.contains(element));
            case 1:
                return Boolean.valueOf(this.collection.contains(element));
            default:
                return Boolean.valueOf(((List) element).retainAll(this.collection));
        }
    }
}
