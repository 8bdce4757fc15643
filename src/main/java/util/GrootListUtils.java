package util;

import java.util.Collection;
import java.util.List;

/**
 * List helpers of the slide (Groot) pager's data sources. Where duplicates are allowed, an item is
 * only found as the same instance; otherwise an equal item counts.
 */
public final class GrootListUtils {
    private GrootListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> int indexOf(boolean allowsDuplicates, List<T> list, T item) {
        if (isEmpty(list)) {
            return -1;
        }
        if (!allowsDuplicates) {
            return list.indexOf(item);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    public static <T> boolean contains(boolean allowsDuplicates, List<T> list, T item) {
        return indexOf(allowsDuplicates, list, item) >= 0;
    }
}
