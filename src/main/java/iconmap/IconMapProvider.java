package iconmap;

import android.util.Pair;

import java.util.Map;

/**
 * Fills a table from drawable id to the pair of resource ids that the drawable maps to.
 */
public interface IconMapProvider {
    void fillIconTable(Map<Integer, Pair<Integer, Integer>> iconMap);
}
