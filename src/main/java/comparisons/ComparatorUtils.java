/*
 * Builds comparators that order by several selected keys in turn, with null keys sorting before
 * any non-null key.
 */
package comparisons;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/** Comparisons by selected keys, nulls first. */
public final class ComparatorUtils {
    private ComparatorUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable a, Comparable b) {
        // The same reference, both null included, is equal; e.g. compareValues(null, 3) gives -1
        // and compareValues(3, null) gives 1.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /** Orders by the first selector's key, then the next one's on a tie. */
    @SafeVarargs
    public static <T> Comparator<T> compareBy(Function1<T, ? extends Comparable<?>>... selectors) {
        // Each selector runs on both items at every comparison; with no selectors every pair ties
        // at 0.
        return (a, b) -> {
            for (Function1<T, ? extends Comparable<?>> selector : selectors) {
                int diff = compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
                if (diff != 0) {
                    return diff;
                }
            }
            return 0;
        };
    }
}
