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
}
