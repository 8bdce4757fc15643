// Stands in for kotlin.collections.CollectionsKt under its obfuscated name collections.AssetMapper.
package collections;

import java.util.List;

public final class AssetMapper {
    private AssetMapper() {}

    @SafeVarargs public static <T> List<T> listOf(T... elements) { return kotlin.collections.CollectionsKt.listOf(elements); }
}
