// Stands in for kotlin.collections.MapsKt under its obfuscated name collections.DefaultHeaders.
package collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DefaultHeaders {
    private DefaultHeaders() {}

    public static <K, V> Map<K, V> emptyMap() { return MapsKt.emptyMap(); }
    @SafeVarargs public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }
    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) { return MapsKt.toMutableMap(map); }
}
