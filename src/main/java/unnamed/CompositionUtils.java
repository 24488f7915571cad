/*
 * Static helpers for group and anchor tables. One part is a binary search over anchors ordered by
 * effective location, which `locationOf` turns into either a hit or an insertion point. Another
 * part reads and writes packed fields in an int array that holds five slots per group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class CompositionUtils {
    /**
     * Returns the matching index, or else the insertion point: a search result of -3 becomes 2.
     */
    public static final int locationOf(ArrayList list, int key, int size) {
        int index;
        index = CompositionUtils.search(list, key, size);
        return index >= 0 ? index : -(index + 1);
    }

    /**
     * On null input, reports "Inconsistent composition" through CompositionErrors.raise and
     * ErrorReporter.fail, then returns null.
     */
    public static final Composition asComposition(Composition composition) {
        if (!(composition instanceof Composition)) {
            composition = null;
        }
        if (composition != null) {
            Composition it = composition;
            return it;
        }
        CompositionErrors.raise("Inconsistent composition");
        ErrorReporter.fail();
        return null;
    }

    /**
     * The list must be sorted by effective location. A miss returns -(insertionPoint + 1), which
     * is always negative.
     */
    public static final int search(ArrayList list, int key, int size) {
        int high = list.size() - 1;
        int i = 0;
        while (i <= high) {
            int mid = (i + high) >>> 1;
            Anchor anchor = (Anchor) list.get(mid);
            int location = anchor.location;
            // negative locations count from the end
            int value = location >= 0 ? location : size + location;
            int cmp = Hashing.compare(value, key);
            if (cmp < 0) {
                i = mid + 1;
            } else if (cmp <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -(i + 1);
    }

    public static final int getDataEnd(int[] groups, int index) {
        // Group `index` starts at slot index*5. This adds the bit count of slot 1 above bit 28 to
        // the value in slot 4.
        return Integer.bitCount(groups[(index * 5) + 1] >> 28) + groups[(index * 5) + 4];
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static final void setDataIndex(int[] groups, int index, int dataIndex) {
        // Keeps the top six bits of slot 1 and replaces the low 26 with `dataIndex`, so
        // `dataIndex` must fit in 26 bits or it spills into those kept bits.
        groups[(index * 5) + 1] = dataIndex | (groups[(index * 5) + 1] & 0xfc000000);
    }
}
