// Stands in for kotlin.collections.MapsKt under its obfuscated name collections.Maps.
package collections;

import java.util.Map;
import kotlin.Pair;

public final class Maps {
    private Maps() {}

    @SafeVarargs public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }
}
