package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectionUtils {
    /**
     * A new modifiable list of the items, in order.
     */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The shared read-only empty list. */
    public static <T> List<T> emptyList() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /** The first item, or null for a null or empty list. */
    public static <T> T firstOrNull(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** Adds each item to the collection; true if it changed. */
    public static <T> boolean addAll(java.util.Collection<? super T> collection, T[] items) {
        return kotlin.collections.CollectionsKt.addAll(collection, items);
    }
}
