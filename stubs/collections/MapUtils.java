// Stands in for kotlin.collections.MapsKt under its obfuscated name collections.MapUtils.
package collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {}

    public static <K, V> Map<K, V> emptyMap() { return MapsKt.emptyMap(); }
    public static int mapCapacity(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
    @SafeVarargs public static <K, V> Map<K, V> mutableMapOf(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mutableMapOf(pairs); }
    public static <K, V> Map<K, V> singletonMapOf(Pair<? extends K, ? extends V> pair) { return MapsKt.mapOf(pair); }
    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) { return MapsKt.toMap(map); }
}
