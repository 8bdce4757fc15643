package store;

/**
 * Values kept by key.
 */
public class KeyValueStore<K, V> {
}
