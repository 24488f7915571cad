/*
 * Helpers that build read-only-sized maps from pairs or other maps, and size hash maps for an
 * expected element count. Zero entries give EmptyMap.INSTANCE, one gives a singleton map, and more
 * give a LinkedHashMap that keeps iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapCapacity extends CursorUtils {
    public static Object getValue(Object key, Map map) {
        Object value = map.get(key);
        // A null value means a missing key only if `containsKey` also fails, so a key mapped to
        // null is returned as null.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static Map copyMap(Map map) {
        Map safeMap;
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                // The copy is a new LinkedHashMap, so later changes to `map` do not show through
                // it.
                safeMap = new LinkedHashMap(map);
            } else {
                Map.Entry soleEntry = (Map.Entry) map.entrySet().iterator().next();
                safeMap = Collections.singletonMap(soleEntry.getKey(), soleEntry.getValue());
            }
            return safeMap;
        }
        return EmptyMap.INSTANCE;
    }

    /**
     * Sizes a table so `expectedSize` entries stay under a 0.75 load factor. For example, 12 gives
     * (int)(12 / 0.75 + 1) = 17, 2 gives 3, and a negative value is returned unchanged. Sizes of
     * 2^30 and up give Integer.MAX_VALUE.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static final void putAllPairs(HashMap map, Pair[] pairs) {
        for (Pair pair : pairs) {
            // A later pair with a duplicate key overwrites the earlier value.
            map.put(pair.first, pair.second);
        }
    }

    public static Map pairsToMap(ArrayList pairs) {
        int size = pairs.size();
        if (size != 0) {
            if (size != 1) {
                // With duplicate keys the last value wins, but the key keeps the position of its
                // first insertion.
                Map<Object, Object> target = new LinkedHashMap<>(mapCapacity(pairs.size()));
                Iterable<Pair> iterable = pairs;
                for (Pair pair : iterable) {
                    target.put(pair.first, pair.second);
                }
                return target;
            }
            Pair single = (Pair) pairs.get(0);
            Map<Object, Object> singletonMap = Collections.singletonMap(single.first, single.second);
            return singletonMap;
        }
        return EmptyMap.INSTANCE;
    }
}
