// Stands in for kotlin.collections.MapsKt (__MapsKt part, obfuscated as vn3.a1_2); only the members called.
package vn3;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class a1_2 {
    private a1_2() {}

    public static <K, V> Map<K, V> z() { return MapsKt.emptyMap(); }
    @SafeVarargs
    public static <K, V> Map<K, V> W(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mapOf(pairs); }
    @SafeVarargs
    public static <K, V> Map<K, V> j0(Pair<? extends K, ? extends V>... pairs) { return MapsKt.mutableMapOf(pairs); }
    public static <K, V> Map<K, V> o0(Map<? extends K, ? extends V> map, Map<? extends K, ? extends V> other) { return MapsKt.plus(map, other); }
    public static <K, V> Map<K, V> F0(Map<? extends K, ? extends V> map) { return MapsKt.toMap(map); }
}
