/*
 * Comparator over CacheStats entries, reading each entry's priority type value and creation time
 * through getInfo. The shared instance holds no state.
 */
package queue;

import java.util.Comparator;

import cache.CacheStats;

// Higher priority first; with equal priority the older one first
public final class PriorityComparator<T> implements Comparator {
    public static final PriorityComparator instance = new PriorityComparator<>();

    @Override
    public int compare(Object lhs, Object rhs) {

        // Arguments that are not CacheStats fail these casts with ClassCastException.
        CacheStats left = (CacheStats) lhs;
        CacheStats right = (CacheStats) rhs;
        // pv is right minus left, so a left value of 2 against a right value of 5 gives 3 and puts
        // right first.
        int pv = right.getInfo().getPriorityType().mValue - left.getInfo().getPriorityType().mValue;
        long ct = left.getInfo().getCreateTime() - right.getInfo().getCreateTime();
        return pv == 0? ct > 0 ? 1 : -1 : pv;
    }
}
