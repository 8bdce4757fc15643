package util;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /** The items' strings with separator between them; "" for an empty or null collection. */
    public static String join(Collection<?> collection, String separator) {
        StringBuilder builder = new StringBuilder();
        if (collection != null) {
            boolean first = true;
            for (Object item : collection) {
                if (!first) {
                    builder.append(separator);
                }
                first = false;
                builder.append(item);
            }
        }
        return builder.toString();
    }

    /** A map with keyMapper(index, item) to valueMapper(index, item) for each item; a later key wins. */
    public static <T, K, V> Map<K, V> toMap(List<T> list, Function2<Integer, ? super T, ? extends K> keyMapper,
            Function2<Integer, ? super T, ? extends V> valueMapper) {
        Map<K, V> map = new LinkedHashMap<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                T item = list.get(i);
                map.put(keyMapper.invoke(i, item), valueMapper.invoke(i, item));
            }
        }
        return map;
    }

    /** Decides whether an item stays in a list. */
    public interface Filter {
        boolean accept(Object item);
    }

    /** A new list with the items, empty for null. */
    public static <T> java.util.ArrayList<T> toArrayList(Collection<T> items) {
        return items == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(items);
    }

    /** Removes in place the items the filter does not accept. */
    public static <T> void filter(Collection<T> items, Filter filter) {
        items.removeIf(item -> !filter.accept(item));
    }
}
