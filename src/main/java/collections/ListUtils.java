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
}
