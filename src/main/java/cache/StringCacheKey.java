/*
 * Wraps a string so disk-cache keys compare by their text.
 */
package cache;

/** A disk-cache key made of a string. */
public class StringCacheKey {
    public final String key;

    public StringCacheKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        // Equal exactly when the strings are, which matches hashCode.
        return o instanceof StringCacheKey && ((StringCacheKey) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
