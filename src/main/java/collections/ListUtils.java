package collections;

import java.util.List;

/** Null-safe list helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> toList(java.util.Collection<T> items) {
        return items == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(items);
    }

    public static <T> boolean contains(List<T> list, T item) {
        return list != null && list.contains(item);
    }

    /** The last item, or null for a null or empty list. */
    /** The first item, or null for a null or empty list. */
    public static <T> T first(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static <T> T lastOrNull(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The first n items (all when fewer). */
    public static <T> List<T> take(List<T> list, int n) {
        return new java.util.ArrayList<>(list.subList(0, Math.max(0, Math.min(n, list.size()))));
    }

    /** A sorted copy. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> List<T> sortedWith(java.util.Collection<T> items, java.util.Comparator comparator) {
        List<T> sorted = new java.util.ArrayList<>(items);
        java.util.Collections.sort(sorted, comparator);
        return sorted;
    }

    /** The greatest item by the comparator (the first of equals), or null for an empty list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T pickWith(List<T> list, java.util.Comparator comparator) {
        T best = null;
        for (T item : list) {
            if (best == null || comparator.compare(item, best) > 0) {
                best = item;
            }
        }
        return best;
    }
}
