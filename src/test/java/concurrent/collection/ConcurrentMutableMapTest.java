/*
 * Plain JUnit checks that ConcurrentMutableMap's key set and entry set are live views: removing
 * through keySet, removeIf on either set, and setValue on an entry all change the map itself.
 */
package concurrent.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Map;
import org.junit.Test;

public class ConcurrentMutableMapTest {

    @Test
    public void keySetRemovalWritesThroughToTheMap() {
        ConcurrentMutableMap<String, Integer> cache = new ConcurrentMutableMap<>();
        cache.put("a", 1);
        cache.keySet().remove("a");
        assertNull(cache.get("a"));
        assertFalse(cache.containsKey("a"));
    }

    @Test
    public void keySetRemoveIfRemovesTheMappings() {
        ConcurrentMutableMap<String, Integer> map = new ConcurrentMutableMap<>();
        map.put("a", 1);
        map.put("b", 2);
        // removeIf drops only matching keys, and b keeps its value 2.
        map.keySet().removeIf("a"::equals);
        assertFalse(map.containsKey("a"));
        assertEquals(Integer.valueOf(2), map.get("b"));
    }

    @Test
    public void entryViewsWriteThrough() {
        ConcurrentMutableMap<String, Integer> map = new ConcurrentMutableMap<>();
        map.put("a", 1);
        map.put("b", 2);
        for (Map.Entry<String, Integer> e : map.entrySet()) {
            // setValue on the iterated entry must reach the map, so a reads back as 10.
            if (e.getKey().equals("a")) e.setValue(10);
        }
        assertEquals(Integer.valueOf(10), map.get("a"));
    }

    @Test
    public void entrySetRemoveIfRemovesTheMappings() {
        ConcurrentMutableMap<String, Integer> map = new ConcurrentMutableMap<>();
        map.put("a", 1);
        map.put("b", 2);
        // Comparing against 1 unboxes the Integer, so only the mapping with value 1 goes.
        map.entrySet().removeIf(e -> e.getValue() == 1);
        assertFalse(map.containsKey("a"));
        assertEquals(Integer.valueOf(2), map.get("b"));
    }
}
