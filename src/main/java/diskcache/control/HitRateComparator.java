/*
 * Orders map entries holding CacheEntry values by hit rate, highest first, where the rate is hits
 * over hits plus misses and an entry with neither counts as 0.
 */
package diskcache.control;

import java.util.Comparator;
import java.util.Map;

import app.cache.lru.CacheEntry;

import kotlin.comparisons.ComparisonsKt;

// 按命中率降序排列
public final class HitRateComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        Map.Entry it = (Map.Entry) second;
        int total = ((CacheEntry) it.getValue()).missCount + ((CacheEntry) it.getValue()).hitCount;
        Double secondRate = total == 0 ? 0.0 : (double) ((CacheEntry) it.getValue()).hitCount / total;

        it = (Map.Entry) first;
        total = ((CacheEntry) it.getValue()).missCount + ((CacheEntry) it.getValue()).hitCount;
        double firstRate = total != 0 ? (double) ((CacheEntry) it.getValue()).hitCount / total : 0.0;

        // Comparing second to first gives descending order: 3 hits and 1 miss (0.75) sorts before
        // 1 hit and 1 miss (0.5).
        return ComparisonsKt.compareValues(secondRate, firstRate);
    }

}
