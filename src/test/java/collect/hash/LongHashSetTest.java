/*
 * Tests LongHashSet, which tracks the value 0 outside its table, grows, and keeps finding entries
 * after others between them are removed. It also tests a FastIterableMap iterator that carries on
 * when an entry ahead of it is removed.
 */
package collect.hash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import collections.FastIterableMap;
import collections.SafeIterableMap;

public class LongHashSetTest {

    @Test
    public void zeroIsTrackedApartFromTheTable() {
        LongHashSet set = new LongHashSet();
        assertFalse(set.contains(0));
        assertTrue(set.add(0));
        assertTrue(set.contains(0));
        assertFalse(set.add(0));
        assertEquals(1, set.totalSize());
        assertTrue(set.remove(0));
        assertFalse(set.contains(0));
    }

    @Test
    public void growsAndKeepsProbeChainsWhenRemoving() {
        LongHashSet set = new LongHashSet();
        for (long v = 1; v <= 1000; v++) {
            // A thousand adds make the set grow.
            assertTrue(set.add(v * 31));
        }
        for (long v = 2; v <= 1000; v += 2) {
            // Removing every even multiple leaves gaps among the odd ones, and lookups must still
            // find those.
            assertTrue(set.remove(v * 31));
        }
        assertEquals(500, set.totalSize());
        for (long v = 1; v <= 1000; v++) {
            assertEquals(v % 2 == 1, set.contains(v * 31));
        }
        // 7 is not a multiple of 31, so it was never added.
        assertFalse(set.remove(7));
    }

    @Test
    public void removingDuringIterationKeepsTheIteratorGoing() {
        SafeIterableMap<String, Integer> map = new FastIterableMap<>();
        map.putIfAbsent("a", 1);
        map.putIfAbsent("b", 2);
        map.putIfAbsent("c", 3);
        List<String> seen = new ArrayList<>();
        Iterator<Map.Entry<String, Integer>> it = map.iterator();
        while (it.hasNext()) {
            String key = it.next().getKey();
            seen.add(key);
            if (key.equals("a")) {
                // b is removed while the iterator is on a, so the next step goes straight to c.
                map.remove("b");
            }
        }
        assertEquals(List.of("a", "c"), seen);
        assertEquals(2, map.size());
    }
}
