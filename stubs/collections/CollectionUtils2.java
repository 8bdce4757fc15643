// Stands in for kotlin.collections.CollectionsKt (collectionSizeOrDefault) under its obfuscated name collections.CollectionUtils2.
package collections;

public final class CollectionUtils2 {
    private CollectionUtils2() {}

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) { return collectionSizeOrDefault(iterable, defaultSize); }
}
